/*
 * Drives one animated bull sprite: per-bull tuning tables, a per-frame draw call that also
 * advances the bull's behaviour, and a progress bar drawn above it. The owner builds a Bull with
 * speed, id and direction, supplies images, digit glyph rectangles and a start position through
 * setters, then calls drawBullAction once per frame. That call maps the current action to an image
 * row, draws it, optionally draws a held item with a number, runs one of four AI routines chosen
 * from the id, flags the bull for removal once it passes set bounds, and draws the bar. The AI
 * routines share the action, frame, counter and position fields; outside code switches state with
 * setCurAction and polls getCanDelete.
 */
package com.fenvania.taoniu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.specialbitmaputil.ESImage;
import com.ralbetra.util.TimeTask;
import com.ralbetra.util.Tools;

public class Bull {
	/**
	 * Position in layout units; every draw converts it to pixels as the activity's screen offset
	 * plus position times real_scale.
	 */
	private float cur_positionx;
	private float cur_positiony;

	private float addLoading_length;

	private ESImage[][] es_image;
	private ESImage es_number;
	private ESImage es_item;

	private int cur_action;
	private int cur_frame, cur_frameCount;

	/**
	 * Anchor from setCur_Position; the hop in runAi_2 clamps y back to stand_positiony, so setting
	 * y only through setCur_PositionY leaves this at its default 0.
	 */
	private float stand_positionx;
	private float stand_positiony;

	/**
	 * Once true, bulls 12, 13, 17 and 18 are also removed past x 880, and the one-time turn in
	 * runAi_1 is not repeated.
	 */
	public boolean isMoveToScreenLeftOrRight;
	public boolean isCanAttack;
	/**
	 * Drives the vertical bobbing while caught: the direction flips each time the count hits 3
	 * modulo 6, so the bull moves six steps one way and then six the other.
	 */
	private int isCanMoveFlashCount;
	private boolean isCanDelete;
	private boolean isCanMoveFlash = true;
	public boolean isMoveUp = true;
	
	/**
	 * Horizontal step per AI call is speed + speed_add; setBullAddSpeed changes only the extra
	 * part.
	 */
	private float speed = 0, speed_add = 0;
	private float speedy = 5;

	private int catch_number;
	private int bull_item_type;
	private int bull_type = 0;
	private int bull_id;
	private int duan_shen_rate;
	private boolean isCanBeCaught;
	private boolean isShowLoading;
	private float becaught_rate;
	public int move_direction = MOVE_DIRECTION_LEFT;
	/**
	 * One row per decimal digit, four values each passed to es_number.paint1 after scaling;
	 * drawItemNumberEffect indexes it by digit, so it needs at least ten rows.
	 */
	private float[][] number_array;

	/**
	 * Always non-negative when set through setBullNumber, which stores the absolute value, so
	 * every character of its decimal form is a digit.
	 */
	private int other_number = 10;
	public TimeTask timer_ty;
	public TimeTask timer_attack_stop;
	public int FsCatchNumber;
	public int index_fs;
	public boolean isHaveSing;

	/**
	 * touch_number over touch_number_max sets how much of the red bar drawLoadingEffect removes.
	 */
	private int touch_number;
	private float touch_number_max;
	/** alpha steps for bull 8 while moving */
	public int[] alphaArray = { 255, 250, 200, 150, 100, 100, 50, 50, 0, 0, 0 };
	/**
	 * Shared by two effects: bull 8's alpha fade while moving indexes alphaArray with it, and bull
	 * 18's attack indexes scaleArray with it.
	 */
	public int alphaChangeIndex = 0;
	int alphaChangeTimeCount;
	boolean isAlphaChangeIndexAdd = true;

	/**
	 * Scales for bull 18 while attacking; runAi_4 steps through them and removes the bull after
	 * the last.
	 */
	public float[] scaleArray = { 1f, 1.5f, 2.5f, 3.f, 4f };
	public boolean isStartFS = true;

	/**
	 * Remaining turns or jingxia episodes for AI_4 bulls; the timer in runAi_4 and bull 18's edge
	 * turns both decrement it.
	 */
	public int flashNumber = 3;
	
	/**
	 * Values 0 to 10 index cur_action_max_frame, and after remapping in drawBullAction they select
	 * the row of es_image.
	 */
	public final static int action_move = 0;
	public final static int action_dengyan = 1;
	public final static int action_tiaoyue_up = 2;
	public final static int action_becaught = 3;
	public final static int action_kuqi = 4;
	public final static int action_ty = 5;
	public final static int action_jingxia = 6;
	public final static int action_attack = 7;
	public final static int action_dengyan_catch = 8;
	public final static int action_stop = 9;
	public final static int action_Attckstop = 10;

	public final static int MOVE_DIRECTION_LEFT = 0;
	public final static int MOVE_DIRECTION_RIGHT = 1;

	public final static int AI_1 = 0;
	public final static int AI_2 = 1;
	public final static int AI_3 = 2;
	public final static int AI_4 = 3;
	private int ai_type = 0;

	/**
	 * Per-bull tables below are indexed by bull position and hold 18 entries each, except where
	 * noted.
	 */
	public static final float[] bull_speed = { 5.5f, 2.5f, 2, 2, 3.5f, 3f, 5.5f, 4f, 4f, 4f, 2f, 7.5f, 7f, 5f, 3f, //
			7f, 3.5f, 6f };
	/**
	 * Bar geometry in layout units: the black frame is 110 wide, sits 60 left of the bull and 170
	 * (100 plus 70) above it.
	 */
	public static final float rect_loading_length_max = 110f;
	public static final float loading_offsety = 100f;
	public static final float loading_offsetx = 60f;
	
