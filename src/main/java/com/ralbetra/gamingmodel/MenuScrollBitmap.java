/*
 * Draws one upgradeable item card in a horizontally scrolling menu for a Daoju: its name, its icon
 * with an optional pulse and spinning highlight, a level bar, the upgrade cost with a coin or
 * diamond icon, and either a max-level badge or an upgrade button. initData must supply the images
 * and the starting x, alpha and scale before drawMenuEsImage runs each frame. initScaleEffect
 * starts a pulse that each later draw advances. updateSystemMoveToEndx slides cur_positionx toward
 * cur_endx while isCanScrol is set.
 */
package com.ralbetra.gamingmodel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.fenvania.taoniu.GameFengMianView;
import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.specialbitmaputil.ESImage;
import com.ralbetra.util.Tools;

public class MenuScrollBitmap {
	ESImage es_image, es_image_update;
	ESImage es_image_other1;
	ESImage es_image_loading1, es_image_loading2;
	ESImage es_image_coinbg, es_image_coin;
	ESImage es_image_dimamond, es_image_bt_state;
	boolean isTouchBtUpdate;
	/**
	 * cur_positionx is added to the screen offset without scaling, so it is in screen pixels.
	 * y_position is in design units and is multiplied by real_scale. cur_angel is the highlight's
	 * rotation in degrees.
	 */
	public float cur_positionx, y_position = 120, cur_angel = 0.0f;
	public int cur_alpha;
	public float cur_scale;
	public boolean isCanScrol = false;
	public boolean isScrolMoveOver = false;
	public Daoju djDaoju;

	public MenuScrollBitmap(Daoju daoju) {
		this.djDaoju = daoju;
	}

	// /////////////////////////使物品缩小放大///////////////////////////////////////////
	public boolean flash;
	/**
	 * The pulse steps scale by (scaleMax - 1) / flashCount per frame: (1.5 - 1) / 10 = 0.05.
	 */
	int flashCount = 10;
	float sccale_aver, scaleMax = 1.5f;

