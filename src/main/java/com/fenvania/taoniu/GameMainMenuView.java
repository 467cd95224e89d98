/*
 * Runs the mode-menu screen: it loads its images, draws each frame, turns touches into button
 * actions and lets the player upgrade their items with coins or diamonds. Touch handling has two
 * steps. ACTION_DOWN hit-tests scaled rectangles and sets a flag in isTouchOK_mainmenu, and
 * ACTION_UP calls onSingleTap, which acts on the first set flag and clears it. Starting a game
 * spends one stamina chip from GameFengMianView.list_player_tili: updateTiliMove sends the chip
 * flying to the start button, and updateTiliEffect, called from draw, posts handler message 105
 * when the animation ends. Much of the state is static and shared with GameFengMianView,
 * FenvaNiaView and DZPokerActivity.
 */
package com.fenvania.taoniu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.dravadex.mobile.catchYang.R;
import com.ralbetra.gamingmodel.Chip_Type;
import com.ralbetra.gamingmodel.Daoju;
import com.ralbetra.gamingmodel.MenuScrollBitmap;
import com.ralbetra.specialbitmaputil.ESImage;
import com.ralbetra.util.SoundPlay;
import com.ralbetra.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen view whose constructor runs loadRes, so the image arrays, scroll items and touch_rect are
 * filled before draw or onTouchEvent index them.
 */
public class GameMainMenuView extends SuperView{	
	
	
	/**
	 * Last toast shown by addshowToast, kept so the next call can cancel it instead of queueing
	 * behind it.
	 */
	static Toast toast_show;
	/**
	 * Base names of the NPC images under "dialog/"; loadRes fills bitmaps_Npcdialog in the same
	 * order.
	 */
	public static String[] file_names_npc ={"qiangli1", "qiangli2","paopao"};
	/**
	 * Base names under "catchYang/". The position in this array is the index into bitmaps_mainMenu
	 * used by the draw methods, for example 12 for the back button, 3 for the start button, and 13
	 * and 14 for the two hand-tip frames.
	 */
	public static String[] file_names_mainMenu ={"menu02", "menu05", "menu08", "menu04", "menu06", "menu07",
		"menu10", "menu13", "guang","guize","shuom","shuxian", "menu01", "teach20", "teach21" };
	/**
	 * Item icons under "catchYang_item/". loadMenuRoomScrollBitmap picks from them in a fixed
	 * order rather than by position.
	 */
	public static String[] file_names_dj ={"item1", "item2", "item3", "item4", "item5" };
	/**
	 * Rects are {left, top, right, bottom} in design units, before scaling. Index matches
	 * touch_rect and isTouchOK_mainmenu. initTouchRect() multiplies by real_scale and adds the
	 * screen offset. Entry 0 is {45, 7, 188, 44}; at scale 1.5 with x offset 10, its left edge is
	 * 77.5.
	 */
	public static final float [][] touch_rect_position = 
		{ 
		  {190-145, 51-44, 333-145, 88-44 },  // 单机买洋按钮 0
		  {353-145, 51-44, 498-145, 88-44 },  //联网模式按钮  1
		  {39, 402-44, 178, 457-44 },   // 离开买洋模块  2
	      {12+449, 406-44, 139+449, 456-44 }, //返回按钮                                                3
	      {160+449, 397-44, 338+449, 458-44 },  //体力开始按钮                                      4
	      {257, 434, 297, 474}, // 体力按钮 +               5
	      {447, 434, 487, 474}, // 象牙按钮 +               6
	      {586, 434, 626, 474}, // 钻石按钮 +               7
		};
	/**
	 * Loaded at scale 1, unlike the other two image arrays, which load at real_scale.
	 */
	public ESImage[] bitmaps_Npcdialog ;
	public ESImage[] bitmaps_dj ;
	public ESImage[] bitmaps_mainMenu ;
	private Canvas canvas;
    /**
     * Screen-space hit boxes built by initTouchRect; index i matches touch_rect_position[i].
     */
    RectF[] touch_rect= new RectF[8];		 
    /**
     * Pressed flags set on ACTION_DOWN and consumed on ACTION_UP by onSingleTap. While a flag is
     * set, drawBt and drawChoiceButton draw that button at alpha 125 and 1.1 scale.
     */
    boolean[] isTouchOK_mainmenu = new boolean[8];
    /**
     * When 0 the first mode button is drawn above the frame; any other value draws both mode
     * buttons. onSingleTap only ever sets it to 0.
     */
    int choice_index;    //游戏模式选择按钮  跟随者滚动进行切换
	//////////////////////////主界面滚动道具  参数////////////////////////////////////////////
	 public List<MenuScrollBitmap> arr_menuScrollBitmap = new ArrayList<MenuScrollBitmap>();
	 /**
	  * Starting x of each scroll slot in design units; loadMenuRoomScrollBitmap multiplies it by
	  * real_scale. The four entries limit that loop to four items.
	  */
	 public float [] position_menuScroll_Startx ={120,310,500,690};
	 public float [] position_menuScroll_scale ={1,1,1,1};
	 public int [] position_menuScroll_alpha={255,255,255,255};
	/////////////////////////////////道具更新升级提示  参数///////////////////////////////////////////////////////
	 boolean isCanScroll=true;
	 /**
	  * One upgrade-hint flag per item slot, rebuilt by setIsShow_shouTips from the player's coins
	  * and diamonds.
	  */
	 boolean []isshow_shouTips = new boolean[4];
	 boolean []isshow_shouTips_flash = new boolean[4];
	 /**
	  * Per-slot frame counters driving the hand-tip blink in drawShouQuake.
	  */
	 int []    	  show_shouTips_flashCount  = new int[4];
	 /**
	  * Design-unit anchor of each hand tip; the x values match position_menuScroll_Startx so each
	  * tip sits under its item.
	  */
	 float [][] shou_position = {
			 { 120, 330 }, { 310, 330 }, { 500, 330 }, { 690, 330 }
	 };
	 //////////////////////////////体力移动效果  //////////////////////////
	 Chip_Type cur_chip_tili_move ;
    /**
     * Field initializers copy the static offsets once, when the view is built, so a later change
     * to screen_offsetx or screen_offsety is not seen by the draw code that reads these fields.
     */
    float offsetx=DZPokerActivity.screen_offsetx;
	float offsety=DZPokerActivity.screen_offsety;
	/**
	 * Text drawn inside the NPC speech bubble each frame by draw.
	 */
	public String str_npc ="我喜欢强力的男人，赶紧强化自己吧！";	
	/**
	 * Loads and lays out everything, then registers GameFengMianView's control movement; the order
	 * matters because loadRes also builds the touch rectangles.
	 */
	public GameMainMenuView(Context context) {	
		loadRes();
		  GameFengMianView.addControlMove();
	}