	public static final int[] bull_catch_Taoshen_rate = { 85, 75, 55, 35, 75, 60, 85, 60, 90, 70, 95, 65, 35, 80, 65, //
			75,70,80};
	public static final String[] bull_name = {};
	
	public static final int[] bull_duanshen_number = { 15, 35, 20, 55, 60, 55, 25, 35, 20, 35, 10, 32, 30, 20, 30, //
	30,45,25};
	
	public static final int[] cur_action_max_frame = { 6 , 2 , 8 , 4 , 4 , 3 , 2 , 1 , 2 , 6 , 1};
	public static final int[] cur_action_max_frame_special = { 4 , 2 , 8 , 4 , 4 , 3 , 2 , 1 , 2 , 4 , 1};
	/**
	 * Not final, so outside code can change entries at run time; several entries are -1.
	 */
	public static int[] bull_catch_number = { -1, 36, -1, 40, 15, 50, -1, 38, -1, 34, -1, -1, 20, 10, 42, //
			-1,50,34};

	public static final int[] bull_catch_number_special = { 20, 45, 25, 50, 30, 60, 20, 45, 15, 45, 55, 20, 70, 30, //
	60,20,50,75};

	public static final int[] bull_duanshen_number_special = { 50, 60, 70, 60, 67, 70, 76, 70, 85, 88, 80, 90, 94, 85, 93,//
	97,99,99};

	/**
	 * Eighteen rows of four ints; bull_prize_data_special holds eighteen pairs.
	 */
	public static final int[][] bull_prize_data = { { 15, 2, 0, 0 }, { 0, 20, 0, 1 }, { 20, 5, 0, 0 }, { 0, 50, 0, 1 }, { 30, 5, 0, 0 }, //
			{ 0, 50, 0, 1 }, { 40, 4, 0, 0 }, { 0, 40, 0, 1 }, { 10, 1, 0, 0 }, { 0, 15, 0, 1 }, { -10, -10, 0, 0 }, { 45, 5, 0, 0 }, //
			{ 0, 50, 0, 1 }, { 25, 3, 0, 0 }, { 0, 40, 0, 1 }, { 55, 4, 0, 0 }, { 0, 40, 0, 1 }, { 0, 40, 1, 0 },//
			 };

	public static final int[][] bull_prize_data_special = { { 1, 15 }, { 1, 120 }, { 1, 40 }, { 1, 150 }, { 1, 50 }, //
			{ 1, 300 }, { 1, 28 }, { 1, 270 }, { 1, 15 }, { 1, 100 }, { 1, 400 }, { 1, 50 }, //
			{ 1, 320 }, { 1, 40 }, { 1, 350 }, { 1, 35 }, { 1, 240 },{1,1000} 
		};

	/**
	 * Twenty rows, numbered 0 to 19 in the comments, each with 18 weights, one per bull column.
	 */
	public static int[][] bull_flush_rate_from_DW = { 
			{ 300, 0, 100, 0, 0, 0, 0, 0, 500, 0, 100, 0, 0, 0, 0, 0, 0, 0 }, // 0
			{ 300, 0, 200, 0, 0, 0, 0, 0, 400, 0, 100, 0, 0, 0, 0, 0, 0, 0 }, // 1
			{ 300, 0, 300, 0, 0, 0, 0, 0, 300, 0, 100, 0, 0, 0, 0, 0, 0, 0 }, // 2
			{ 300, 0, 400, 0, 0, 0, 0, 0, 200, 0, 100, 0, 0, 0, 0, 0, 0, 0 }, // 3
			{ 300, 0, 500, 0, 0, 0, 0, 0, 100, 0, 100, 0, 0, 0, 0, 0, 0, 0 }, // 4
			{ 0, 0, 400, 0, 150, 0, 100, 0, 0, 0, 100, 0, 0, 250, 0, 0, 0, 0 }, // 5
			{ 0, 0, 300, 0, 200, 0, 200, 0, 0, 0, 100, 0, 0, 200, 0, 0, 0, 0 }, // 6
			{ 0, 0, 200, 0, 200, 0, 300, 0, 0, 0, 100, 0, 0, 200, 0, 0, 0, 0 }, // 7
			{ 0, 0, 100, 0, 200, 0, 400, 0, 0, 0, 100, 0, 0, 200, 0, 0, 0, 0 }, // 8
			{ 0, 0, 0, 0, 250, 0, 500, 0, 0, 0, 100, 0, 0, 150, 0, 0, 0, 0 }, // 9
			{ 0, 0, 0, 0, 0, 0, 500, 0, 0, 0, 100, 300, 0, 0, 0, 100, 0, 0 }, // 10
			{ 0, 0, 0, 0, 0, 0, 400, 0, 0, 0, 100, 300, 0, 0, 0, 200, 0, 0 }, // 11
			{ 0, 0, 0, 0, 0, 0, 300, 0, 0, 0, 100, 300, 0, 0, 0, 300, 0, 0 }, // 12
			{ 0, 0, 0, 0, 0, 0, 200, 0, 0, 0, 100, 300, 0, 0, 0, 400, 0, 0 }, // 13
			{ 0, 0, 0, 0, 0, 0, 100, 0, 0, 0, 100, 300, 0, 0, 0, 500, 0, 0 }, // 14
			{ 0, 0, 0, 0, 100, 0, 200, 0, 0, 0, 100, 250, 0, 0, 0, 350, 0, 0 }, // 15
			{ 0, 0, 0, 0, 100, 0, 200, 0, 0, 0, 100, 250, 0, 0, 0, 350, 0, 0 },// 16
			{ 0, 0, 0, 0, 100, 0, 200, 0, 0, 0, 100, 250, 0, 0, 0, 350, 0, 0 },// 17
			{ 0, 0, 0, 0, 100, 0, 200, 0, 0, 0, 100, 250, 0, 0, 0, 350, 0, 0 },// 18
			{ 0, 0, 0, 0, 100, 0, 200, 0, 0, 0, 100, 250, 0, 0, 0, 350, 0, 0 }, };
	/**
	 * Eighteen groups of four-float rows; in every group the first values of the rows add up to
	 * 100.
	 */
	public static final float[][][] bull_eachType_flash_data = { 
			{ { 20, 1, 0, 1 }, { 30, 5, 0.5f, 1 }, { 50, 3, 0.25f, 1 }, }, 
			{ { 50, 1, 0, 2 }, { 50, 2, 0.25f, 1 } }, 
			{ { 30, 1, 0, 3 }, { 20, 3, 0.5f, 3 }, { 50, 2, 0.5f, 3 }, }, 
			{ { 30, 1, 0, 4 }, { 70, 2, 0.2f, 3 }, }, 
			{ { 60, 1, 0, 5 }, { 20, 3, 0.5f, 5 }, { 20, 2, 0.5f, 5 }, }, 
			{ { 50, 1, 0, 6 }, { 50, 2, 0.5f, 5 } }, 
			{ { 80, 1, 0, 7 }, { 10, 3, 1, 7 }, { 10, 2, 1, 7 }, }, 
			{ { 50, 1, 0, 8 }, { 50, 2, 1, 7 }, },
			{ { 10, 1, 0, 9 }, { 40, 5, 0.25f, 9 }, { 30, 6, 0.25f, 9 }, { 20, 3, 0.25f, 9 }, },
			{ { 40, 1, 0, 10 }, { 30, 2, 1, 9 }, { 30, 3, 0, 9 }, }, 
			{ { 80, 1, 0, 11 }, { 20, 2, 1, 11 } }, 
			{ { 80, 1, 0, 12 }, { 20, 2, 1, 12 } }, 
			{ { 90, 1, 0, 13 }, { 10, 1, 1, 12 } }, 
			{ { 50, 1, 0, 14 }, { 20, 2, 0.5f, 14 }, { 30, 2, 0.5f, 14 } }, 
			{ { 90, 1, 0, 15 }, { 10, 1, 1, 14 } }, 
			{ { 80, 1, 0, 16 }, { 20, 2, 1, 16 } }, 
			{ { 90, 1, 0, 17 }, { 10, 1, 1, 16 } }, 
			{ { 100, 1, 1.5f, 18 },  } };

