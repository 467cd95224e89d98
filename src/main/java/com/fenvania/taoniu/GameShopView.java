/*
 * Runs the prize-redemption screen: a row of four prize cards drawn over the shared map, a back
 * button, stamina, coin and diamond purchase buttons, and a short speech-bubble sequence shown on
 * entry. The constructor calls loadRes, which loads images, builds one Daoju and one
 * MenuScrollBitmap card per prize, opens the speech bubble and scales the touch rectangles.
 * ACTION_DOWN hit-tests card buttons and touch_rect, setting isTouchOK_mainmenu flags. ACTION_UP
 * either advances the bubble or calls onSingleTap, which clears the flag and acts on it. Stamina
 * chips live in GameFengMianView.list_player_tili and must stay in step with my_player.pl_tili.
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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.dravadex.mobile.catchYang.R;
import com.ralbetra.connected.ChatClient;
import com.ralbetra.connected.CommandMap;
import com.ralbetra.gamingmodel.Chip_Type;
import com.ralbetra.gamingmodel.Daoju;
import com.ralbetra.gamingmodel.MenuScrollBitmap;
import com.ralbetra.specialbitmaputil.ESImage;
import com.ralbetra.util.SoundPlay;
import com.ralbetra.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class GameShopView extends SuperView{

	/**
	 * Indices used here: 0 is the card panel background, 6, 7, 8 and 13 are card parts, 12 is the
	 * back button and 14 is the title.
	 */
	public static String file_names_mainMenu[] = {"menu02","menu05","menu08","menu04","menu06","menu07","menu10","menu13","guang","guize",
		"shuom","shuxian","menu01","duijiang1","duijiang2"};
	public static String file_names_dj[] = {"mi4","i6","pban","bijib"};
	/**
	 * Entries 0 to 2 are the speaker frames, picked by npc_dialog_index minus 1; entry 3 is the
	 * speech bubble.
	 */
	public static final String file_dialog[] = {"w4","w5","wnatto","paopao"};
	
	/**
	 * shop_dj, shop_dj_value, file_names_dj and the position_menuScroll_* arrays are parallel by
	 * prize index. initShopDj loops 4 times and loadMenuRoomScrollBitmap indexes them together, so
	 * they must keep the same length.
	 */
	public static final String shop_dj[] = {"小米手机","苹果手机","平板电脑","平板笔记本"};
	/**
	 * Prices in player_ph_jiangjuan. They are checked on ACTION_DOWN and deducted when the gift
	 * form is submitted.
	 */
	public static int shop_dj_value[] = {6800,16600,9888,26888};
	
	/**
	 * The three image arrays are loaded only while null in loadRes and are freed in release.
	 */
	public ESImage bitmaps_mainMenu[];
	public ESImage bitmaps_dj[];
	public ESImage bitmaps_Npcdialog[];
	/**
	 * Rows are {left, top, right, bottom} in unscaled units. For example, row 5 with real_scale
	 * 1.5 and offsets 0 gives left 385.5 and right 445.5. The row index matches touch_rect and
	 * isTouchOK_mainmenu, and initTouchRect reads one row per touch_rect entry, so all three must
	 * stay at 8.
	 */
	public static final float touch_rect_position[][]   = {
			{45,7,188,44},{208,7,353,44},{39,358,178,413},{609,353,787,414},{609,353,787,414},{257, 434, 297, 474} , {447, 434,487, 474},{586, 434, 626, 474}
			};
	/**
	 * Screen-space rectangles built by initTouchRect from touch_rect_position.
	 */
	RectF touch_rect[] = new RectF[8];
	
	/**
	 * Set on ACTION_DOWN and cleared by onSingleTap on the next release. Entry 3 also makes drawBt
	 * draw the pressed back button.
	 */
	boolean isTouchOK_mainmenu[]   = new boolean[8];
	
	/**
	 * Copied once, when the view is constructed, so later offset changes do not reach this view.
	 */
	float offsetx = DZPokerActivity.screen_offsetx;
	float offsety = DZPokerActivity.screen_offsety;
	int choice_index;
	int npc_index;
	boolean isshowNpc_dialog;
	/**
	 * Indexed by npc_dialog_index. Entry 0 is empty and is never drawn, because the index is only
	 * 0 while the bubble is hidden.
	 */
	String str_npc[] = {"","这就是奖品中心么?","哇!这么多大奖","我好想要呢!"};
	int npc_dialog_index;//当前小妹说话的动画
	public List<MenuScrollBitmap> arr_menuScrollBitmap = new ArrayList<MenuScrollBitmap>();
	/**
	 * Unscaled start x per card; loadMenuRoomScrollBitmap multiplies it by real_scale.
	 */
	public float position_menuScroll_Startx[] = {120,310,500,690};
	public float position_menuScroll_scale[] = {0.5f,0.5f,1.0f,0.8f};
	public int position_menuScroll_alpha[]= {255,255,255,255};
	
	List<Daoju> list_shop_dj = new ArrayList<Daoju>();
	/**
	 * Set back to true by isMenuScrollBitmapAllMoveOver once every card has stopped.
	 */
	boolean isCanScroll = true;//是否能够滚动
	/**
	 * Prize index chosen on ACTION_DOWN. The gift form's submit handler reads it to know which
	 * price to deduct.
	 */
	int duijiang_index;
	/**
	 * The stamina chip currently flying. While it is non-null, onSingleTap ignores the back
	 * button.
	 */
	Chip_Type cur_chip_tili_move;
	
	public GameShopView(Context context) {
		loadRes();
		GameFengMianView.addControlMove();
	}
	
	/**
	 * Appends a chip only while the list is shorter than tili_max. The chip is placed in the next
	 * slot, so with 2 chips and real_scale 1, x is offset plus (30 + 72), which is 102.
	 */
	public static void addBlood(){
		int size = GameFengMianView.list_player_tili.size();
		if(size < ThreadTili.tili_max){
			Chip_Type bloodChip = new Chip_Type();
			float xx = DZPokerActivity.screen_offsetx + (30 + 36*size) * DZPokerActivity.real_scale;
			float yy = DZPokerActivity.screen_offsety + 454 * DZPokerActivity.real_scale;
			bloodChip.setBetStartXY(xx, yy);
			GameFengMianView.list_player_tili.add(bloodChip);
		}
	}
	/**
	 * Cancel and dismissal both keep the menu track. Only the positive button posts message 2.
	 */
	private void exitGame(Activity activity) {
		// Cancelling, back-dismissal and the negative button all just restart the background
		// music. Only the positive button leaves the screen.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("是否返回主菜单");
		builder.setNegativeButton(activity.getString(R.string.button_cacel), new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				DZPokerActivity.playMusic(DZPokerActivity.isPlayBgEffect,R.raw.buyangbj);
			}
		});
		builder.setPositiveButton(activity.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
				// Message 2 is the same message the on-screen back button posts from onSingleTap.
				DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(2);
			}
		});
		builder.setCancelable(true);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			public void onCancel(DialogInterface dialogInterface) {
				DZPokerActivity.playMusic(DZPokerActivity.isPlayBgEffect,R.raw.buyangbj);
			}
		});
		builder.show();
	}
	@Override
	public void draw(Canvas canvas, Paint paint) {

		// isGameloading is set by release, so no frame draws images after they are freed.
		if (isGameloading) {
			return;
		}
		canvas.save();
		// Limits drawing to the letterboxed game area. The draw order puts the map at the bottom,
		// then cards, bubble, player info, and finally the back button on top.
		canvas.clipRect(offsetx, offsety, DZPokerActivity.widthPixels
				- offsetx, DZPokerActivity.heightPixels - offsety);
		GameFengMianView.drawMap(canvas, paint);
		drawChoiceButton(canvas, paint);
		if(isshowNpc_dialog){
			drawNpc_dialog(canvas, paint);
		}
		GameFengMianView.drawGamePlayerInfo_ui_down(canvas, paint, true);
		drawBt(canvas, paint);
		canvas.restore();
	
	}
	
	/**
	 * When pressed, the button is drawn at alpha 125 and scale 1.1 with a new Paint each frame;
	 * otherwise it is drawn at normal size.
	 */
	public void drawBt(Canvas canvas,Paint paint){
		if(isTouchOK_mainmenu[3]){
			Paint pressedPaint = new Paint(); //得到画笔对象
			pressedPaint.setAlpha(125);
			bitmaps_mainMenu[12].paint(canvas, offsetx + 700 * DZPokerActivity.real_scale, offsety + 388 * DZPokerActivity.real_scale,3, 0, 1.1f, 1.1f, pressedPaint);
		}else{
			bitmaps_mainMenu[12].paint(canvas, offsetx + 700 * DZPokerActivity.real_scale, offsety + 388 * DZPokerActivity.real_scale,3);
		}
	}
	
	public void drawChoiceButton(Canvas canvas,Paint paint){
		drawChoice_item_bg(canvas, paint);
		bitmaps_mainMenu[14].paint(canvas, offsetx + 400 * DZPokerActivity.real_scale, offsety + 35 * DZPokerActivity.real_scale,3);
	}
	public void drawChoice_item_bg(Canvas canvas,Paint paint){
		// The panel is drawn before the tighter clip below, so only the cards are trimmed.
		bitmaps_mainMenu[0].paint(canvas,offsetx + 400 * DZPokerActivity.real_scale, offsety + 200 * DZPokerActivity.real_scale,3);
		canvas.save();
		// Insets the clip by 30 raw pixels on each side, without real_scale, so cards scrolling
		// past the edge are cut off.
		canvas.clipRect(offsetx + 30, offsety, DZPokerActivity.widthPixels
				- offsetx - 30, DZPokerActivity.heightPixels - offsety);
		for (int i = 0; i < arr_menuScrollBitmap.size(); i++) {
			MenuScrollBitmap menuScrollBitmap = arr_menuScrollBitmap.get(i);
			menuScrollBitmap.drawMenuEsImage(canvas);
			// Each card's movement advances once per drawn frame, so scroll speed depends on frame
			// rate.
			menuScrollBitmap.updateSystemMoveToEndx();//数据判断 滚动到最右边 或者左边
		}
		
		// The return value is ignored; the call is made only so isCanScroll becomes true once all
		// cards have stopped.
		isMenuScrollBitmapAllMoveOver();
		canvas.restore();
	
	}
	public void drawNpc_dialog(Canvas canvas,Paint paint){
		// Frames 1 and 2 go through the clipped paint overload at y 430, and frame 3 through
		// paint_real_scale at y 360. The bubble is only drawn while the index is 1 to 3, so the
		// minus 1 stays in range.
		if(npc_dialog_index == 1 || npc_dialog_index == 2){
			bitmaps_Npcdialog[npc_dialog_index-1].paint(canvas, 0, 0, bitmaps_Npcdialog[npc_dialog_index-1].getW(), bitmaps_Npcdialog[npc_dialog_index-1].getH(), 2,  offsetx + 50 * DZPokerActivity.real_scale, offsety + 430 * DZPokerActivity.real_scale, 1.0f, paint, 33);			
		}
		else
		bitmaps_Npcdialog[npc_dialog_index-1].paint_real_scale(canvas, offsetx + 50 * DZPokerActivity.real_scale, offsety + 360 * DZPokerActivity.real_scale,3, 0, 1.0f, 1.0f, paint);
		
		bitmaps_Npcdialog[3].paint_real_scale(canvas, offsetx + 200 * DZPokerActivity.real_scale, offsety + 380 * DZPokerActivity.real_scale,3, 0, 1.0f, 1.0f, paint);
		// Passing the full string length as the animation count shows the whole line of text.
		Tools.drawAni_MultiLineString(str_npc[npc_dialog_index].length(), canvas,paint, str_npc[npc_dialog_index], offsetx + 155 * DZPokerActivity.real_scale, offsety + 385 * DZPokerActivity.real_scale, 400 * DZPokerActivity.real_scale, Color.BLACK,15 * DZPokerActivity.real_scale);
	}
	
	
	/**
	 * Prize ids run from 2000 to 2003. Each call appends 4 more entries to list_shop_dj.
	 */
	public void initShopDj(){
		for(int i = 0 ;i < 4;i++){
			Daoju dj = new Daoju(i+2000);
			dj.setName(shop_dj[i]);
			dj.setUpdate_value(shop_dj_value[i]);
			
			list_shop_dj.add(dj);
		}
	}
	/**
	 * Reads the static screen offsets at call time, not the offsetx and offsety fields.
	 */
	public void initTouchRect(){
		for(int i  = 0; i < touch_rect.length;i++){
			touch_rect[i] = new RectF(touch_rect_position[i][0]*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, touch_rect_position[i][1]*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety,
					touch_rect_position[i][2]*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, touch_rect_position[i][3]*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety);
		}
	}
	/**
	 * Returns false at the first card still moving. An empty list counts as finished and sets
	 * isCanScroll.
	 */
	public boolean isMenuScrollBitmapAllMoveOver(){
		for(int i = 0; i < arr_menuScrollBitmap.size();i++){
			MenuScrollBitmap menu = arr_menuScrollBitmap.get(i);
			if(!menu.isScrolMoveOver){
				return false;
			}
		}
		isCanScroll = true;
		return true;
	}
	/**
	 * Tests the last card against x 100 times real_scale, and isMoveOverRightEnd tests the first
	 * card against 700. Both return false for an empty list.
	 */
	public boolean isMoveOverLeftEnd(){
		if(arr_menuScrollBitmap.size() > 0){
			MenuScrollBitmap menu = arr_menuScrollBitmap.get(arr_menuScrollBitmap.size()-1);
			if(menu.cur_positionx <= 100 * DZPokerActivity.real_scale){
				return true;
			}
		}
		return false;
	}
	public boolean isMoveOverRightEnd(){
		if(arr_menuScrollBitmap.size() > 0){
			MenuScrollBitmap menu = arr_menuScrollBitmap.get(0);
			if(menu.cur_positionx >= 700 * DZPokerActivity.real_scale){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Card i takes prize i, image bitmaps_dj[i] and start slot i, so list_shop_dj must not outgrow
	 * the parallel arrays. The other images are shared by every card.
	 */
	public void loadMenuRoomScrollBitmap(){
		for(int i = 0; i < list_shop_dj.size();i++){
			MenuScrollBitmap bitmap = new MenuScrollBitmap(list_shop_dj.get(i));
			bitmap.initData(bitmaps_dj[i], bitmaps_mainMenu[6], 
					GameFengMianView.bitmaps_playInfoUi[9], GameFengMianView.bitmaps_playInfoUi[5], bitmaps_mainMenu[7], 
					GameFengMianView.bitmaps_playInfoUi[11],GameFengMianView.bitmaps_playInfoUi[14] ,bitmaps_mainMenu[13], bitmaps_mainMenu[8],
					position_menuScroll_Startx[i] * DZPokerActivity.real_scale,position_menuScroll_alpha[i], position_menuScroll_scale[i]);
			arr_menuScrollBitmap.add(bitmap);
		}
	}
	@Override
	public void loadRes(){
		if (bitmaps_Npcdialog == null) {
			bitmaps_Npcdialog = new ESImage[file_dialog.length];
			for (int i = 0; i < bitmaps_Npcdialog.length; i++) {
				bitmaps_Npcdialog[i] = ESImage.CreateImage(DZPokerActivity.dzPokerActivity,"dialog/" + file_dialog[i] + ".png", 1.0f);
			}
		}
		if (bitmaps_dj == null) {
			bitmaps_dj = new ESImage[file_names_dj.length];
			for (int i = 0; i < bitmaps_dj.length; i++) {
				bitmaps_dj[i] = ESImage.CreateImage(DZPokerActivity.dzPokerActivity,"catchYang_item/" + file_names_dj[i] + ".png", DZPokerActivity.real_scale);
			}
		}
		if(bitmaps_mainMenu == null){
			bitmaps_mainMenu = new ESImage[file_names_mainMenu.length];
			for(int i = 0; i < bitmaps_mainMenu.length;i++){
				bitmaps_mainMenu[i] = ESImage.CreateImage(DZPokerActivity.dzPokerActivity,"catchYang/" + file_names_mainMenu[i] + ".png", DZPokerActivity.real_scale);
			}
		}
		
		// initShopDj must run before loadMenuRoomScrollBitmap, which loops over list_shop_dj. Both
		// need the images above and GameFengMianView.bitmaps_playInfoUi to be loaded already.
		initShopDj();
		loadMenuRoomScrollBitmap();
		isshowNpc_dialog = true;
		// The bubble opens on its first line, and ACTION_DOWN is ignored until it closes.
		npc_dialog_index = 1;
		initTouchRect();
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			exitGame(DZPokerActivity.dzPokerActivity);
		}
		// Returning true consumes every key, not only Back.
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
	
	/**
	 * Flags are checked in priority order, and only the first one set is handled and cleared. Flag
	 * 1 has no action.
	 */
	public void onSingleTap(){
		if(isTouchOK_mainmenu[0]){
			isTouchOK_mainmenu[0] = false;
			choice_index = 0;
		}else if(isTouchOK_mainmenu[1]){
			
		}else{
			// Back is ignored while a stamina chip is flying. The tap counter is bumped for
			// whichever game mode is active.
			if(isTouchOK_mainmenu[3] && cur_chip_tili_move == null){
				if(GameFengMianView.isGameModeOther)
					DZPokerActivity.cur_eachGameDataAni_instance._crazy_mode_button_back_touch_times++;
				else
					DZPokerActivity.cur_eachGameDataAni_instance._wujin_mode_button_back_touch_times++;
				
				isTouchOK_mainmenu[3] = false;
				DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(2);
			}else if(isTouchOK_mainmenu[5]){
				isTouchOK_mainmenu[5] = false;
				// A full stamina bar shows a message instead of opening the purchase dialog.
				if(DZPokerActivity.my_player.pl_tili == ThreadTili.tili_max){
					Toast.makeText(DZPokerActivity.dzPokerActivity, "体力已满,不用购买 ",Toast.LENGTH_SHORT).show();
				}else{
					// showDialogIndex picks which purchase dialog showDialog builds: 1, 2 or 3.
					DZPokerActivity.showDialogIndex = 1;
					DZPokerActivity.cur_eachGameDataAni_instance._mainmenu_tili_positive_button_touch_times++;
					DZPokerActivity.dzPokerActivity.showDialog(DZPokerActivity.dzPokerActivity);
				}
			}else if(isTouchOK_mainmenu[6]){
				isTouchOK_mainmenu[6] = false;
				DZPokerActivity.showDialogIndex = 2;

				DZPokerActivity.cur_eachGameDataAni_instance._mainmenu_coin_positive_button_touch_times++;
				DZPokerActivity.dzPokerActivity.showDialog(DZPokerActivity.dzPokerActivity);
			}else if(isTouchOK_mainmenu[7]){
				isTouchOK_mainmenu[7] = false;
				DZPokerActivity.cur_eachGameDataAni_instance._mainmenu_dia_positive_button_touch_times++;
				DZPokerActivity.showDialogIndex = 3;
				DZPokerActivity.dzPokerActivity.showDialog(DZPokerActivity.dzPokerActivity);

				
			}
		}
		
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// While the bubble shows, presses do nothing and only the release advances it.
			if(isshowNpc_dialog)
				return;
			
			for (int i = 0; i < arr_menuScrollBitmap.size(); i++) {
				MenuScrollBitmap menu = arr_menuScrollBitmap.get(i);
				//可升级 
				float temp_startx = offsetx + menu.cur_positionx + 50 * DZPokerActivity.real_scale - 16 * DZPokerActivity.real_scale;
				float temp_starty = offsety + menu.y_position * DZPokerActivity.real_scale + 30 * DZPokerActivity.real_scale - 16 * DZPokerActivity.real_scale;
				float temp_endx   = offsetx + menu.cur_positionx + 50 * DZPokerActivity.real_scale +  16 * DZPokerActivity.real_scale;
				float temp_endy   = offsety +menu.y_position * DZPokerActivity.real_scale + 30 * DZPokerActivity.real_scale +  16 * DZPokerActivity.real_scale;
				RectF UPDATE_RECT = new RectF(temp_startx, temp_starty, temp_endx, temp_endy);
				
				// A 140 by 50 box centered under the card at y_position plus 180.
				float temp_coin_start_x = offsetx + menu.cur_positionx - 70 * DZPokerActivity.real_scale;
				float temp_coin_start_y = offsety + menu.y_position * DZPokerActivity.real_scale  + 180 * DZPokerActivity.real_scale - 25 * DZPokerActivity.real_scale;
				float temp_coin_end_x   = offsetx + menu.cur_positionx + 70 * DZPokerActivity.real_scale;
				float temp_coin_end_y   = offsety + menu.y_position * DZPokerActivity.real_scale  + 180 * DZPokerActivity.real_scale + 25 * DZPokerActivity.real_scale;
				RectF coin_update_rect = new RectF(temp_coin_start_x, temp_coin_start_y, temp_coin_end_x, temp_coin_end_y);
				
				if (UPDATE_RECT.contains(x, y)) {
					DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
				}else if(coin_update_rect.contains(x, y)){
					DZPokerActivity.cur_eachGameDataAni_instance._coin_update_button_touch_times++;
					// With a 6800 price and a balance of 7000, the form opens. The deduction
					// happens only on submit.
					if(DZPokerActivity.my_player.player_ph_jiangjuan >= shop_dj_value[i]){
						duijiang_index = i;
						showDialog_get_gift(DZPokerActivity.dzPokerActivity);
					}else{
						Toast.makeText(DZPokerActivity.dzPokerActivity,"你的奖卷不足，暂时无法兑奖", Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Outside the other game mode, presses on rects 0 and 1 set no flag. Rect 4 is never
			// tested.
			if(touch_rect[0].contains(x, y) && !GameFengMianView.isGameModeOther || touch_rect[1].contains(x, y) && !GameFengMianView.isGameModeOther){
			}else if(touch_rect[3].contains(x, y)){
				DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
				isTouchOK_mainmenu[3] = true;
			}else if(touch_rect[5].contains(x, y)){
				DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
				isTouchOK_mainmenu[5] = true;
			}else if(touch_rect[6].contains(x, y)){
				DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
				isTouchOK_mainmenu[6] = true;
			}else if(touch_rect[7].contains(x, y)){
				DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
				isTouchOK_mainmenu[7] = true;
			}
			
		}
			break;
		case MotionEvent.ACTION_UP: {
			Log.e("11111", "222");
			if(isshowNpc_dialog){  //小妹关闭
				// Three releases take the index from 1 to 4, which resets it and closes the
				// bubble.
				npc_dialog_index ++ ;
				// The dialog opens on line 1; two releases show lines 2 and 3 and the third
				// resets the index and closes the dialog.
				if(npc_dialog_index > 3){
					npc_dialog_index = 0;
					isshowNpc_dialog = false;
				}
			}else{
				onSingleTap();
			}
			
		}
			break;
		}
	}

	@Override
	public void release() {
		// Set first so that draw stops before any image is freed.
		isGameloading = true;
		if(bitmaps_Npcdialog != null) {
			for (int i = 0; i < bitmaps_Npcdialog.length; i++) {
				if (bitmaps_Npcdialog[i] != null) {
					bitmaps_Npcdialog[i].freeImg();
				}
			}
		}
		if(bitmaps_dj != null) {
			for (int i = 0; i < bitmaps_dj.length; i++) {
				if (bitmaps_dj[i] != null) {
					bitmaps_dj[i].freeImg();
				}
			}
		}
		if(bitmaps_mainMenu != null) {
			for (int i = 0; i < bitmaps_mainMenu.length; i++) {
				if (bitmaps_mainMenu[i] != null) {
					bitmaps_mainMenu[i].freeImg();
				}
			}
		}
		for(int i = 0;i < arr_menuScrollBitmap.size();i++){
			MenuScrollBitmap menu = arr_menuScrollBitmap.get(i);
		}
		arr_menuScrollBitmap.clear();
	}
	/**
	 * Submit requires a name of 1 to 6 characters, a phone number of exactly 11 and an address of
	 * 1 to 30. On success it deducts the price of duijiang_index and sends the three fields joined
	 * with no separator after the feedback key. Closing the dialog by touching outside deducts
	 * nothing.
	 */
	public void showDialog_get_gift(Activity activity){
		final Dialog dia = new Dialog(activity,R.style.my_dialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.duigift, null);
		dia.setContentView(view);
		final EditText name_edit = (EditText)view.findViewById(R.id.edit_tx1);
		final EditText phonenumber_edit = (EditText)view.findViewById(R.id.edit_tx2);
		final EditText adress_edit = (EditText)view.findViewById(R.id.edit_tx3);
		
		Button bt_tijiao_regis = (Button)view.findViewById(R.id.bt_tijiao_regis);
		bt_tijiao_regis.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(name_edit.getText().toString().equals("") || name_edit.getText().toString().length() > 6){
					Toast.makeText(DZPokerActivity.dzPokerActivity, "名称输入有误",Toast.LENGTH_SHORT).show();
					return;
				}
				if(phonenumber_edit.getText().toString().equals("") || phonenumber_edit.getText().toString().length() != 11){
					Toast.makeText(DZPokerActivity.dzPokerActivity, "电话号码输入有误",Toast.LENGTH_SHORT).show();
					return;
				}
				if(adress_edit.getText().toString().equals("") || adress_edit.getText().toString().length() > 30){
					Toast.makeText(DZPokerActivity.dzPokerActivity, "地址长度输入有误",Toast.LENGTH_SHORT).show();
					return;
				}
				
				DZPokerActivity.my_player.player_ph_jiangjuan -= shop_dj_value[duijiang_index];
				String send_datastr = name_edit.getText().toString() + phonenumber_edit.getText().toString() + adress_edit.getText().toString() ;
				ChatClient.getSingleChatClient().sendMessage(CommandMap.User_Feedback_Key + send_datastr);
				dia.cancel();
				DZPokerActivity.soundPlay.play(SoundPlay.music_bt_buyang, 0, DZPokerActivity.isPlaySoundEffect);
				Toast.makeText(DZPokerActivity.dzPokerActivity, "恭喜你兑奖成功",Toast.LENGTH_SHORT).show();
			}
		});
		dia.setCanceledOnTouchOutside(true);
		Window window = dia.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		lp.x = 0;
		lp.y = 0;
		window.setAttributes(lp);
		dia.show();
	
	}
	
	
	/**
	 * Ids 0 to 3 map to item images, and any other id keeps the layout's image. The text is looked
	 * up by id and level, so both must be in range for daojuIntrodution. The window is sized to
	 * 40% of the screen width and 70% of its height.
	 */
	public void showItemDialog(Activity activity,Daoju daoju){
		final Dialog dia = new Dialog(activity,R.style.my_dialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.updateitemintroduction, null);
		dia.setContentView(view);
		DZPokerActivity.setAnimation(view);
		ImageView image_item = (ImageView)view.findViewById(R.id.image_item);
		if(daoju.daojuId == 0){
			image_item.setBackgroundResource(R.drawable.item3);
		}else if(daoju.daojuId == 1){
			image_item.setBackgroundResource(R.drawable.item5);
		}else if(daoju.daojuId == 2){
			image_item.setBackgroundResource(R.drawable.item1);
		}else if(daoju.daojuId == 3){
			image_item.setBackgroundResource(R.drawable.item4);
		}
		
		TextView textview_item = (TextView)view.findViewById(R.id.txview_item);
		textview_item.setText(Daoju.daojuIntrodution[daoju.daojuId][daoju.level]);
		
		Button bt_exit = (Button)view.findViewById(R.id.bt_exit);
		bt_exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dia.cancel();
			}
		});
		
		dia.setCanceledOnTouchOutside(true);
		Window window = dia.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		lp.x = 0;
		lp.y = 0;
		lp.width = (int) (DZPokerActivity.widthPixels * 0.4f);
		lp.height = (int) (DZPokerActivity.heightPixels * 0.7f);
		window.setAttributes(lp);
		dia.show();
	
	
	}
	/**
	 * Adds 5 stamina, capped at tili_max; for example 18 with a max of 20 becomes 20. addBlood
	 * runs 5 times, but each call stops adding once the list reaches the max.
	 */
	public void updateChanger_04_suceess(){
		DZPokerActivity.my_player.pl_tili += 5;
		if(DZPokerActivity.my_player.pl_tili >= ThreadTili.tili_max){
			DZPokerActivity.my_player.pl_tili = ThreadTili.tili_max;
		}
		for(int i = 0;i < 5;i++){
			addBlood();
		}
	}
	/**
	 * When the chip arrives it starts to grow. When it is marked deletable, the field is cleared,
	 * which unblocks the back button, and message 105 is posted.
	 */
	public void updateTiliEffect(Canvas canvas,Paint paint){
		if(cur_chip_tili_move != null){
			cur_chip_tili_move.drawBetMove(canvas, paint);
			if(cur_chip_tili_move.isMoveOver && !cur_chip_tili_move.isChangebig){
				cur_chip_tili_move.initChangeBig();
			}
			if(cur_chip_tili_move.isCandelete){
				cur_chip_tili_move = null;
				DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(105);
			}
		}
	}
	/**
	 * Needs at least one chip, because an empty list makes get(-1) throw. It removes the last
	 * chip, sends it toward the back button at 700, 388, lowers stamina (not below 0) and restarts
	 * the refill timer.
	 */
	public void updateTiliMove(){
		int size = GameFengMianView.list_player_tili.size();
		Chip_Type bloodChip = GameFengMianView.list_player_tili.get(size - 1);
		bloodChip.setMoveSpeed(25 * DZPokerActivity.real_scale);
		bloodChip.setBetEndXY(offsetx + 700 * DZPokerActivity.real_scale, offsety + 388 * DZPokerActivity.real_scale);
		bloodChip.initDistance();
		bloodChip.initSpeedXY();
		cur_chip_tili_move = bloodChip;
		GameFengMianView.list_player_tili.remove(size - 1);
		DZPokerActivity.my_player.pl_tili--;
		GameFengMianView.player_tili_add_time = ThreadTili.tili_add_time;
		if(DZPokerActivity.my_player.pl_tili <= 0){
			DZPokerActivity.my_player.pl_tili = 0;
		}
	}
}