	/**
	 * Adds one stamina chip icon, but only while the list holds fewer than ThreadTili.tili_max
	 * chips. Chips are laid left to right, 36 design units apart: with 2 chips already present and
	 * scale 1, the new one starts at x = offsetx + 102 and y = offsety + 454.
	 */
	public static void addBlood() {
		int tili_num = GameFengMianView.list_player_tili.size();
		if (tili_num < ThreadTili.tili_max) {// 不能大于5格
			Chip_Type chip_type = new Chip_Type();
			chip_type.setBitMap(GameFengMianView.bitmaps_playInfoUi[1]);
			chip_type.setBetStartXY(
					DZPokerActivity.screen_offsetx + (30 + 36 * tili_num)
							* DZPokerActivity.real_scale,
					DZPokerActivity.screen_offsety + 454
							* DZPokerActivity.real_scale);
			GameFengMianView.list_player_tili.add(chip_type);
		}
	}

	// 添加提示
	public static void addshowToast(Context mContext, String text) {
		// Cancelling the previous toast makes rapid calls replace the message rather than stack
		// several behind one another.
		if (toast_show != null) {
			toast_show.cancel();
		}
		toast_show = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
		toast_show.show();
	}
	/**
	 * Asks whether to return to the main menu. Cancel, or dismissing the dialog, restarts the menu
	 * background music; OK posts message 2 to the activity handler.
	 */
	private void exitGame(final Activity activity) { // 返回主菜单确认
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("是否返回主菜单");
		builder.setNegativeButton(
				activity.getString(R.string.button_cacel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						DZPokerActivity.playMusic(DZPokerActivity.isPlayBgEffect,
								R.raw.buyangbj);
					}
				});
		builder.setPositiveButton(
				activity.getString(R.string.button_ok),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {

						DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(2);

					}
				});
		// Lets a back press or an outside tap dismiss the dialog; the cancel listener below then
		// restores the music in the same way as the Cancel button.
		builder.setCancelable(true);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface arg0) {
				DZPokerActivity.playMusic(DZPokerActivity.isPlayBgEffect,
						R.raw.buyangbj);
			}
		});
		builder.show();
	}
	@Override
	public void draw(Canvas canvas, Paint paint) {
		// isGameloading is set by release and by the back action, so nothing is drawn once the
		// screen is leaving.
		if (!isGameloading) {			
			canvas.save(); 			
			// Clips drawing to the letterboxed game area, so art scaled past the design size does
			// not spill into the side bars; restored at the end of draw.
			canvas.clipRect(offsetx, offsety,
					DZPokerActivity.widthPixels - offsetx, DZPokerActivity.heightPixels- offsety);
		    // Layers are painted in call order, so each later call draws over the earlier ones:
		    // map, mode buttons, NPC bubble, text, player info bar, buttons, stamina chip, hint
		    // hands.
		    GameFengMianView.drawMap(canvas, paint);
			drawChoiceButton(canvas, paint);
			// The check runs before the increment below, so the NPC frame flips once every 8
			// frames, when the counter passes 4, 12, 20 and so on.
			if(FenvaNiaView.ShowNpc_flashCount%8==4){
				FenvaNiaView. isShowNpc_flash = !FenvaNiaView. isShowNpc_flash;
			}
			 bitmaps_Npcdialog[(FenvaNiaView. isShowNpc_flash) ? 0 : 1].paint_real_scale(
					canvas, offsetx,offsety+450*DZPokerActivity.real_scale, 36, 0, 1,1,
					paint);
			bitmaps_Npcdialog[2].paint_real_scale(canvas,offsetx+230*DZPokerActivity.real_scale,
					offsety+390*DZPokerActivity.real_scale, 3, 0, 1.5f, 1, paint);			
			Tools.drawAni_MultiLineString(str_npc.length() , canvas, paint, str_npc,
					offsetx + 160*DZPokerActivity.real_scale, offsety+385*DZPokerActivity.real_scale,
					170*DZPokerActivity.real_scale, Color.BLACK, 18*DZPokerActivity.real_scale);		
			FenvaNiaView.ShowNpc_flashCount++;
			// Wraps the counter before it can grow without bound; 2000 is not a multiple of 8, so
			// one blink interval is uneven at the wrap.
			if(FenvaNiaView.ShowNpc_flashCount>2000){
				FenvaNiaView.ShowNpc_flashCount=0;
			}
		    GameFengMianView.drawGamePlayerInfo_ui_down(canvas, paint, false);
		    drawBt(canvas, paint);
			updateTiliEffect(canvas, paint);
			drawUpdateTips(canvas, paint);
			canvas.restore();
		}
	}
	/**
	 * Draws the back button (image 12) and the start button (image 3); a pressed button gets a
	 * fresh half-transparent Paint and 1.1 scale as touch feedback.
	 */
	public void drawBt(Canvas canvas, Paint paint) {
		if (isTouchOK_mainmenu[3]) {
			Paint p0 = new Paint();
			p0.setAlpha(125);
			bitmaps_mainMenu[12].paint(canvas, offsetx + 523
					* DZPokerActivity.real_scale, offsety + 388
					* DZPokerActivity.real_scale, 3, 0, 1.1f, 1.1f, p0);
		} else {
			bitmaps_mainMenu[12].paint(canvas, offsetx + 523
					* DZPokerActivity.real_scale, offsety + 388
					* DZPokerActivity.real_scale, 3);
		}
		if (isTouchOK_mainmenu[4]) {

			Paint p0 = new Paint();
			p0.setAlpha(125);
			bitmaps_mainMenu[3].paint(canvas, offsetx + 700
					* DZPokerActivity.real_scale, offsety + 388
					* DZPokerActivity.real_scale, 3, 0, 1.1f, 1.1f, p0);
		} else {
			bitmaps_mainMenu[3].paint(canvas, offsetx + 700
					* DZPokerActivity.real_scale, offsety + 388
					* DZPokerActivity.real_scale, 3);
		}

	}
	/**
	 * In the other game mode only the frame is drawn. Otherwise the draw order decides which mode
	 * button overlaps the frame: with choice_index 0 button 1 is drawn on top, and in any other
	 * case button 1 lies under the frame and button 2 over it.
	 */
	public void drawChoiceButton(Canvas canvas, Paint paint) {
		if (GameFengMianView.isGameModeOther) {//疯狂游戏 进入
			drawChoice_item_bg( canvas, paint);
		} else {
			if (choice_index == 0) {
				drawChoice_item_bg( canvas, paint);
				if (isTouchOK_mainmenu[0]) {
					Paint p0 = new Paint();
					p0.setAlpha(125);
					bitmaps_mainMenu[1].paint(canvas, offsetx + 113
							* DZPokerActivity.real_scale, offsety + 33
							* DZPokerActivity.real_scale, 3, 0, 1.1f, 1.1f, p0);
				} else {
					bitmaps_mainMenu[1].paint(canvas, offsetx + 113
							* DZPokerActivity.real_scale, offsety + 33
							* DZPokerActivity.real_scale, 3);
				}

			} else {
				if (isTouchOK_mainmenu[0]) {
					Paint p0 = new Paint();
					p0.setAlpha(125);
					bitmaps_mainMenu[1].paint(canvas, offsetx + 113
							* DZPokerActivity.real_scale, offsety + 33
							* DZPokerActivity.real_scale, 3, 0, 1.1f, 1.1f, p0);
				} else {
					bitmaps_mainMenu[1].paint(canvas, offsetx + 113
							* DZPokerActivity.real_scale, offsety + 31
							* DZPokerActivity.real_scale, 3);
				}
				drawChoice_item_bg( canvas, paint);
				if (isTouchOK_mainmenu[1]) {

					Paint p0 = new Paint();
					p0.setAlpha(125);
					bitmaps_mainMenu[2].paint(canvas, offsetx + 278
							* DZPokerActivity.real_scale, offsety + 33
							* DZPokerActivity.real_scale, 3, 0, 1.1f, 1.1f, p0);
				} else {
					bitmaps_mainMenu[2].paint(canvas, offsetx + 278
							* DZPokerActivity.real_scale, offsety + 33
							* DZPokerActivity.real_scale, 3);
				}
			}
		}
	}
	/**
	 * Besides drawing, this also advances each scroll item one step per frame, so the scroll
	 * animation only moves while this screen is painted.
	 */
	public void drawChoice_item_bg(Canvas canvas, Paint paint) {// 绘制游戏模式选择按钮的框
		if (!GameFengMianView.isGameModeOther) {
			bitmaps_mainMenu[0].paint(canvas, offsetx + 400 * DZPokerActivity.real_scale,
					offsety + 200 * DZPokerActivity.real_scale, 3);
			   canvas.save();     //无尽模式剪裁框                                                                   
	            // The 30-pixel inset is in raw screen pixels and is not multiplied by real_scale,
	            // unlike the other coordinates here.
	            canvas.clipRect(offsetx + 30 ,offsety,
		        DZPokerActivity.widthPixels  -offsetx- 30,
	            DZPokerActivity.heightPixels - offsety );
			for (int i = 0; i < arr_menuScrollBitmap.size(); i++) {
				MenuScrollBitmap scrollItem = arr_menuScrollBitmap.get(i);
				scrollItem.drawMenuEsImage(canvas);
				scrollItem.updateSystemMoveToEndx();			
			}
			// Called for its side effect: once every item has finished moving, it sets isCanScroll
			// back to true.
			isMenuScrollBitmapAllMoveOver();			
			canvas.restore();
		} else {
			// Other-mode layout: a fixed frame with three images at design x 200, 400 and 600 in
			// place of the scroll items.
			bitmaps_mainMenu[0].paint(canvas, offsetx + 400
					* DZPokerActivity.real_scale, offsety + 200
					* DZPokerActivity.real_scale, 3);
			bitmaps_mainMenu[9].paint(canvas, offsetx + 200
					* DZPokerActivity.real_scale, offsety + 200
					* DZPokerActivity.real_scale, 3);
			bitmaps_mainMenu[11].paint(canvas, offsetx + 400
					* DZPokerActivity.real_scale, offsety + 200
					* DZPokerActivity.real_scale, 3);
			bitmaps_mainMenu[10].paint(canvas, offsetx + 600
					* DZPokerActivity.real_scale, offsety + 200
					* DZPokerActivity.real_scale, 3);
		}
	}
	/**
	 * Blinks the hand tip of one slot by switching between images 13 and 14. The counter is raised
	 * before the test, so the frame flips at counts 4, 12, 20 and so on.
	 */
	public void drawShouQuake(Canvas canvas, Paint paint, float x, float y,
			int shou_id) {
		show_shouTips_flashCount[shou_id]++;
		if (show_shouTips_flashCount[shou_id] % 8 == 4) {
			isshow_shouTips_flash[shou_id] = !isshow_shouTips_flash[shou_id];
		}
		if (isshow_shouTips_flash[shou_id]) {
			bitmaps_mainMenu[13].paint(canvas, offsetx + x
					* DZPokerActivity.real_scale, offsety + y
					* DZPokerActivity.real_scale, 3, paint);
		} else {
			bitmaps_mainMenu[14].paint(canvas, offsetx + x
					* DZPokerActivity.real_scale, offsety + y
					* DZPokerActivity.real_scale, 3, paint);
		}
		// Once the counter passes 1000 it goes back to 0, so it never grows without bound.
		if (show_shouTips_flashCount[shou_id] > 1000) {
			show_shouTips_flashCount[shou_id] = 0;
		}
	}
	/**
	 * Draws the hint hands in the upgrade view only, for slots whose flag setIsShow_shouTips has
	 * set.
	 */
	public void drawUpdateTips(Canvas canvas, Paint paint) {
		if (!GameFengMianView.isGameModeOther) {
			for (int i = 0; i < isshow_shouTips.length; i++) {
				if (isshow_shouTips[i]) {
					drawShouQuake(canvas, paint, shou_position[i][0],
							shou_position[i][1], i);
				}
			}
		}
	}

    /**
     * Must run after real_scale and the screen offsets are known, since the rectangles are stored
     * already scaled and shifted.
     */
    public void initTouchRect(){
    	for(int i=0;i<touch_rect.length;i++){
    		touch_rect[i]=new RectF(touch_rect_position[i][0]*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx,
		    		touch_rect_position[i][1]*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety,
		    		touch_rect_position[i][2]*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx,
		    		touch_rect_position[i][3]*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety);
    	}
    }
	/**
	 * Returns true for an empty list. When every item reports isScrolMoveOver it re-enables
	 * scrolling as a side effect.
	 */
	public boolean isMenuScrollBitmapAllMoveOver() {
		for (int i = 0; i < arr_menuScrollBitmap.size(); i++) {
			MenuScrollBitmap scrollItem = arr_menuScrollBitmap.get(i);
			if (!scrollItem.isScrolMoveOver) {
				return false;
			}
		}
		isCanScroll = true;
		return true;
	}
	/**
	 * True when the last item has reached design x 100 or less, which is 150 pixels at scale 1.5;
	 * false for an empty list.
	 */
	public boolean isMoveOverLeftEnd() {	
		if ((arr_menuScrollBitmap.size() > 0)
				&& (arr_menuScrollBitmap.get(arr_menuScrollBitmap.size() - 1).cur_positionx <= 100
						* DZPokerActivity.real_scale)) {
			return true;
		}
		return false;
	}
	/**
	 * True when the first item has reached design x 700 or more; false for an empty list.
	 */
	public boolean isMoveOverRightEnd() {
		if ((arr_menuScrollBitmap.size() > 0)
				&& (arr_menuScrollBitmap.get(0).cur_positionx >= 700
						* DZPokerActivity.real_scale)) {
			return true;
		}
		return false;
	}
	/**
	 * Builds one scroll item per player item and appends it without clearing the list first. The
	 * icon mapping is fixed: item 0 takes icon 2, item 1 icon 4, item 2 icon 0 and item 3 icon 3.
	 */
	public void loadMenuRoomScrollBitmap() {	
		// Index i also reads the three four-entry position arrays, so the player must hold at most
		// four items.
		for (int i = 0; i < DZPokerActivity.my_player.arr_item.size(); i++) {
			MenuScrollBitmap menuScrollBitmap = new MenuScrollBitmap(
					(Daoju) DZPokerActivity.my_player.arr_item.elementAt(i));
			ESImage bitmap_dj =null;
			if (i == 0) {
				bitmap_dj=bitmaps_dj[2];
			} else if (i == 1) {
				bitmap_dj=bitmaps_dj[4];
			} else if (i == 2) {
				bitmap_dj=bitmaps_dj[0];
			} else if (i == 3) {
				bitmap_dj=bitmaps_dj[3];
			}	
			menuScrollBitmap.initData(bitmap_dj, 
					bitmaps_mainMenu[6], GameFengMianView.bitmaps_playInfoUi[9], GameFengMianView.bitmaps_playInfoUi[5]
					, bitmaps_mainMenu[7],GameFengMianView.bitmaps_playInfoUi[11],GameFengMianView.bitmaps_playInfoUi[12],
					bitmaps_mainMenu[5],bitmaps_mainMenu[8], position_menuScroll_Startx[i]*DZPokerActivity.real_scale, 
					position_menuScroll_alpha[i], position_menuScroll_scale[i]);				
			 arr_menuScrollBitmap.add(menuScrollBitmap);
		}




	}
	@Override	 
	public void loadRes() {	  
		// Each image array loads only while still null, so a repeated call reuses the arrays
		// already loaded.
		if (bitmaps_Npcdialog == null) {
			bitmaps_Npcdialog = new ESImage[file_names_npc.length];
			for (int i = 0; i < bitmaps_Npcdialog.length; i++) {
				bitmaps_Npcdialog[i] = ESImage.CreateImage(
				DZPokerActivity.dzPokerActivity,
						"dialog/" + file_names_npc[i] + ".png", 1);
			}
		}
		
		if (bitmaps_dj == null) {
			bitmaps_dj = new ESImage[file_names_dj.length];
			for (int i = 0; i < bitmaps_dj.length; i++) {
				bitmaps_dj[i] = ESImage.CreateImage(
						DZPokerActivity.dzPokerActivity,
						"catchYang_item/" + file_names_dj[i] + ".png", DZPokerActivity.real_scale);
			}
		}
		if (bitmaps_mainMenu == null) {
			bitmaps_mainMenu = new ESImage[file_names_mainMenu.length];
			for (int i = 0; i < bitmaps_mainMenu.length; i++) {
				bitmaps_mainMenu[i] = ESImage.CreateImage(
						DZPokerActivity.dzPokerActivity,
						"catchYang/" + file_names_mainMenu[i] + ".png", DZPokerActivity.real_scale);
			}
		}
		
		// Scroll items exist only in the upgrade view; in the other mode the list stays empty,
		// which the touch and scroll checks rely on.
		if (!GameFengMianView.isGameModeOther) {
			loadMenuRoomScrollBitmap();
		}
		// Hints, touch rectangles and music are set up on every call, after the images are in
		// place.
		setIsShow_shouTips();
		initTouchRect();
		DZPokerActivity.playMusic(DZPokerActivity.isPlayBgEffect, R.raw.buyangbj);

	}
	
	/**
	 * Returns true for every key, so this view consumes them all. Back opens the exit dialog
	 * unless a charge flow is running.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!DZPokerActivity.isCanChargePay) {
				exitGame(DZPokerActivity.dzPokerActivity);
			}
		}
		return true;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
	
	/**
	 * Acts on the first pressed flag in index order and clears it. Back and start are ignored
	 * while a stamina chip is still flying, so a second spend cannot start mid-animation.
	 */
	public void onSingleTap() {
		// Resets the mode choice to the first button.
		if (isTouchOK_mainmenu[0]) {
			isTouchOK_mainmenu[0] = false;
			choice_index = 0;
		} else if (isTouchOK_mainmenu[1]) {

		} else if (isTouchOK_mainmenu[3] && cur_chip_tili_move == null) {// 返回
			if (GameFengMianView.isGameModeOther) {
				DZPokerActivity.cur_eachGameDataAni_instance._crazy_mode_button_back_touch_times++;
			} else {
				DZPokerActivity.cur_eachGameDataAni_instance._wujin_mode_button_back_touch_times++;
			}
			isTouchOK_mainmenu[3] = false;
			// Setting isGameloading stops draw before message 2 is posted to the handler.
			isGameloading = true;
			DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(2);
		} else if (isTouchOK_mainmenu[4] && cur_chip_tili_move == null) {// 开始
			isTouchOK_mainmenu[4] = false;

			if (GameFengMianView.isGameModeOther) {
				DZPokerActivity.cur_eachGameDataAni_instance._crazy_mode_button_start_touch_times++;
			} else {
				DZPokerActivity.cur_eachGameDataAni_instance._wujin_mode_button_start_touch_times++;
			}
			// updateTiliMove removes the last chip and needs at least one, hence this check.
			if (GameFengMianView.list_player_tili.size() > 0) {
				updateTiliMove();
			} else {// 体力不足 进入充值
				// With no stamina, charge index 6 is chosen; isCanChargePay then blocks touches
				// and the back-key dialog until another part of the program clears it.
				DZPokerActivity.yijie_chargeIndex = 6;
				DZPokerActivity.isCanChargePay = true;
				DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(2002);
			}

		} else if (isTouchOK_mainmenu[5]) {// 体力购买 按钮
			isTouchOK_mainmenu[5] = false;
			// A full bar only shows a toast; any other value opens purchase dialog 1. Buttons 6
			// and 7 below open dialogs 2 and 3 in the same way.
			if (DZPokerActivity.my_player.pl_tili == ThreadTili.tili_max) {
				Toast.makeText(DZPokerActivity.dzPokerActivity,
						"体力已满,不用购买 ", Toast.LENGTH_SHORT).show();
			} else {
				DZPokerActivity.showDialogIndex = 1;
				 DZPokerActivity.cur_eachGameDataAni_instance._mainmenu_tili_positive_button_touch_times++;
				DZPokerActivity.dzPokerActivity.showDialog(DZPokerActivity.dzPokerActivity);
				}
		} else if (isTouchOK_mainmenu[6]) {//象牙购买按钮
			isTouchOK_mainmenu[6] = false;
			DZPokerActivity.showDialogIndex = 2;
			 DZPokerActivity.cur_eachGameDataAni_instance._mainmenu_coin_positive_button_touch_times++;
			DZPokerActivity.dzPokerActivity
			.showDialog(DZPokerActivity.dzPokerActivity);
	} else if (isTouchOK_mainmenu[7]) {//钻石购买按钮
		isTouchOK_mainmenu[7] = false;
		 DZPokerActivity.cur_eachGameDataAni_instance._mainmenu_dia_positive_button_touch_times++;
		DZPokerActivity.showDialogIndex = 3;
		DZPokerActivity.dzPokerActivity
		.showDialog(DZPokerActivity.dzPokerActivity);
}	
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		final float touch_x = event.getX();
		final float touch_y = event.getY();
		// Touches are ignored while a charge flow is open.
		if (!DZPokerActivity.isCanChargePay) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:			
				// Every pass through this loop hit-tests one scroll item; the button rectangles
				// below are tested inside the same loop, once for each item.
				for (int i = 0; i < arr_menuScrollBitmap.size(); i++) {
					MenuScrollBitmap scrollItem = arr_menuScrollBitmap.get(i);
					// Info hotspot: a square 32 design units wide, centred 50 units right of the
					// item's x and 30 units below its y. With scale 1, offsets 0, cur_positionx
					// 120 and y_position 0, it spans x 154 to 186 and y 14 to 46.
					RectF showdetail_rect = new RectF(offsetx+ scrollItem.cur_positionx+ 
		            		 50  * DZPokerActivity.real_scale- 16 * DZPokerActivity.real_scale,
			                 offsety+ scrollItem.y_position * DZPokerActivity.real_scale+ 
			                30 * DZPokerActivity.real_scale- 16 * DZPokerActivity.real_scale,
		                 offsetx+ scrollItem.cur_positionx+ 
		                50 * DZPokerActivity.real_scale+ 16 * DZPokerActivity.real_scale,
	                 offsety+ scrollItem.y_position * DZPokerActivity.real_scale+ 
	                30 * DZPokerActivity.real_scale+ 16 * DZPokerActivity.real_scale);		
					// Upgrade button: 140 design units wide, centred on the item's x, and 50 units
					// tall, centred 180 units below its y.
					RectF morebutton_rect = new RectF(
							offsetx + scrollItem.cur_positionx - 70
									* DZPokerActivity.real_scale, offsety
									+ scrollItem.y_position
									* DZPokerActivity.real_scale + 180
									* DZPokerActivity.real_scale - 25
									* DZPokerActivity.real_scale, offsetx
									+ scrollItem.cur_positionx + 70
									* DZPokerActivity.real_scale, offsety
									+ scrollItem.y_position
									* DZPokerActivity.real_scale + 180
									* DZPokerActivity.real_scale + 25
									* DZPokerActivity.real_scale);					
					  if(showdetail_rect.contains(touch_x, touch_y)){	
						  DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
						  showItemDialog(DZPokerActivity.dzPokerActivity, scrollItem.djDaoju);	
						} else  if (morebutton_rect.contains(touch_x, touch_y)) {		  
						if (i == 0) {
							 DZPokerActivity.cur_eachGameDataAni_instance._coin_update_button_touch_times++;
						} else if (i == 1) {
							 DZPokerActivity.cur_eachGameDataAni_instance._shouTao_update_button_touch_times++;
						} else if (i == 2) {
							 DZPokerActivity.cur_eachGameDataAni_instance._life_update_button_touch_times++;
						} else if (i == 3) {
							 DZPokerActivity.cur_eachGameDataAni_instance._jifen_update_button_touch_times++;
						}				
						// Level 5 is the highest; returning here also skips the button tests below
						// for this touch.
						if (scrollItem.djDaoju.level == 5) {
							Toast.makeText(DZPokerActivity.dzPokerActivity, "无法升级",
									Toast.LENGTH_SHORT).show();
							// 已满级 本次触摸不再处理其他按钮
							return;
							} else {
								DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
								Daoju djDaoju = scrollItem.djDaoju;
								int update_value_type = djDaoju.update_value_type;
								// Cost comes from row [daojuId][level] of the table, column 1;
								// update_value_type chooses the currency, 1 for coins and 2 for
								// diamonds.
								int update_value_need = Daoju.update_valueTotal[djDaoju.daojuId][djDaoju.level][1];
								if (update_value_type == 1) {
									// The currency is only taken when the player holds at least
									// the cost; otherwise a toast appears and nothing changes.
									if (DZPokerActivity.my_player.player_Coin_Bet >= update_value_need) {
										DZPokerActivity.my_player.player_Coin_Bet -= update_value_need;
										djDaoju.update_dj();
										if (djDaoju.daojuId == 2) {
											// For item 2 the level sets the player's blood total:
											// reaching level 3 gives 4.
											DZPokerActivity.my_player.player_blood = djDaoju.level + 1;// 刷新总血量
										}
										scrollItem.initScaleEffect();
										if (i == 0) {
											DZPokerActivity.cur_eachGameDataAni_instance._coin_update_sucess_times++;
										} else if (i == 1) {
											DZPokerActivity.cur_eachGameDataAni_instance._shouTao_update_sucess_times++;
										} else if (i == 2) {
											DZPokerActivity.cur_eachGameDataAni_instance._life_update_sucess_times++;
										} else if (i == 3) {
											DZPokerActivity.cur_eachGameDataAni_instance._jifen_update_sucess_times++;
										}
										// Hints are rebuilt after each spend, since the lower
										// balance may hide other items' hints.
										setIsShow_shouTips();
										 DZPokerActivity.soundPlay.play(
												 SoundPlay.music_update, 0, DZPokerActivity.isPlaySoundEffect); // 播放

									} else {
										Toast.makeText(DZPokerActivity.dzPokerActivity,		
												"您的金币不足",
												Toast.LENGTH_SHORT).show();
									}
								} else if (update_value_type == 2) {

									if (DZPokerActivity.my_player.pl_diamond >= update_value_need) {
										DZPokerActivity.my_player.pl_diamond -= update_value_need;
										djDaoju.update_dj();						
										if (djDaoju.daojuId == 2) {
											DZPokerActivity.my_player.player_blood = djDaoju.level + 1;// 刷新总血量
										}
										if (i == 0) {
											DZPokerActivity.cur_eachGameDataAni_instance._coin_update_sucess_times++;
										} else if (i == 1) {
											DZPokerActivity.cur_eachGameDataAni_instance._shouTao_update_sucess_times++;
										} else if (i == 2) {
											DZPokerActivity.cur_eachGameDataAni_instance._life_update_sucess_times++;
										} else if (i == 3) {
											 DZPokerActivity.cur_eachGameDataAni_instance._jifen_update_sucess_times++;
										}					
										scrollItem.initScaleEffect();
										setIsShow_shouTips();
										 DZPokerActivity.soundPlay.play(
												 SoundPlay.music_update, 0, DZPokerActivity.isPlaySoundEffect); // 播放
									} else {
										Toast.makeText(DZPokerActivity.dzPokerActivity,		
												"您的宝石不足",
												Toast.LENGTH_SHORT).show();
									}
								}
							}
						}
					}
					// Touches on the mode buttons in the upgrade view are caught here so they fall
					// through without setting any flag.
					if ((touch_rect[0].contains(touch_x, touch_y) && !GameFengMianView.isGameModeOther)
							|| (touch_rect[1].contains(touch_x, touch_y) && !GameFengMianView.isGameModeOther)) {

					} else if (touch_rect[3].contains(touch_x, touch_y)) {
						DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
						isTouchOK_mainmenu[3] = true;
					} else if (touch_rect[4].contains(touch_x, touch_y)
							&& cur_chip_tili_move == null) {
						DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
						isTouchOK_mainmenu[4] = true;
					} else if (touch_rect[5].contains(touch_x, touch_y)) {
						DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
						isTouchOK_mainmenu[5] = true;
					} else if (touch_rect[6].contains(touch_x, touch_y)) {
						DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
						isTouchOK_mainmenu[6] = true;
					} else if (touch_rect[7].contains(touch_x, touch_y)) {
						DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
						isTouchOK_mainmenu[7] = true;
					}

					break;
				case MotionEvent.ACTION_UP:
					// Each touch-up triggers onSingleTap whether or not the finger is still on the
					// pressed button.
					onSingleTap();

					break;
				default:
					break;
				}
			}
		
	}

	@Override
	public void release() {
		// Stops draw first so no frame paints with freed images.
		isGameloading = true;	
		if (bitmaps_dj != null) {
			for (int i = 0; i < bitmaps_dj.length; i++) {
				if (bitmaps_dj[i] != null)
					bitmaps_dj[i].freeImg();
			}
		}
		if (bitmaps_mainMenu != null) {
			for (int i = 0; i < bitmaps_mainMenu.length; i++) {
				if (bitmaps_mainMenu[i] != null)
					bitmaps_mainMenu[i].freeImg();
			}
		}	
		for (int i = 0; i < arr_menuScrollBitmap.size(); i++) {
			MenuScrollBitmap scrollItem = arr_menuScrollBitmap.get(i);

		}
		if (bitmaps_Npcdialog != null) {
			for (int i = 0; i < bitmaps_Npcdialog.length; i++) {
				if (bitmaps_Npcdialog[i] != null)
					bitmaps_Npcdialog[i].freeImg();
			}
		}
		// Clearing the list drops the scroll items, so the next loadMenuRoomScrollBitmap starts
		// from an empty list.
		arr_menuScrollBitmap.clear();
		System.gc();

	}

	/**
	 * Rebuilds the four hint flags: each is cleared, then set again if the player can pay for that
	 * item's next level. With 500 coins and a next coin cost of 300, the hint shows.
	 */
	public void setIsShow_shouTips() {
		long player_Coin_Bet = DZPokerActivity.my_player.player_Coin_Bet;
		long player_diamond = DZPokerActivity.my_player.pl_diamond;
		for (int i = 0; i < isshow_shouTips.length; i++) {
			isshow_shouTips[i] =false;
		}
		for (int i = 0; i < DZPokerActivity.my_player.arr_item.size(); i++) {
			Daoju mpDaoju = (Daoju) DZPokerActivity.my_player.arr_item
					.elementAt(i);
			// Maxed items are skipped before the table is read, since level 5 has no cost row.
			if (mpDaoju.level == 5) {// 已满级: update_valueTotal has no row 5
				continue;
			}
			if (mpDaoju.update_value_type == 1) {
				if (player_Coin_Bet >= Daoju.update_valueTotal[i][mpDaoju.level][1]) {
					isshow_shouTips[i] = true;
				}
			} else if (mpDaoju.update_value_type == 2) {
				if (player_diamond >= Daoju.update_valueTotal[i][mpDaoju.level][1]) {
					isshow_shouTips[i] = true;
				}
			}
		}

	}
	/**
	 * Shows a centred dialog with the item's picture and the description for its current level. It
	 * closes through its exit button or a touch outside it.
	 */
	public void showItemDialog(Activity curActivity, Daoju mpDaoju) {
		final Dialog dia = new Dialog(curActivity, R.style.my_dialog);
		View view = LayoutInflater.from(curActivity).inflate(
				R.layout.updateitemintroduction, null);
		dia.setContentView(view);
		DZPokerActivity.setAnimation(view);
		ImageView item_image = (ImageView) view.findViewById(R.id.image_item);
		if (mpDaoju.daojuId == 0) {
			item_image.setBackgroundResource(R.drawable.item3);
		} else if (mpDaoju.daojuId == 1) {
			item_image.setBackgroundResource(R.drawable.item5);
		} else if (mpDaoju.daojuId == 2) {
			item_image.setBackgroundResource(R.drawable.item1);
		} else if (mpDaoju.daojuId == 3) {// 得分

			item_image.setBackgroundResource(R.drawable.item4);
		}
		final TextView txview_item_des = (TextView) view
				.findViewById(R.id.txview_item);
		txview_item_des.setText(Daoju.daojuIntrodution[mpDaoju.daojuId][mpDaoju.level]);
		Button bt_exit = (Button) view.findViewById(R.id.bt_exit);
		bt_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dia.cancel();
			}
		});
		dia.setCanceledOnTouchOutside(true);
		Window dialogWindow = dia.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.x = 0;
		lp.y = 0;
		// The size follows the screen: on a 1280 by 720 screen the dialog is 512 by 504 pixels.
		lp.width = (int) (0.4f * DZPokerActivity.widthPixels);
		lp.height = (int) (0.7f * DZPokerActivity.heightPixels);
		dialogWindow.setAttributes(lp);
		dia.show();
	}
	/**
	 * Adds 5 stamina capped at ThreadTili.tili_max, then tries five addBlood calls; each adds a
	 * chip only while the list is below the cap, so icons stop at the cap as well.
	 */
	public void updateChanger_04_suceess() {		// 体力兑换
		DZPokerActivity.my_player.pl_tili += 5;
		if (DZPokerActivity.my_player.pl_tili >= ThreadTili.tili_max) {
			DZPokerActivity.my_player.pl_tili = ThreadTili.tili_max;
		}
		for (int i = 0; i < 5; i++) {
			addBlood();
		}
	}
	/**
	 * Runs once a frame from draw. After the chip's flight ends its grow effect starts once; once
	 * the chip reports isCandelete, the field is cleared and message 105 is posted, which also
	 * unlocks the back and start buttons.
	 */
	public void updateTiliEffect(Canvas canvas, Paint paint) {
		if (cur_chip_tili_move != null) {
			cur_chip_tili_move.drawBetMove(canvas, paint);
			if (cur_chip_tili_move.isMoveOver) {
				if (!cur_chip_tili_move.isChangebig) {
					cur_chip_tili_move.initChangeBig();
				}
			}
			if (cur_chip_tili_move.isCandelete) {
				cur_chip_tili_move = null;
				DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(105);
			}
		}
	}
	/**
	 * Precondition: list_player_tili is not empty. The last, rightmost chip flies at 25 design
	 * units per frame toward the start button at design (700, 388).
	 */
	public void updateTiliMove() {
		int tili_num = GameFengMianView.list_player_tili.size();
		Chip_Type chip_type = GameFengMianView.list_player_tili.get(tili_num - 1);
		chip_type.setMoveSpeed(25 * DZPokerActivity.real_scale);
		chip_type.setBetEndXY(offsetx + 700
				* DZPokerActivity.real_scale, offsety + 388
				* DZPokerActivity.real_scale);
		chip_type.initDistance();
		chip_type.initSpeedXY();
		cur_chip_tili_move = chip_type;
		// The chip leaves the list at once, so the info bar stops drawing it while
		// cur_chip_tili_move animates it.
		GameFengMianView.list_player_tili.remove(tili_num - 1);
		DZPokerActivity.my_player.pl_tili--;
		// Spending stamina restarts the automatic refill timer from its full interval.
		GameFengMianView.player_tili_add_time = ThreadTili.tili_add_time;//自动加油体力值
		// Keeps the stamina count from going below zero.
		if (DZPokerActivity.my_player.pl_tili <= 0) {
			DZPokerActivity.my_player.pl_tili = 0;
		}
	}

	/**
	 * Spends one chip like updateTiliMove but with no flight animation, posting message 105 at
	 * once; it also needs at least one chip in the list.
	 */
	public void updateTili_special() {
		int tili_num = GameFengMianView.list_player_tili.size();
		GameFengMianView.list_player_tili.remove(tili_num - 1);
		DZPokerActivity.my_player.pl_tili--;
		GameFengMianView.player_tili_add_time = ThreadTili.tili_add_time;
		if (DZPokerActivity.my_player.pl_tili <= 0) {
			DZPokerActivity.my_player.pl_tili = 0;
		}
		DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(105);
	}
    
}