	/**
	 * @param speed
	 *            bull's speed
	 * @param bull_id
	 *            bull's id,
	 * @param move_direction
	 *            bull move to,0(move to left) 1(move to right)
	 */
	public Bull(float speed, int bull_id, int move_direction) {
		// Only speed, id, direction and AI type are set here; drawBullAction dereferences
		// es_image, and with an item set also es_number and number_array, so those setters must
		// run before the first draw.
		this.speed = speed;
		this.bull_id = bull_id;
		this.move_direction = move_direction;
		setBullAiType(bull_id);
	}

	public void drawBullAction(Canvas g, Paint paint, boolean isCanRunAI) {
		if (isCanDelete) {
			return;
		}
		// Some actions reuse another action's images: jingxia draws the dengyan row, dengyan_catch
		// (8) draws row 8 - 2 = 6, stop draws the move row and Attckstop (10) draws row 8. Rows 9
		// and 10 are therefore never drawn.
		int cur_paint_action = cur_action;
		if (cur_action == action_jingxia) {
			cur_paint_action = action_dengyan;
		} else if (cur_action == action_attack) {
			cur_paint_action = action_attack;
		} else if (cur_action == action_dengyan_catch) {
			cur_paint_action = cur_action - 2;
		} else if (cur_action == action_stop) {
			cur_paint_action = action_move;
		} else if (cur_action == action_Attckstop) {
			cur_paint_action = cur_action - 2;
		}

		Paint tempPaint  =new Paint();
		// Bull 8 fades while moving: every seventh call the alpha index steps once along
		// alphaArray, 0 up to 10 and back down to 0, bouncing at both ends.
		if ((bull_id == 8) && (cur_action == action_move)) {
			alphaChangeTimeCount++;
			if (alphaChangeTimeCount > 6) {
				alphaChangeTimeCount = 0;
			if (isAlphaChangeIndexAdd) {
				alphaChangeIndex += 1;
				if ((alphaChangeIndex > alphaArray.length - 1) && isAlphaChangeIndexAdd) {
					alphaChangeIndex = alphaArray.length - 1;
					isAlphaChangeIndexAdd = false;
				}
			} else {
				alphaChangeIndex -= 1;
				if (alphaChangeIndex <= 0) {
					alphaChangeIndex = 0;
					isAlphaChangeIndexAdd = true;
				}
			}
			}
			tempPaint.setAlpha(alphaArray[alphaChangeIndex]);
		}

		// Default scale is 0.7; the listed ids draw at full size, and bull 18 while attacking
		// takes its scale from scaleArray.
		float scale = .7f;
		if ((bull_id == 2) || (bull_id == 4) || (bull_id == 6) || (bull_id == 8) || (bull_id == 10)
				|| (bull_id == 13) || (bull_id == 15) || (bull_id == 17) ) {
			scale = 1f;
		}
		// for bull that attack
		if ((bull_id == 18) && (cur_action == action_attack)) {
			scale = scaleArray[alphaChangeIndex];
		}
		int index_imageres = cur_paint_action;

		// The jump always shows frame 0. Only the left-facing branch passes tempPaint, so bull 8's
		// alpha applies only when it faces left; the right-facing branch draws with the caller's
		// paint and a mode argument of 2.
		if (move_direction == MOVE_DIRECTION_LEFT) {
			if (cur_action == action_tiaoyue_up) {
				es_image[index_imageres][0].paint_real_scale(g, DZPokerActivity.screen_offsetx + cur_positionx * DZPokerActivity.real_scale, DZPokerActivity.screen_offsety
						+ cur_positiony * DZPokerActivity.real_scale, 33, 0, scale, scale, tempPaint);
			} else {
				es_image[index_imageres][cur_frame].paint_real_scale(g, DZPokerActivity.screen_offsetx + cur_positionx * DZPokerActivity.real_scale,
						DZPokerActivity.screen_offsety + cur_positiony * DZPokerActivity.real_scale, 33, 0, scale, scale, tempPaint);
			}
		} else if (move_direction == MOVE_DIRECTION_RIGHT) {
			if (cur_action == action_tiaoyue_up) {
				es_image[index_imageres][0].paint(g, 0, 0, es_image[index_imageres][0].getW(), es_image[index_imageres][0].getH(), 2, DZPokerActivity.screen_offsetx
						+ cur_positionx * DZPokerActivity.real_scale, DZPokerActivity.screen_offsety + cur_positiony * DZPokerActivity.real_scale, scale, paint, 33);
			} else {
				es_image[index_imageres][cur_frame].paint(g, 0, 0, es_image[index_imageres][cur_frame].getW(), es_image[index_imageres][cur_frame].getH(), 2,
						DZPokerActivity.screen_offsetx + cur_positionx * DZPokerActivity.real_scale, DZPokerActivity.screen_offsety + cur_positiony * DZPokerActivity.real_scale, scale, paint, 33);
			}
		}
		// The item icon sits 15 units left of the bull and its number 15 units right, both 10
		// units lower.
		if (es_item != null) {
			es_item.paint(g, DZPokerActivity.screen_offsetx + (cur_positionx - 15) * DZPokerActivity.real_scale, DZPokerActivity.screen_offsety + (cur_positiony + 10) * DZPokerActivity.real_scale, 3);
			drawItemNumberEffect(g, paint, DZPokerActivity.screen_offsetx + (cur_positionx + 15) * DZPokerActivity.real_scale, DZPokerActivity.screen_offsety
					+ (cur_positiony + 10) * DZPokerActivity.real_scale, 1f);

		}
		// run ai
		if (isCanRunAI) {
			// AI runs after drawing, so position changes made here show on the next frame, while
			// the deletion checks and the bar below already use them.
			if (ai_type == AI_1) {
				runAi_1();
			} else if (ai_type == AI_2) {
				runAi_2();
			} else if (ai_type == AI_3) {
				runAi_3();
			} else if (ai_type == AI_4) {
				runAi_4();
			}
		}
		// Leaving past x -180 or below y 800 flags removal for any bull; the right edge at 880
		// counts only for the four listed ids after they have turned.
		if (cur_positionx < -180) {
			isCanDelete = true;
		}

		if (cur_positiony > 800) {
			isCanDelete = true;
		}
		if (((bull_id == 12) || (bull_id == 13) || (bull_id == 17) || (bull_id == 18)) && isMoveToScreenLeftOrRight) {
			if (cur_positionx > 880) {
				isCanDelete = true;
			}
		}
		drawLoadingEffect(g, paint);
	}