	public void drawMenuEsImage(Canvas canvas) {
		float x_offset = DZPokerActivity.screen_offsetx;
		float y_offset = DZPokerActivity.screen_offsety;
		paint.setAlpha(cur_alpha);
		// Ids of 2000 and up carry their own name and cost. Lower ids index the static tables
		// Daoju.daoju_name and update_valueTotal, so they must be valid indexes there.
		if (djDaoju.daojuId >= 2000) {
			Tools.drawTextString(
					canvas,
					paint,
					djDaoju.name,
					x_offset + cur_positionx - 35 * DZPokerActivity.real_scale,
					y_offset + (y_position - 20) * DZPokerActivity.real_scale,
					Color.BLACK, 18 * DZPokerActivity.real_scale);

		} else {
			Tools.drawTextString(
					canvas,
					paint,
					Daoju.daoju_name[djDaoju.daojuId],
					x_offset + cur_positionx - 45 * DZPokerActivity.real_scale,
					y_offset + (y_position - 40) * DZPokerActivity.real_scale,
					Color.BLACK, 18 * DZPokerActivity.real_scale);
		}
		// While flash is set, each frame grows cur_scale by sccale_aver. Once it passes scaleMax,
		// it snaps back to 1.0 and the pulse ends; from 1.0 that takes about ten frames.
		if (flash) {
			cur_scale += sccale_aver;
			if (cur_scale > scaleMax) {
				cur_scale = 1.0f;
				flash = false;
			}
			es_image_update.paint(canvas, x_offset + cur_positionx, y_offset
					+ (y_position + 10) * DZPokerActivity.real_scale,
					3, cur_angel, 0.5f, 0.5f,
					paint);
			// The highlight turns 10 degrees per frame, one full turn every 36 frames. The modulo
			// keeps the angle below 360.
			cur_angel += 10;
			if (cur_angel >= 360) {
				cur_angel %= 360;
			}
		}

		if (djDaoju.daojuId < 2000) {
			es_image.paint(canvas, x_offset + cur_positionx, y_offset
					+ (y_position + 10) * DZPokerActivity.real_scale,
					3, 0.0f, cur_scale,
					cur_scale, paint);
		} else {
			// High-id items have no level bar, so their icon sits 30 design units lower than the
			// others.
			es_image.paint(canvas, x_offset + cur_positionx, y_offset
					+ (y_position + 40) * DZPokerActivity.real_scale,
					3, 0.0f, cur_scale,
					cur_scale, paint);
		}

		if (djDaoju.daojuId < 2000) {
			es_image_other1.paint(canvas, x_offset
					+ cur_positionx + 50 * DZPokerActivity.real_scale, y_offset
					+ y_position * DZPokerActivity.real_scale + 30 * DZPokerActivity.real_scale,
					3);
		}
		if (djDaoju.daojuId < 2000) {

			es_image_loading1.paint(canvas, x_offset + cur_positionx,
					y_offset + y_position*DZPokerActivity.real_scale + 80 * DZPokerActivity.real_scale,
					3);

			// save and restore bracket the clip so that only the filled bar image is cut.
			canvas.save();

			// the filled bar is clipped to the share of the current level
			canvas.clipRect(x_offset + cur_positionx - 71
					* DZPokerActivity.real_scale, y_offset + y_position*DZPokerActivity.real_scale + 66
					* DZPokerActivity.real_scale,
					x_offset
							+ cur_positionx
							- 71
							* DZPokerActivity.real_scale
							+ (djDaoju.level + 1) * 142 / 6
							* DZPokerActivity.real_scale, y_offset+y_position*DZPokerActivity.real_scale + 94
							* DZPokerActivity.real_scale);

			es_image_loading2.paint(canvas, x_offset + cur_positionx,
					y_offset+y_position*DZPokerActivity.real_scale + 80 * DZPokerActivity.real_scale,
					3);
			canvas.restore();
			// level is zero-based, so the label shows level + 1.
			Tools.drawTextString(
					canvas,
					paint,
					"(" + "等级" + (djDaoju.level + 1) + ")",
					x_offset + cur_positionx - 25 * DZPokerActivity.real_scale,
					y_offset+y_position*DZPokerActivity.real_scale + 85 * DZPokerActivity.real_scale,
					Color.BLACK, 18 * DZPokerActivity.real_scale);
		}

		// The cost is shown only below level 5. Low-id items read column 1 of the table row for
		// their current level.
		if (djDaoju.level != 5) {
			// ///////////////////////////显示升级花费/////////////////////

			es_image_coinbg.paint(canvas, x_offset + cur_positionx, y_offset
					+ y_position*DZPokerActivity.real_scale + 120
					* DZPokerActivity.real_scale, 3);

			// An update_value_type of 1 shows the coin icon; any other value shows the diamond
			// icon.
			if (djDaoju.update_value_type == 1) {
				es_image_coin.paint(canvas, x_offset + cur_positionx - 50
						* DZPokerActivity.real_scale,
						y_offset + y_position*DZPokerActivity.real_scale + 120
								* DZPokerActivity.real_scale, 3);

				if (djDaoju.daojuId >= 2000) {
					Tools.drawTextString(canvas, paint, "" + djDaoju.update_value,x_offset + cur_positionx - 20
									* DZPokerActivity.real_scale,
							y_offset + y_position*DZPokerActivity.real_scale + 130 * DZPokerActivity.real_scale,
							Color.BLACK, 25 * DZPokerActivity.real_scale);
				} else {
					Tools.drawTextString(
							canvas,
							paint,
							""
									+ Daoju.update_valueTotal[djDaoju.daojuId][djDaoju.level][1],
							x_offset + cur_positionx - 20
									* DZPokerActivity.real_scale, y_offset
									+ y_position*DZPokerActivity.real_scale + 130
									* DZPokerActivity.real_scale, Color.BLACK,
							25 * DZPokerActivity.real_scale);
				}
			} else {
				es_image_dimamond.paint(canvas, x_offset + cur_positionx - 50
						* DZPokerActivity.real_scale,
						y_offset + y_position*DZPokerActivity.real_scale + 120
								* DZPokerActivity.real_scale, 3);

				if (djDaoju.daojuId >= 2000) {
					Tools.drawTextString(canvas, paint, "" + djDaoju.update_value,x_offset + cur_positionx - 20
									* DZPokerActivity.real_scale,
							y_offset+y_position*DZPokerActivity.real_scale + 130
									* DZPokerActivity.real_scale, Color.BLACK,
							25 * DZPokerActivity.real_scale);
				} else {
					Tools.drawTextString(
							canvas,
							paint,
							""
									+ Daoju.update_valueTotal[djDaoju.daojuId][djDaoju.level][1],
							x_offset + cur_positionx - 20
									* DZPokerActivity.real_scale,
							y_offset+y_position*DZPokerActivity.real_scale + 130
									* DZPokerActivity.real_scale, Color.BLACK,
							25 * DZPokerActivity.real_scale);
				}
			}
		}

		// /////////////////////是否达到最大//////////////////////////////////
		if (djDaoju.level == 5) {
			// ///////////已到最大等级//////////////
			GameFengMianView.bitmaps_playInfoUi[10].paint(canvas, x_offset
					+ cur_positionx, y_offset+y_position*DZPokerActivity.real_scale + 150
					* DZPokerActivity.real_scale, 3);
		} else {
			// While the button is touched, it is drawn at 1.1 scale with alpha 125 through a fresh
			// Paint, so the card's alpha does not apply to it.
			if (isTouchBtUpdate) {
				Paint paint = new Paint();
				paint.setAlpha(125);
				es_image_bt_state.paint(canvas, x_offset + cur_positionx,
						y_offset+y_position*DZPokerActivity.real_scale + 180 * DZPokerActivity.real_scale,
						3, 0f, 1.1f, 1.1f,
						paint);
			} else {
				es_image_bt_state.paint(canvas, x_offset + cur_positionx,
						y_offset+y_position*DZPokerActivity.real_scale + 180 * DZPokerActivity.real_scale,
						3);
			}
		}
	}