	public void drawItemNumberEffect(Canvas g, Paint paint, float x, float y, float scale) {

		// Draws other_number one decimal digit at a time; with other_number 10 it draws row 1 of
		// number_array, then row 0 19 units further right.
		StringBuffer drawNumber = new StringBuffer(String.valueOf(other_number));
		for (int i = 0; i < drawNumber.length(); i++) {
			int index = drawNumber.charAt(i) - '0';
			es_number.paint1(g, x, y, number_array[index][0] * DZPokerActivity.real_scale, number_array[index][1] * DZPokerActivity.real_scale, number_array[index][2] * DZPokerActivity.real_scale,
					number_array[index][3] * DZPokerActivity.real_scale, scale, 3, paint);
			x += 19 * DZPokerActivity.real_scale;
		}

	}

	public void drawLoadingEffect(Canvas g, Paint paint) {
		// The bar shows only while loading is enabled, catch_number is positive and the bull is
		// not flagged for removal.
		if (isShowLoading) {
			if (catch_number > 0) {
				if (!isCanDelete) {
					Paint tempPaint = new Paint();
					tempPaint.setColor(Color.BLACK);
					g.drawRect(DZPokerActivity.screen_offsetx + (cur_positionx - loading_offsetx) * DZPokerActivity.real_scale, DZPokerActivity.screen_offsety
							+ (cur_positiony - loading_offsety - 70) * DZPokerActivity.real_scale, DZPokerActivity.screen_offsetx + (cur_positionx - loading_offsetx + rect_loading_length_max) * DZPokerActivity.real_scale,
							DZPokerActivity.screen_offsety + (cur_positiony - loading_offsety + 20 - 70) * DZPokerActivity.real_scale, tempPaint);
					tempPaint.setColor(Color.RED);
					// Share of the 106-unit inner width taken away by touches; with touch 3 of max
					// 6 it is 53. A touch_number_max of 0 yields infinity or NaN from the float
					// division.
					float tempLoadlength = 106f * touch_number / touch_number_max;
					// Keeps addLoading_length at most tempLoadlength, so the red width 106 -
					// tempLoadlength + addLoading_length stays between 106 - tempLoadlength and
					// 106. With tempLoadlength 53, an add of 20 gives 73 and an add of 80 is cut
					// to 53, giving 106.
					if (addLoading_length - tempLoadlength > 0) {
						addLoading_length = tempLoadlength;
					}
					g.drawRect(DZPokerActivity.screen_offsetx + (cur_positionx - loading_offsetx + 2) * DZPokerActivity.real_scale, DZPokerActivity.screen_offsety
							+ (cur_positiony - loading_offsety + 2 - 70) * DZPokerActivity.real_scale,
							DZPokerActivity.screen_offsetx + (cur_positionx - loading_offsetx + 2 + 106f - tempLoadlength + addLoading_length) * DZPokerActivity.real_scale,
							DZPokerActivity.screen_offsety + (cur_positiony - loading_offsety + 20 - 2 - 70) * DZPokerActivity.real_scale, tempPaint);
				}
			}

		}
	}

	public float getAddLoading_length() {
		return addLoading_length;
	}

	public int getBullAiType() {
		return ai_type;
	}

	public float getBullBecaughtRate() {
		return becaught_rate;
	}

	public int getBullCatchNumber() {
		return catch_number;
	}

	public int getBullDuanShenLv() {
		return duan_shen_rate;
	}

	public int getBullId() {
		return bull_id;
	}

	public int getBullItemType() {
		return bull_item_type;
	}

	public long getBullOther_number() {
		return other_number;
	}

	public boolean getCanDelete() {
		return isCanDelete;
	}

	public int getCurAction() {
		return cur_action;
	}

	public int getCurFrame() {
		return cur_frame;
	}

	public float getCurPositionx() {
		return cur_positionx;
	}

	public float getCurPositiony() {
		return cur_positiony;
	}

	public boolean getIsCanBeCaught() {
		return isCanBeCaught;
	}

	public float getSpeed() {
		return speed;
	}

	public int getTouchNumber() {
		return touch_number;
	}

	public float getTouchNumberMax() {
		return touch_number_max;
	}

	public int getType() {
		return bull_type;
	}

	/**
	 * Sets only the three values; it does not enable the loading bar.
	 */
	public void initData(int catch_number, float becaught_rate, int duan_shen_rate) {
		this.catch_number = catch_number;
		this.becaught_rate = becaught_rate;
		this.duan_shen_rate = duan_shen_rate;
	}

	public void runAi_1() {
		// While moving, the bull steps by speed + speed_add in its current direction.
		if (cur_action == action_move) {
			if (move_direction == MOVE_DIRECTION_LEFT) {
				cur_positionx -= (speed + speed_add);
			} else if (move_direction == MOVE_DIRECTION_RIGHT) {
				cur_positionx += (speed + speed_add);
			}
			// Bull 11 sets isHaveSing on every moving step; bull 12 turns right once at x 50; bull
			// 13 turns once at whichever edge, 50 or 750, it reaches first.
			if (bull_id == 11) {
				isHaveSing = true;
			} else if (bull_id == 12) {
				if (cur_positionx <= 50) {
					if (!isMoveToScreenLeftOrRight) {
						move_direction = MOVE_DIRECTION_RIGHT;
						isMoveToScreenLeftOrRight = true;
					}
				}
			} else if (bull_id == 13) {
				if (move_direction == MOVE_DIRECTION_LEFT) {
					if (cur_positionx <= 50) {
						if (!isMoveToScreenLeftOrRight) {
							move_direction = MOVE_DIRECTION_RIGHT;
							isMoveToScreenLeftOrRight = true;
						}
					}
				} else {
					if (move_direction == MOVE_DIRECTION_RIGHT) {
						if (cur_positionx >= 750) {
							if (!isMoveToScreenLeftOrRight) {
								move_direction = MOVE_DIRECTION_LEFT;
								isMoveToScreenLeftOrRight = true;
							}
						}
					}
				}

			}
		} else if (cur_action == action_becaught) {

			// Caught bulls bob vertically by speedy; the counter wraps to 0 past 1000 so it never
			// overflows.
			if (isCanMoveFlashCount % 6 == 3) {
				isCanMoveFlash = !isCanMoveFlash;
			}
			if (isCanMoveFlash) {
				cur_positiony += speedy;
			} else {
				cur_positiony -= speedy;
			}
			isCanMoveFlashCount++;
			if (isCanMoveFlashCount > 1000) {
				isCanMoveFlashCount = 0;
			}
		} else if (cur_action == action_tiaoyue_up) {
			// The jump rises 30 per call until its frame reaches 1, then falls 30 per call until y
			// 235, where it lands in becaught with the bar shown. From y 235 the path is 205, 175,
			// 205, 235.
			if (isMoveUp) {
				cur_positiony -= 30;
			} else {
				cur_positiony += 30;
				if (cur_positiony >= 235) {
					cur_positiony = 235;
					cur_frame = 0;
					isMoveUp = true;
					cur_action = action_becaught;
					isShowLoading = true;
				}

			}
		} else if (cur_action == action_dengyan_catch) {

		} else {
			if (cur_action == action_kuqi) {
				cur_positiony += 20;
			}
		}

		// A frame advances once cur_frameCount exceeds the delay, that is every delay + 1 calls;
		// moving's 6 frames at delay 2 take 18 calls per loop.
		cur_frameCount++;
		// crying and jumping advance their frames faster
		int frame_delay = 2;
		if ((cur_action == action_kuqi) || (cur_action == action_tiaoyue_up)) {
			frame_delay = 1;
		}
		if (cur_frameCount > frame_delay) {
			cur_frameCount = 0;
			cur_frame++;
			// Reaching frame 1 ends the rise; the jump keeps frame 0 on screen, so its frames only
			// time this change.
			if ((cur_action == action_tiaoyue_up) && (cur_frame == 1)) {
				isMoveUp = false;
			}
			// Bulls 3 to 6 use the special frame counts, so their move and stop loops have 4
			// frames instead of 6.
			int action_max_index = cur_action_max_frame[cur_action];
			if (bull_id == 3 || bull_id == 4 || bull_id == 5 || bull_id == 6) {
				action_max_index = cur_action_max_frame_special[cur_action];
			}
			action_max_index--;
			if (cur_frame > action_max_index) {
				cur_frame = 0;
				// When an action's last frame passes: dengyan_catch starts the jump, crying
				// removes the bull, and jingxia returns to moving.
				if (cur_action == action_dengyan_catch) {
					cur_action = action_tiaoyue_up;
				} else if (cur_action == action_tiaoyue_up) {

				} else {
					if (cur_action == action_kuqi) {
						isCanDelete = true;
					} else if(cur_action==action_jingxia){
						// A jingxia ends with bull 13 removed when FsCatchNumber is 1; otherwise
						// it returns to moving.
						if(bull_id==13){
							if(FsCatchNumber==1){
								isCanDelete=true;
							}else{
								cur_action=action_move;
							}
						}else{
							cur_action=action_move;
						}
					}
				}
			}
		}
	}