	/**
	 * Shared by the name, icon and text draws. Its alpha is reset from cur_alpha at the start of
	 * every draw.
	 */
	Paint paint = new Paint();

	/**
	 * Stores the images and the starting state. drawMenuEsImage uses these images without null
	 * checks, so this must run first.
	 */
	public void initData(ESImage es_image, ESImage es_image_other1,
			ESImage es_image_loading1, ESImage es_image_loading2,
			ESImage es_image_coinbg, ESImage es_image_coin,
			ESImage es_image_dimamond, ESImage es_image_bt_state,
			ESImage es_image_update, float cur_positionx, int cur_alpha,
			float cur_scale) {
		this.es_image = es_image;
		this.es_image_update = es_image_update;
		this.es_image_other1 = es_image_other1;
		this.es_image_loading1 = es_image_loading1;
		this.es_image_loading2 = es_image_loading2;
		this.es_image_coinbg = es_image_coinbg;
		this.es_image_coin = es_image_coin;
		this.es_image_dimamond = es_image_dimamond;
		this.es_image_bt_state = es_image_bt_state;
		this.cur_positionx = cur_positionx;
		this.cur_alpha = cur_alpha;
		this.cur_scale = cur_scale;
	}

	public float getCur_scale() {
		return cur_scale;
	}

	/**
	 * Calling this again mid-pulse sets flash again but does not reset cur_scale.
	 */
	public void initScaleEffect() {
		sccale_aver = (scaleMax - 1) / flashCount;
		flash = true;
	}

	/**
	 * Frees each of the five listed images that is non-null.
	 */
	public void release() {
		if (es_image_update != null) {
			es_image_update.freeImg();
		}
		if (es_image != null) {
			es_image.freeImg();
		}
		if (es_image_other1 != null) {
			es_image_other1.freeImg();
		}
		if (es_image_coinbg != null) {
			es_image_coinbg.freeImg();
		}
		if (es_image_bt_state != null) {
			es_image_bt_state.freeImg();
		}

	}

	/**
	 * Computed once, from real_scale as it is when the object is created.
	 */
	public float move_speed = 12 * DZPokerActivity.real_scale;

	public float cur_endx = 0.0f;

	/**
	 * Each call moves one step of move_speed * real_scale toward cur_endx. When the target is
	 * reached or passed, it clamps to the target, sets isScrolMoveOver and clears isCanScrol.
	 * After that, calls do nothing until the caller sets the flags again. Example with real_scale
	 * 1: a 100 px gap takes 9 calls, eight to 96 px and a ninth that passes 100 and is clamped.
	 */
	public void updateSystemMoveToEndx() {
		if (isCanScrol) {
			if (!isScrolMoveOver) {
				if (cur_endx <= cur_positionx) {
					cur_positionx -= move_speed * DZPokerActivity.real_scale;
					if (cur_positionx <= cur_endx) {
						cur_positionx = cur_endx;
						isScrolMoveOver = true;
						isCanScrol = false;
					}
				} else {
					cur_positionx += move_speed * DZPokerActivity.real_scale;
					if (cur_positionx >= cur_endx) {
						cur_positionx = cur_endx;
						isScrolMoveOver = true;
						isCanScrol = false;
					}
				}
			}
		}

	}
}