	public void runAi_2() {
		// Timer expiry starts the ty action from frame 0 with the frame counter cleared, without
		// going through setCurAction.
		if (timer_ty != null) {
			timer_ty.updateTimeRunning();
			if (timer_ty.isTimeOver()) {
				timer_ty.setClear();
				cur_frame = 0;
				cur_frameCount = 0;
				timer_ty = null;
				cur_action = action_ty;
			}
		}

		// During ty the bull runs left at three times speed plus speed_add and hops: at delay 3
		// each frame lasts four calls, so frame 0 rises 100, frame 1 falls back to at most
		// stand_positiony, and frame 2 snaps onto it.
		if (cur_action == action_ty) {
			cur_positionx -= (speed * 3 + speed_add);
			if (cur_frame == 1) {
				cur_positiony += 25;
				if (cur_positiony >= stand_positiony) {
					cur_positiony = stand_positiony;
				}
			} else if (cur_frame == 0) {
				cur_positiony -= 25;
			} else if (cur_frame == 2) {
				cur_positiony = stand_positiony;
			}
		} else if (cur_action == action_move) {
			cur_positionx -= (speed + speed_add);
			// Bull 16 starts its first 200 timer once it reaches x 400; its moving direction here
			// is always left, whatever move_direction says.
			if (bull_id == 16) {
				if (timer_ty == null) {
					if (cur_positionx <= 400) {
						timer_ty = new TimeTask(200);
					}
				}
			}
		} else if (cur_action == action_becaught) {

			if (isCanMoveFlashCount % 6 == 3) {
				isCanMoveFlash = !isCanMoveFlash;
			}
			if (isCanMoveFlash) {
				cur_positiony += speedy;
			} else {
				cur_positiony -= speedy;
			}
			isCanMoveFlashCount++;
			if (isCanMoveFlashCount > 1000) {
				isCanMoveFlashCount = 0;
			}
		} else if (cur_action == action_tiaoyue_up) {
			if (isMoveUp) {
				cur_positiony -= 30;
			} else {
				cur_positiony += 30;
				if (cur_positiony >= 235) {
					cur_positiony = 235;
					cur_frame = 0;
					isMoveUp = true;
					cur_action = action_becaught;
					isShowLoading = true;
				}

			}
		} else if (cur_action == action_dengyan_catch) {

		} else {
			if (cur_action == action_kuqi) {
				cur_positiony += 20;
			}
		}

		cur_frameCount++;
		// staring and crying advance their frames faster
		int frame_delay = 3;
		if ((cur_action == action_kuqi) || (cur_action == action_dengyan)) {
			frame_delay = 1;
		}
		if (cur_frameCount > frame_delay) {
			cur_frameCount = 0;
			cur_frame++;
			if ((cur_action == action_tiaoyue_up) && (cur_frame == 1)) {
				isMoveUp = false;
			}
			int action_max_index = cur_action_max_frame[cur_action];
			if (bull_id == 3 || bull_id == 4 || bull_id == 5 || bull_id == 6) {
				action_max_index = cur_action_max_frame_special[cur_action];
			}
			action_max_index--;
			if (cur_frame > action_max_index) {
				cur_frame = 0;
				if (cur_action == action_dengyan_catch) {
					cur_action = action_tiaoyue_up;
				} else if (cur_action == action_tiaoyue_up) {
					isShowLoading = true;
				} else {
					if (cur_action == action_kuqi) {
						isCanDelete = true;
					} else if (cur_action == action_ty) {
						// After a ty loop bull 16 rearms with 200 and every other id except 7 with
						// 1000, so bull 7 runs ty once per external timer.
						if (bull_id != 7) {
							if (bull_id == 16) {
								timer_ty = new TimeTask(200);
							} else {
								timer_ty = new TimeTask(1000);
							}
						}
						cur_action = action_move;
					} else if (cur_action == action_jingxia) {
						cur_action = action_move;
					}
				}
			}
		}
	}

	public void runAi_3() {
		// Bull 3 stands still during jingxia; each time jingxia finishes it goes back to moving at
		// doubled speed, and repeated jingxia doubles speed again.
		if (cur_action == action_jingxia) {
		} else if (cur_action == action_move) {
			cur_positionx -= (speed + speed_add);
		} else if (cur_action == action_becaught) {

			if (isCanMoveFlashCount % 6 == 3) {
				isCanMoveFlash = !isCanMoveFlash;
			}
			if (isCanMoveFlash) {
				cur_positiony += speedy;
			} else {
				cur_positiony -= speedy;
			}
			isCanMoveFlashCount++;
			if (isCanMoveFlashCount > 1000) {
				isCanMoveFlashCount = 0;
			}
		} else if (cur_action == action_tiaoyue_up) {
			if (isMoveUp) {
				cur_positiony -= 30;
			} else {
				cur_positiony += 30;
				if (cur_positiony >= 235) {
					cur_positiony = 235;
					cur_frame = 0;
					isMoveUp = true;
					cur_action = action_becaught;
					isShowLoading = true;
				}

			}
		} else if (cur_action == action_dengyan_catch) {

		} else {
			if (cur_action == action_kuqi) {
				cur_positiony += 20;
			}
		}

		cur_frameCount++;
		// staring and crying advance their frames faster
		int frame_delay = 3;
		if ((cur_action == action_kuqi) || (cur_action == action_dengyan)) {
			frame_delay = 1;
		}
		if (cur_frameCount > frame_delay) {
			cur_frameCount = 0;
			cur_frame++;
			if ((cur_action == action_tiaoyue_up) && (cur_frame == 1)) {
				isMoveUp = false;
			}
			int action_max_index = cur_action_max_frame[cur_action];
			if (bull_id == 3 || bull_id == 4 || bull_id == 5 || bull_id == 6) {
				action_max_index = cur_action_max_frame_special[cur_action];
			}
			action_max_index--;
			if (cur_frame > action_max_index) {
				cur_frame = 0;
				if (cur_action == action_dengyan_catch) {
					cur_action = action_tiaoyue_up;
				} else if (cur_action == action_tiaoyue_up) {
					isShowLoading = true;
				} else {
					if (cur_action == action_kuqi) {
						isCanDelete = true;
					} else if (cur_action == action_jingxia) {
						cur_action = action_move;
						speed *= 2;
					}
				}
			}
		}
	}

	public void runAi_4() {
		// Each timer expiry starts a jingxia only while flashNumber is above 0, spending one.
		if (timer_ty != null) {
			timer_ty.updateTimeRunning();
			if (timer_ty.isTimeOver()) {
				timer_ty.setClear();
				cur_frame = 0;
				cur_frameCount = 0;
				timer_ty = null;
				if (flashNumber > 0) {
					cur_action = action_jingxia;
					flashNumber--;
				}
			}
		}
		
		// Attckstop waits on timer_attack_stop and switches to attack when it expires; nothing
		// else leaves this state here.
		if (cur_action == action_Attckstop) {
			if (timer_attack_stop != null) {
				timer_attack_stop.updateTimeRunning();
				if (timer_attack_stop.isTimeOver()) {
					timer_attack_stop = null;
					cur_action = action_attack;
				}
			}
		} else if (cur_action == action_attack) {
			// Attack falls at four times speed plus speed_add and grows the scale on every second
			// call; from index 0 and count 0, the index reaches 5 on the tenth call and the bull
			// is removed.
			cur_positiony += (speed + speed_add) * 4;
			if (alphaChangeTimeCount % 2 == 1) {
				alphaChangeIndex++;
			}
			if (alphaChangeIndex > scaleArray.length - 1) {
				isCanDelete = true;
				alphaChangeIndex = scaleArray.length - 1;
			}
			alphaChangeTimeCount++;
			if (alphaChangeTimeCount > 1000) {
				alphaChangeTimeCount = 0;
			}
		} else if (cur_action == action_move) {
			// Moving bounces between x 50 and 750 while flashNumber is above 0; only bull 18
			// spends a flash per turn, and at 0 it is flagged to leave at the next edge it passes.
			if (move_direction == MOVE_DIRECTION_LEFT) {
				cur_positionx -= (speed + speed_add);
				if (cur_positionx <= 50) {
					if (flashNumber > 0) {
						move_direction = MOVE_DIRECTION_RIGHT;
						if (bull_id == 18) {
							flashNumber--;
							if (flashNumber == 0) {
								isMoveToScreenLeftOrRight = true;
							}
						}
					}
				}
			} else if (move_direction == MOVE_DIRECTION_RIGHT) {
				cur_positionx += (speed + speed_add);
				if (cur_positionx >= 750) {
					if (flashNumber > 0) {
						move_direction = MOVE_DIRECTION_LEFT;
						if (bull_id == 18) {
							flashNumber--;
							if (flashNumber == 0) {
								isMoveToScreenLeftOrRight = true;
							}
						}
					}
				}
			}
		} else if (cur_action == action_becaught) {

			if (isCanMoveFlashCount % 6 == 3) {
				isCanMoveFlash = !isCanMoveFlash;
			}
			if (isCanMoveFlash) {
				cur_positiony += speedy;
			} else {
				cur_positiony -= speedy;
			}
			isCanMoveFlashCount++;
			if (isCanMoveFlashCount > 1000) {
				isCanMoveFlashCount = 0;
			}
		} else if (cur_action == action_tiaoyue_up) {
			if (isMoveUp) {
				cur_positiony -= 30;
			} else {
				cur_positiony += 30;
				if (cur_positiony >= 235) {
					cur_positiony = 235;
					cur_frame = 0;
					isMoveUp = true;
					cur_action = action_becaught;
					isShowLoading = true;
				}

			}
		} else if (cur_action == action_dengyan_catch) {

		} else {
			if (cur_action == action_kuqi) {
				cur_positiony += 20;
			}
		}

		cur_frameCount++;
		// staring and crying advance their frames faster
		int frame_delay = 3;
		if ((cur_action == action_kuqi) || (cur_action == action_dengyan)) {
			frame_delay = 1;
		}
		if (cur_frameCount > frame_delay) {
			cur_frameCount = 0;
			cur_frame++;
			if ((cur_action == action_tiaoyue_up) && (cur_frame == 1)) {
				isMoveUp = false;
			}
			int action_max_index = cur_action_max_frame[cur_action];
			if (bull_id == 3 || bull_id == 4 || bull_id == 5 || bull_id == 6) {
				action_max_index = cur_action_max_frame_special[cur_action];
			}
			action_max_index--;
			if (cur_frame > action_max_index) {
				cur_frame = 0;
				if (cur_action == action_dengyan_catch) {
					cur_action = action_tiaoyue_up;
				} else if (cur_action == action_tiaoyue_up) {
					isShowLoading = true;
				} else {
					if (cur_action == action_kuqi) {
						isCanDelete = true;
					} else if (cur_action == action_jingxia) {
						cur_action = action_move;
						if (flashNumber > 0) {
							if (bull_id == 18) {

							} else {
								// After a jingxia, while flashes remain, other bulls face a random
								// side, jump 150 units that way and wait 2000 before the next one.
								// Bull 18 keeps its course. After the last one the bull runs off.
								int randIndex = Tools.getRandomInt(0, 1);
								if (randIndex == 0) {
									move_direction = MOVE_DIRECTION_LEFT;
									cur_positionx -= 150;
									timer_ty = new TimeTask(2000);
								} else if (randIndex == 1) {
									move_direction = MOVE_DIRECTION_RIGHT;
									timer_ty = new TimeTask(2000);
									cur_positionx += 150;
								}
							}
						} else {
							isMoveToScreenLeftOrRight = true;
						}
					}
				}
			}
		}
	}

	public void setAddLoading_length(float addLoading_length) {
		this.addLoading_length = addLoading_length;
	}

	public void setBullAddSpeed(float speed_add) {
		this.speed_add = speed_add;
	}

	/**
	 * Ids not listed, such as 0, 14 and 15, fall back to AI_1; only ai_type changes, not bull_id.
	 */
	public void setBullAiType(int bull_id) {
		if (((bull_id == 1) || (bull_id == 4) || (bull_id == 5) || (bull_id == 6) || (bull_id == 8) || (bull_id == 9)
				|| (bull_id == 11) || (bull_id == 12) || (bull_id == 10) || (bull_id == 13))) {
			ai_type = AI_1;
		} else if (((bull_id == 2) || (bull_id == 7) || (bull_id == 16))) {
			ai_type = AI_2;
		} else if (((bull_id == 3))) {
			ai_type = AI_3;
		} else if (((bull_id == 17) || (bull_id == 18))) {
			ai_type = AI_4;
		} else {
			ai_type = AI_1;
		}
	}

	public void setBullItemType(int bull_item_type) {
		this.bull_item_type = bull_item_type;
	}

	public void setBullNumber(int bull_other_number) {
		other_number = Math.abs(bull_other_number);
	}

	public void setBullSpeed(float speed) {
		this.speed = speed;
	}

	public void setBullSpeedY(float speedy) {
		this.speedy = speedy;
	}

	public void setBullType(int bull_type) {
		// Buckets of three: 0 to 2 give 0, 3 to 5 give 1, 6 to 8 give 2, 9 to 11 give 3, 12 to 14
		// give 6, 15 to 17 give 4, 18 to 20 give 5, and anything higher gives 0. For example 13
		// gives 6.
		if (bull_type < 3) {
			this.bull_type = 0;
		} else if (bull_type < 6) {
			this.bull_type = 1;
		} else if (bull_type < 9) {
			this.bull_type = 2;
		} else if (bull_type < 12) {
			this.bull_type = 3;
		} else if (bull_type < 15) {
			this.bull_type = 6;
		} else if (bull_type < 18) {
			this.bull_type = 4;
		} else if (bull_type < 21) {
			this.bull_type = 5;
		} else {
			this.bull_type = 0;
		}

	}

	public void setBull_becaughtRate(int becaught_rate) {
		this.becaught_rate = becaught_rate;
	}

	public void setBull_catchNumber(int catch_number) {
		this.catch_number = catch_number;
	}

	public void setCanDelete(boolean isCandelete) {
		isCanDelete = isCandelete;
	}

	public void setCurAction(int cur_action) {
		// Setting the same action again keeps the animation progress; a new action restarts at
		// frame 0 with a cleared counter but keeps flags such as isMoveUp.
		if (cur_action != this.cur_action) {
			cur_frame = 0;
			this.cur_action = cur_action;
			cur_frameCount = 0;
		}
	}

	public void setCurFrame(int cur_frame) {
		// No range check: the next draw indexes es_image with this value before any AI advance can
		// wrap it.
		if (cur_frame != this.cur_frame) {
			this.cur_frame = cur_frame;
		}
	}

	public void setCur_Position(float cur_positionx, float cur_positiony) {
		// Also records the stand anchor; the single-axis setters below move the bull without
		// changing it.
		this.cur_positionx = cur_positionx;
		this.stand_positionx = cur_positionx;
		this.cur_positiony = cur_positiony;
		this.stand_positiony = cur_positiony;
	}

	public void setCur_PositionX(float cur_positionx) {
		this.cur_positionx = cur_positionx;
	}

	public void setCur_PositionY(float cur_positiony) {
		this.cur_positiony = cur_positiony;
	}

	/**
	 * Rows follow the remapped draw action and columns the frame, so each row needs at least as
	 * many images as that action's frame count.
	 */
	public void setEsImage(ESImage[][] es_image) {
		this.es_image = es_image;
	}

	public void setEsImageItem(ESImage es_item) {
		this.es_item = es_item;
	}

	public void setEsImage_moveEffect(ESImage es_effect, ESImage effect_second) {
	}

	public void setEsImage_other(ESImage other_image) {
	}

	public void setEsNumber(ESImage es_number) {
		this.es_number = es_number;
	}

	public void setIsCanBeCaught(boolean isCanBeCaught) {
		this.isCanBeCaught = isCanBeCaught;
	}


	public void setIsShowLoading(boolean isShowLoading) {
		this.isShowLoading = isShowLoading;
	}


	public void setNumberArray(float[][] numberArray) {
		number_array = numberArray;
	}

	public void setTouchNumber(int touch_number) {
		this.touch_number = touch_number;
	}

	public void setTouchNumberMax(int touch_number_max) {
		this.touch_number_max = touch_number_max;
	}

}
