/*
 * Draws and drives the game's main menu and its egg-smashing screen on one canvas, in design
 * coordinates scaled by real_scale and shifted by the screen offsets. draw runs every frame and
 * picks the egg screen or the menu from isshowEggUi. onTouchEvent marks buttons on ACTION_DOWN and
 * acts on them on ACTION_UP, except egg taps, which run at once. An egg tap picks a reward id from
 * cumulative percentage tables, then animates a hammer, a glow and flying reward images before
 * crediting DZPokerActivity.my_player. Ranking, login, registration and prize dialogs are plain
 * Android Dialogs that talk to the server through the shared ChatClient. loadRes must run before
 * any drawing.
 */
package com.fenvania.taoniu;

import static com.dravadex.mobile.catchYang.DZPokerActivity.heightPixels;
import static com.dravadex.mobile.catchYang.DZPokerActivity.real_scale;
import static com.dravadex.mobile.catchYang.DZPokerActivity.screen_offsetx;
import static com.dravadex.mobile.catchYang.DZPokerActivity.screen_offsety;
import static com.dravadex.mobile.catchYang.DZPokerActivity.widthPixels;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.belsanex.android.ahelper.APaymentUnity;
import com.vo.CatchSheepQualifyingInfo;
import com.vo.CatchSheepQualifyingReward;
import com.vo.PlayerInfo;
import com.vo.SingleGoodsNum;
import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.dravadex.mobile.catchYang.R;
import com.ralbetra.connected.ChatClient;
import com.ralbetra.connected.CommandMap;
import com.ralbetra.gamingmodel.Chip_Type;
import com.ralbetra.gamingmodel.CoinEffect;
import com.ralbetra.gamingmodel.EggImageMoveEffect;
import com.ralbetra.gamingmodel.Eggs;
import com.ralbetra.gamingmodel.EggsBitmap;
import com.ralbetra.gamingmodel.PaoPaoEffect;
import com.ralbetra.gamingmodel.StringEffect;
import com.ralbetra.specialbitmaputil.ESImage;
import com.ralbetra.util.Const;
import com.ralbetra.util.TimeTask;
import com.ralbetra.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameFengMianView  extends  SuperView{
	
	
	
	/**
	 * Cumulative draw table built from egg_rate by get_eggs_item_flush_rate_from_DW_disctance.
	 * Entry [egg][column] holds a half-open range {start, end} in percent. It stays null until the
	 * egg screen is first opened, and getEggsItem reads it, so no draw can happen before that
	 * point.
	 */
	public static int[][][] eggs_item_flush_rate_from_DW_disctance;
	/**
	 * Set to true when a challenge button in the offline ranking finds no stored id and password
	 * and opens the login dialog instead.
	 */
	public static boolean isRerisFrom_ph;
	
	/**
	 * Horizontal tilt offset in design units. The sensor listener from addControlMove keeps it
	 * within [-30, 30], and drawMap shifts the two moving background layers by it.
	 */
	static float map1_x;
	/**
	 * Copies of the activity's screen offsets, taken once when the class is initialised. Later
	 * changes to DZPokerActivity.screen_offsetx or screen_offsety do not reach these fields,
	 * although initTouchRect and parts of drawEggUi read the activity fields directly.
	 */
	static float offsetx=DZPokerActivity.screen_offsetx;
	static float offsety=DZPokerActivity.screen_offsety;
	
	/**
	 * False when the menu starts the mode behind touch_rect[0], which sends handler message 102.
	 * True for the mode behind touch_rect[11], which sends message 105.
	 */
	public static boolean isGameModeOther;
	
	/**
	 * Screen-space hit boxes that initTouchRect builds from touch_rect_position. Both arrays hold
	 * 22 entries and share indexes, so a new button needs a row there and a slot here.
	 */
	RectF[] touch_rect=new RectF[22];
	/**
	 * Pressed flags, set on ACTION_DOWN and consumed on ACTION_UP. The draw methods also read them
	 * to show a pressed button at 1.1x scale with alpha 125. Flag indexes follow the button, not
	 * touch_rect: touch_rect[2] sets flag 3 and touch_rect[3] sets flag 4.
	 */
	public static boolean[] isTouchOk=new boolean[12];
	/**
	 * Asset names that loadRes loads into the matching ESImage arrays in the same order. Every
	 * numeric image index in the draw code, such as bitmaps_main[22] or bitmaps_eggs[8], depends
	 * on this order, so entries may only be appended.
	 */
	public static String[] file_names_npc={"n4","n5","n6","npc_dialog","w5","wnatto"};
	public static String[] file_names_main={"login06","login08","login01","login04","login03","login02","logo","menu01","rukou","music","sound",
		"music1","sound1","gamepause2","bangzhu13","bangzhu2","bangzhu4","rukou1","gamepause5","guang_ph","paihang","lishimaxscore","liwu","zhaowo","egg_biaoqian",
		"zhaegg","duijiang"
		};
	public static String[] file_names_map={"yang2","yang3","yang16","yang17"};
	/**
	 * loadRes loads the last entry of this list from the catchYang_item folder and every other
	 * entry from catchYang.
	 */
	public static String[] file_names_playInfoUi={"login05","login07","login09","login10","login11","login12","login13","login14","login15","login16","max",
		"yang4","yang10","yang11","ph16","shop_jj_50","power","item2"
		};
	public static String[] file_names_eggs={"egg1","egg2","egg3","egg4","egg5","egg6","egg7","egg8","egg9","egg21","egg31","egg41","egg51","egg61","yingzi"};
	
	/**
	 * Speaker, bubble and figure images for the NPC talk, loaded at scale 1 and drawn through
	 * paint_real_scale.
	 */
	public ESImage[] bitmaps_Npcdialog;
	/**
	 * The map and bottom-bar images are static because drawMap and drawGamePlayerInfo_ui_down are
	 * static. release frees only the three instance arrays, so these two stay loaded for the next
	 * view.
	 */
	public static ESImage[] bitmaps_map;
	public ESImage[] bitmaps_main;
	public ESImage[] bitmaps_eggs;
	public static ESImage[] bitmaps_playInfoUi;
	private Paint  my_paint;
	private Canvas canvas;
	public static boolean isGameMode_tiaozhan;
	public static boolean is_Changerin=false;
	
	/**
	 * Stamina icons, one per point of pl_tili, built by initPlayerTili and drawn by the static
	 * bottom-bar method. A size of exactly 5 switches the countdown text to the full badge.
	 */
	public static List<Chip_Type> list_player_tili = new ArrayList<Chip_Type>();
	
	/**
	 * Selects which left panel the menu shows: 0 mode buttons and scores, 1 options, 2 play
	 * records, 3 animated help, 4 about text. The back button (touch_rect[5]) returns every other
	 * state to 0.
	 */
	public int choice_states=0;
	/**
	 * Frame counters for the help panel. The image index steps every 8 frames through the cycle
	 * that drawChoice_kuang defines.
	 */
	int help_bangzhuIndex=0;
	int help_bangzhuIndexCount=0;
	
	/**
	 * Seconds that getString formats as minutes and seconds for the stamina refill and the
	 * challenge cooldown. 300 prints as 05:00.
	 */
	public static int player_tili_add_time=300;
	public static int player_tiaozhan_cd_time=300;
	
	/**
	 * Centres of the right-hand menu buttons in design units. drawGameSet uses the first three
	 * rows.
	 */
	public static final float[][] set_position={{753,25},{753,95},{753,165},{753,235}};
	/**
	 * Breathing animation for bitmaps_main[4]. initYangScale sets the step to (1.03 - 1) / 20 =
	 * 0.0015, so updateYangScale takes about 20 frames to grow and about 20 to shrink.
	 */
	public float  yang_scale_max= 1.03f,yang_scale_min=1f,yang_cur_scale=1f,scaleTimes=20;
	public float addVerScale=0f;
	boolean isYangChangeBig=true;//当前羊高度是否在增高
	/**
	 * Per-item motion passed to setPW_move_speed during a 10-draw. Item i of list_item_10_type
	 * uses row i, and a 10-draw keeps at most 10 items, so 10 rows cover every case.
	 */
	public final static int[][] eggs_10_type_pw_movexy={
		                                                {5,-40},{-10,-40},{-10,-20},{5,-40},{10,-40},{10,-20},
		                                                 {10,-20},{-10,-40},{-10,-20},{-10,-20}};
	
	
	/**
	 * Coins flying after a purchase. drawCharge_move_coin draws them and credits each one as it
	 * arrives.
	 */
	public List<CoinEffect> list_charge_coin=new ArrayList<CoinEffect>();
	/**
	 * Chains the purchase dialogs. A landing type 0 coin sends handler message 300 only while this
	 * is 0, and a landing type 2 coin sends 302 only while it is 1. The charge1 buttons set it to
	 * 1, and the charge2 buttons set it back to -1.
	 */
	public int charge_one_step=-1;
	

	// 每种蛋各奖励类型的出现概率（百分比）
	public static final int[][] egg_rate={{9, 15, 20, 15, 5, 0, 5, 1, 0, 0, 0, 0, 0, 0, 0, 30, 0, 0, 0, 0, 0, 0, 0, 0, 0},
		                                  {15, 5, 5, 5, 5, 0, 10, 10, 0, 0, 5, 0, 0, 0, 0, 20, 20, 0, 0, 0, 0, 0, 0, 0, 0},
		                                  {10, 0, 0, 0, 5, 0, 15, 10, 10, 0, 5, 0, 0, 0, 0, 0, 15, 15, 0, 0, 0, 5, 5, 0, 0},
		                                  {15, 25, 0, 0, 0, 0, 10, 10, 0, 0, 0, 0, 0, 0, 0, 20, 10, 5, 5, 0, 0, 0, 0, 0, 0},
		                                  {10, 10, 10, 0, 10, 5, 0, 0, 10, 10, 0, 0, 0, 0, 0, 0, 10, 10, 10, 5, 0, 0, 0, 0, 0}
		                                  };
	
	/**
	 * Reward id from the latest draw, or 0 for nothing. After a 10-draw it holds only the tenth
	 * draw, which may be 0, and that is the value sendToNet then reports.
	 */
	int get_item_type;
	
	/**
	 * Egg centres in design units, 150 apart. initFiveEggs places the sprites at the same points,
	 * and touch_rect 15-19 are 120-unit-wide boxes centred on them; for egg 0, {40,170,160,310}
	 * has its centre at x 100.
	 */
	public static final float[][] five_eggs_position={{100,240},{250,240},{400,240},{550,240},{700,240}};
	
	
	

	/**
	 * Delays the second gift bubble. drawGiftBoxEffect creates paopao_gift_other when this timer
	 * runs out, then sets the timer to null, so that happens only once per view.
	 */
	TimeTask timer_gift_update=new TimeTask(2500L);

	public Dialog dia_paihang_npc;
	/**
	 * Holds the latest ranking dialog, online or local. The ranking button ignores taps while it
	 * is showing, and updatePaiHangList binds new adapters against it.
	 */
	public Dialog dia_paihang;
	
	int npc_dialog_index=0;
	boolean isShowNpc=false;
	
	/**
	 * While non-null, onTouchEvent ignores every touch. On menu frames draw advances it; when it
	 * runs out, draw clears it and sends handler message 4000.
	 */
	public TimeTask timer_ui_stop;
	/**
	 * Set to true right after the online ranking dialog is shown. It is set to false when leaving
	 * through touch_rect[20] or the dialog's redeem image, both of which send message 106.
	 */
	public static boolean isCanUpdateTimer_stop;
	
	
	
	
	/**
	 * Queue of reward texts. Only the head is visible, and removing it reveals the next one. A
	 * non-empty queue blocks every new draw in onTouchEvent.
	 */
	List<StringEffect> list_egg_str_effect=new ArrayList<StringEffect>();
	
	/**
	 * Single-draw reward images, each flying in two legs: a short rise, then a flight to the
	 * matching counter. The reward is credited when the flight is deleted.
	 */
	List<EggImageMoveEffect> list_egg_move_jiangli=new ArrayList<EggImageMoveEffect>();
	
	/**
	 * The five egg sprites, indexed 0-4 like five_eggs_position. Egg taps and drawEggUi read them
	 * by index, so initFiveEggs must fill the list before the egg screen is used.
	 */
	List<EggsBitmap> list_egg=new ArrayList<EggsBitmap>();//五个蛋
	
	
	
	/**
	 * The spray of images for a 10-draw. They are created with type -2 and credit nothing, because
	 * the 10-draw credits at draw time. The egg moves to state 2 when the last one is removed.
	 */
	List<CoinEffect> list_egg_10chou_coin=new ArrayList<CoinEffect>();//10连抽items
	
	
	
	
	/**
	 * Set on ACTION_DOWN over the egg button. The following ACTION_UP turns it into opening the
	 * egg screen.
	 */
	boolean isTouchEggBt;//是否点了蛋

	/**
	 * Hammer rotation in degrees. While striking it grows by 25 per frame, and the swing ends once
	 * it passes 90, which takes four frames (25, 50, 75, 100).
	 */
	float chuizhi_angel;
	
	
	
	boolean ischuizhi_right=true;
	int ischuizhi_rightCount;
	/**
	 * Hammer position in design units. (80, 100) is the idle spot it returns to after every
	 * strike.
	 */
	float chuizi_positionx=80;
	float chuizi_positiony=100;
	/**
	 * Hammer state: 0 for idle bobbing, 1 for striking. The two fields below hold these values.
	 */
	int chuizi_states=0;
	int chuizhi_states_nomral=0;
	int chuizhi_states_attack=1;

	/**
	 * Egg (0-4) that the current draw belongs to. Indexes 3 and 4 are the 10-draws, which the code
	 * tests as eggs_index > 2.
	 */
	int eggs_index;
	/**
	 * Fixed rows for the offline ranking. PhAdapter_local always shows exactly 10 rows, so both
	 * arrays must keep 10 entries.
	 */
	public static int[] ph_local_scoreMax={10000,9000,8000,5000,4000,3500,3000,2500,2000,1000};
	public static String[] ph_local_name={"啤酒兑咖啡的苦涩","其實、很在乎","談不來就ouT","呐伤、尔给德","扯淡。那些伤","連回憶都破滅","切掉回忆的画面",
		                                  "欲说无语","伤、仍在继续","为寂寞，买单"};
	/**
	 * Reward object for the latest item. get_str_egg_jianli and addMove_eggs_jiangli read its
	 * amount, so it must be set before either is called. It is null after an empty single draw.
	 */
	Eggs cur_egg;
	
	
	/**
	 * Draw prices, checked and deducted in onTouchEvent. The labels in str_eggs_value repeat these
	 * numbers as text, so a price change needs both edits.
	 */
	int expand_coin_eggs=1000;
	int expand_dimond_eggs=200;
	int expand_shengzi_number_eggs=99;
	
	int expand_coin_10_eggs=8666;
	int expand_dimond_10_eggs=1888;
	
	/**
	 * Scrolling notice text. str_egg_gg_x moves it left 5 units per frame inside the clip from 200
	 * to 600.
	 */
	String str_eggs_gonggao;
	
	
	float str_egg_gg_x;
	float str_egg_gg_y;
	float str_eggs_gonggao_length;
	
	
	/**
	 * Gift bubbles over the mode buttons. The second one exists only after timer_gift_update has
	 * run out.
	 */
	PaoPaoEffect  paopao_gift;
	PaoPaoEffect  paopao_gift_other;
	
	
	/**
	 * Non-zero reward ids from the latest 10-draw, in draw order. Empty draws are dropped, so the
	 * list holds between 0 and 10 ids.
	 */
	List<Integer> list_item_10_type=new ArrayList<Integer>();
	
	
	
	
	/**
	 * Static switch between the egg screen and the menu, read by both draw and onTouchEvent. It is
	 * set on ACTION_UP of the egg button and cleared by touch_rect[21].
	 */
	static boolean isshowEggUi;
	
	/**
	 * Rows for PhAdapter. Entry i of list_csqli and entry i of list_plinfo must describe the same
	 * player, and list_plinfo must be at least as long as list_csqli.
	 */
	public List<CatchSheepQualifyingInfo>  list_csqli=new ArrayList<CatchSheepQualifyingInfo>();
	public List<PlayerInfo> list_plinfo=new ArrayList<PlayerInfo>();
	/**
	 * The player's own ranking entry. PhAdapter matches rows to it by nickname. The *_two fields
	 * are set to the opponent when a challenge is sent.
	 */
	public static PlayerInfo cur_tz_player_one_PlayerInfo;
	public static PlayerInfo cur_tz_player_two_PlayerInfo;
	
	
	/**
	 * The player's own ranking record. PhAdapter compares every row's ranking with it, and
	 * get_ph_jiangli_String reads its section level and ranking.
	 */
	public static CatchSheepQualifyingInfo cur_tz_player_one_csqli;
	
	public static CatchSheepQualifyingInfo cur_tz_player_two_csqli;
	
	/**
	 * Spin of the glow on the ranking button. It turns 5 degrees per frame and wraps at 360, so
	 * one full turn takes 72 frames.
	 */
	float cur_ph_guang_angel;
	
	/**
	 * Daily reward table. get_ph_jiangli_String searches it by section level and ranking.
	 */
	public List<CatchSheepQualifyingReward> list_reward=new ArrayList<CatchSheepQualifyingReward>();
	
	
	String[] npc_str_dialog={
			"妹子，哥对你一见钟情,做我女朋友吧!",
			"好啊~人家正想找个能送我iphone6的男朋友呢!",
			"哥就1个肾,换了shen6,谁给你幸福?",
			"玩《天天捕羊》这个游戏，轻轻松松拿iphone送女友,这都不知道?",
			"明白了!美女,你等哥带iphone回来娶你",
			"算你有良心,带上这些作案工具,开始游戏吧!",
			"亲爱的，听说金蛋里面有好多钻石！加油把它们砸出来吧！",
			"我等你拿着钻石项链来娶我哦！",			
	};
	
	
	/**
	 * Labels for the records panel. _player_jiluData holds the value for the same index and is
	 * refilled from my_player on the ACTION_UP that handles flag 2.
	 */
	public String[] str_player_jiluData={"捕羊总数","被羊顶到","被狼袭击","成功躲避","成功抓狼",
			                                   "连击次数","升级次数","捕羊成功率","最高积分","最高连击","游戏时间","移动距离"};
	public int[] _player_jiluData={111,111,12,12,13,14,14,15,15,1,1,1};
	
	
	/**
	 * Egg titles drawn on the sign above each egg. Index i matches egg i.
	 */
	public String[] str_eggs={"大金蛋","钻石彩蛋","疯狂的蛋蛋","金蛋10连抽","彩蛋10连抽"};
	/**
	 * Price labels. Index 2 embeds player_buy_shenzi_number as it was when the view was
	 * constructed, so that label does not follow later spending.
	 */
	public String[] str_eggs_value={"1000/次","200/次",DZPokerActivity.my_player.player_buy_shenzi_number+"/99","8666/次","1888/次"};
	



	/**
	 * Hit boxes as {left, top, right, bottom} in design units. Rows 0 and 11 are the mode buttons,
	 * 1-3 the right-hand menu, 5 back, 6-8 the stamina, coin and diamond plus buttons, 9-10 music
	 * and sound, 12 the control toggle, 13 ranking, 14 the egg button, 15-19 the eggs, 20 the
	 * message-106 entry and 21 the egg-screen exit.
	 */
	public float[][] touch_rect_position={{46,194,294,260},{730,0,776,50},{730,70,776,120},{730,140,776,190},{730,210,776,260},{24,10,136,70},
		{257, 434, 297, 474},{447, 434, 487, 474},{586, 434, 626, 474},{58, 198, 138,278},{205, 198, 285,278},{46, 293, 294,359},{75, 300, 255,370},{700, 330, 770,400},
		{565, 310, 685,430},{40, 170, 160,310},{190, 170, 310,310},{340, 170, 460,310},{490, 170, 610,310},{640, 170, 760,310},{450,310,570,430},{670, 10, 790, 70}
	};
	
	

	/**
	 * Status line of the latest ranking dialog. It shows either the ready text or the cooldown
	 * time.
	 */
	public TextView tx_tiaozhan_state;
	/**
	 * List view of the latest ranking dialog. updatePaiHangList rebinds it, and it stays null
	 * until some ranking dialog has been shown.
	 */
	ListView ph_listview;
	
	
	
	private PhAdapter adapter;
	private PhAdapter_local adapter_local;

	
	Dialog dia_help;
	
	
	Dialog dia_resLogin;
	
	
	
	
	/**
	 * Queues a flying coin from (x, y) to (ex, ey) in design units. drawCharge_move_coin draws it
	 * every frame and, on arrival, credits it by type: 0 for coins, 1 for pl_jifen, 2 for
	 * diamonds. moveSpeed goes to CoinEffect unchanged.
	 */
	public void addCoin(ESImage[] bit,float x,float y,float ex,float ey,float moveSpeed,int type){
		
		CoinEffect coin_i = new CoinEffect(bit,moveSpeed,type);
		 coin_i.setStartxy(x, y);
		 coin_i.setStates(1);
		 coin_i.setEndxy(ex, ey);
		 list_charge_coin.add(coin_i);
	}
	
	/**
	 * Queues one image of the 10-draw spray. Unlike addCoin, it passes speed -1, sets no end
	 * point, and supplies the per-item motion through setPW_move_speed instead.
	 */
	public void addCoin_10_lianchou(ESImage[] bit,float x,float y,float pw_movex,float pw_movey,int type){
		
		CoinEffect coin_i = new CoinEffect(bit,-1,type);
		 coin_i.setStartxy(x, y);
		 coin_i.setPW_move_speed(pw_movex, pw_movey);
		list_egg_10chou_coin.add(coin_i);
	}
	
	
	
	/**
	 * Starts leg 0 of a single-draw reward flight. The amount comes from cur_egg, so cur_egg must
	 * already hold the drawn reward. drawEggUi later either starts leg 1 or deletes the effect,
	 * depending on type.
	 */
	public void addMove_eggs_jiangli(ESImage bit,float x,float y,float moveX,float moveY,int type){
		EggImageMoveEffect move_effect = new EggImageMoveEffect(bit,cur_egg.getItemNumber());
		 move_effect.setStartxy(x, y);
		 move_effect.setEndxy(moveX, moveY);
		 move_effect.setMoveStep(0);
		 move_effect.setType(type);
		 move_effect.initMoveData();
		list_egg_move_jiangli.add(move_effect);
	}
	
	/**
	 * Maps the drawn reward id to an image and credit type. Ids 1-2 are diamonds (type 1), 3-6 are
	 * coins (type 0) and 16-21 are tickets (type 2). Ids 7-15 and 22-25 stay type -1 and credit
	 * nothing on landing.
	 */
	public void addMove_eggs_total(){
		ESImage move_eggs= null;
		int type=-1;
		if(get_item_type==1||get_item_type==2){
			move_eggs=bitmaps_playInfoUi[12];
			type=1;
		}else if(get_item_type==3||get_item_type==4||get_item_type==5||get_item_type==6){
			move_eggs=bitmaps_playInfoUi[11];
			type=0;
		}else if(get_item_type==7||get_item_type==8||get_item_type==9||get_item_type==10){
			// Ids 7-10 show the item image but keep type -1. Their effect, raising item levels,
			// runs through updatePlayerDataFromEggs when drawEggUi removes the image.
			move_eggs=bitmaps_playInfoUi[16];
		}else if(get_item_type==11||get_item_type==12||get_item_type==13||get_item_type==14||get_item_type==15||get_item_type>=22){
			move_eggs=bitmaps_playInfoUi[15];	
		}else if(get_item_type==16||get_item_type==17||get_item_type==18||get_item_type==19||get_item_type==20){
			move_eggs=bitmaps_playInfoUi[14];
			type=2;
		}else if(get_item_type==21){
			move_eggs=bitmaps_playInfoUi[14];
			type=2;
		}
		// Starts 20 units and ends 45 units above the struck egg's centre, so leg 0 is a 25-unit
		// rise. Prizes (ids 11-15 and 22-25) show the prize image with type -1.
		addMove_eggs_jiangli(move_eggs,five_eggs_position[eggs_index][0], five_eggs_position[eggs_index][1]-20,five_eggs_position[eggs_index][0], five_eggs_position[eggs_index][1]-45, type);
	}	
	
	
	/**
	 * Snapshots coins, diamonds, rope count and the four item levels into their _temp fields.
	 * onTouchEvent calls it when the egg screen opens, before any draw can change those values.
	 */
	public void setPlayer_attributeTemp(){
		DZPokerActivity.my_player.player_Coin_Bet_temp=DZPokerActivity.my_player.player_Coin_Bet;
		DZPokerActivity.my_player.pl_diamond_temp=DZPokerActivity.my_player.pl_diamond;
		DZPokerActivity.my_player.player_buy_shenzi_number_temp=DZPokerActivity.my_player.player_buy_shenzi_number;
		DZPokerActivity.my_player.getCoinItem().level_temp=DZPokerActivity.my_player.getCoinItem().level;
		DZPokerActivity.my_player.getShouTaoItem().level_temp=DZPokerActivity.my_player.getShouTaoItem().level;
		DZPokerActivity.my_player.getLifeItem().level_temp=DZPokerActivity.my_player.getLifeItem().level;
		DZPokerActivity.my_player.getJiFenItem().level_temp=DZPokerActivity.my_player.getJiFenItem().level;
	}
	
	// 把各奖励的概率换算成 [起点, 终点) 的累计区间
	public void get_eggs_item_flush_rate_from_DW_disctance(){
		// One range per reward column, each starting where the previous one ended. For row 0, ids
		// 1-4 get [0,9), [9,24), [24,44) and [44,59). A zero-rate id gets an empty range, such as
		// [64,64) for id 6, which no draw can match. The table is rebuilt every time the egg
		// screen opens.
		eggs_item_flush_rate_from_DW_disctance=new int[egg_rate.length][][];
		for(int i=0;i<eggs_item_flush_rate_from_DW_disctance.length;i++){
			eggs_item_flush_rate_from_DW_disctance[i]=new int[egg_rate[i].length][2];
			for(int j=0;j<eggs_item_flush_rate_from_DW_disctance[i].length;j++){

				if(j==0){
					eggs_item_flush_rate_from_DW_disctance[i][j][0]=0;
					eggs_item_flush_rate_from_DW_disctance[i][j][1]=egg_rate[i][j];
				}else{
					eggs_item_flush_rate_from_DW_disctance[i][j][0]=eggs_item_flush_rate_from_DW_disctance[i][j-1][1];
					eggs_item_flush_rate_from_DW_disctance[i][j][1]=eggs_item_flush_rate_from_DW_disctance[i][j][0]+egg_rate[i][j];
				}
			}
		}	
	}
	

	/**
	 * Reports a draw to the server only while a channel exists. Offline draws are still applied
	 * locally, and nothing is kept to send later.
	 */
	public void sendToNet(int eggsIndex,int type){
		if(ChatClient.getSingleChatClient().getMyChannelFuture()!=null){
			// Sent as JSON such as {"eggsIndex":1,"type":16}: the egg struck and the reward id drawn.
			HashMap map=new HashMap();
			map.put("eggsIndex",eggsIndex);
			map.put("type",type);
			String egg_info = JSON.toJSONString(map,SerializerFeature.WriteMapNullValue);
			// The command id is put directly in front of the JSON text, with no separator.
			ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.Catch_Sheep_Smash_Egg_Request)+egg_info);
		}
	}
	
	
	/**
	 * Opens one of three purchase-result dialogs chosen by layout id. It cannot be cancelled, so a
	 * button must be pressed. In each layout both buttons do the same thing. charge flies a coin
	 * to the coin counter. charge1 flies a diamond to the diamond counter and sets charge_one_step
	 * to 1, so the landing sends message 302. charge2 resets the step and sends message 301.
	 */
	public void showChargeUi(Activity atc,int index){
		final Dialog dia = new Dialog(atc,R.style.my_dialog);  
		 LayoutInflater inflater = LayoutInflater.from(atc);  
         View dlgview = inflater.inflate(index, null);   	
         dia.setContentView(dlgview);
         dia.setCancelable(false);
         dia.setCanceledOnTouchOutside(false);
         DZPokerActivity.setAnimation(dlgview);
		 Button bt_quick = ((Button)dlgview.findViewById(R.id.bt_quick));
		 Button bt_get = ((Button)dlgview.findViewById(R.id.bt_get));
		 if(index==R.layout.charge){
			 bt_quick.setOnClickListener(new OnClickListener() {
				 @Override
				 public void onClick(View v) {
					 dia.cancel();

					addCoin(new ESImage[]{bitmaps_playInfoUi[11]},400,240, 330, 450, 500,0);
				 }
			
			 });
			 bt_get.setOnClickListener(new OnClickListener() {
				 @Override
				 public void onClick(View v) {
					 dia.cancel();

					addCoin(new ESImage[]{bitmaps_playInfoUi[11]},400,240, 330, 450, 500,0);
				 }
			
			 });
			 
		 }else if(index==R.layout.charge1){

			 bt_quick.setOnClickListener(new OnClickListener() {
				 @Override
				 public void onClick(View v) {
					 dia.cancel();
					 charge_one_step=1;
					addCoin(new ESImage[]{bitmaps_playInfoUi[12]},400,240, 515, 450, 50,2);
				 }
			
			 });
			 bt_get.setOnClickListener(new OnClickListener() {
				 @Override
				 public void onClick(View v) {
					  dia.cancel();
					  charge_one_step=1;
					addCoin(new ESImage[]{bitmaps_playInfoUi[12]},400,240, 515, 450, 50,2);
				 }
			
			 });
		 }else if(index==R.layout.charge2){
			
			 bt_quick.setOnClickListener(new OnClickListener() {
				 @Override
				 public void onClick(View v) {
					 dia.cancel();
					 charge_one_step=-1;
					 DZPokerActivity.soundPlay.play(28, 0, DZPokerActivity.isPlaySoundEffect);
					 DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(301);
				 }			
			 });
			 bt_get.setOnClickListener(new OnClickListener() {
				 @Override
				 public void onClick(View v) {
					 dia.cancel();
					 charge_one_step=-1;
					 DZPokerActivity.soundPlay.play(28, 0, DZPokerActivity.isPlaySoundEffect);
					 DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(301);
				 }			
			 });
		 }
		 Window dlgWindow = dia.getWindow();
		 LayoutParams lp = dlgWindow.getAttributes();
		 dlgWindow.setGravity(Gravity.CENTER);
         lp.x = 0; 
         lp.y = 0; 
         // The dialog is a 280 dp square, converted to pixels by Tools.applyDPFloat.
         lp.width = (int)Tools.applyDPFloat(atc, 280); // 宽度
         lp.height = (int)Tools.applyDPFloat(atc, 280); // 高度

         // 把属性设置给窗体
         dlgWindow.setAttributes(lp);
         dia.show();				
	}
	
	
	/**
	 * Rebuilds the five egg sprites at x = 100 + i * 150 and y = 240, the same points as
	 * five_eggs_position. Sprite i uses images i+1 and i+9 plus the shared images 6 and 7, so
	 * bitmaps_eggs must be loaded first.
	 */
	public void initFiveEggs(){
		list_egg.clear();
		
		for(int i=0;i<5;i++){
			EggsBitmap egg=new EggsBitmap();
			egg.setData(bitmaps_eggs[i+1],bitmaps_eggs[i+9],bitmaps_eggs[6], bitmaps_eggs[7], 100+i*150, 240);
			list_egg.add(egg);
		}
		initEggsGonggao();//初始化公告
	}
	
	
	/**
	 * Applies a reward by id. With isAddItem true, coin (3-6), diamond (1-2) and ticket (16-21)
	 * amounts are added at once, as 10-draws need. With false they are skipped, because the flying
	 * image credits them on landing. Item ids 11-15 and 22-25 open the prize form, and ids 7-10
	 * raise item levels, whatever isAddItem says.
	 */
	public void updatePlayerDataFromEggs(Eggs egg,boolean isAddItem){
		if((egg.getId()>=11&&egg.getId()<=15)||(egg.getId()>=22&&egg.getId()<=25)){//物品
			showDialog_get_gift( DZPokerActivity.dzPokerActivity);
		}else if(egg.getId()==3||egg.getId()==4||egg.getId()==5||egg.getId()==6){
			if(isAddItem)
				DZPokerActivity.my_player.player_Coin_Bet+=(long)egg.getItemNumber();
		}else if(egg.getId()==1||egg.getId()==2){
			if(isAddItem)
				DZPokerActivity.my_player.pl_diamond+=(long)egg.getItemNumber();
		}else if(egg.getId()==7||egg.getId()==8||egg.getId()==9||egg.getId()==10){
			// Ids 7-10 lift each of the four items to at least level id - 5, which is 2 to 5. For
			// example, id 9 with a level-2 coin item calls update_dj twice. Items already at or
			// above the target are left alone. The loop relies on update_dj raising level.
			if(DZPokerActivity.my_player.getCoinItem().level<egg.getId()-5){
				while(DZPokerActivity.my_player.getCoinItem().level<egg.getId()-5){
					DZPokerActivity.my_player.getCoinItem().update_dj();
				}
			}
			if(DZPokerActivity.my_player.getShouTaoItem().level<egg.getId()-5){
				while(DZPokerActivity.my_player.getShouTaoItem().level<egg.getId()-5){
					DZPokerActivity.my_player.getShouTaoItem().update_dj();
				}
			}
			if(DZPokerActivity.my_player.getLifeItem().level<egg.getId()-5){
				while(DZPokerActivity.my_player.getLifeItem().level<egg.getId()-5){
					DZPokerActivity.my_player.getLifeItem().update_dj();
				}
			}
			if(DZPokerActivity.my_player.getJiFenItem().level<egg.getId()-5){
				while(DZPokerActivity.my_player.getJiFenItem().level<egg.getId()-5){
					DZPokerActivity.my_player.getJiFenItem().update_dj();
				}
			}
		}else if(egg.getId()==16||egg.getId()==17||egg.getId()==18||egg.getId()==19||egg.getId()==20||egg.getId()==21){
			if(isAddItem){
				Log.e("奖卷10连抽", "奖卷增加");
				DZPokerActivity.my_player.player_ph_jiangjuan+=(long)egg.getItemNumber();
			}
				
		}

	}
	
	/**
	 * Parses 'id*count' pairs separated by commas; for example '101*20,107*5' gives (101,20) and
	 * (107,5). Null or empty input gives an empty list. An entry with no '*' throws
	 * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
	 */
	public List<SingleGoodsNum> getRewardGoodsInfo(String rewardGoods){
		List<SingleGoodsNum> list=new ArrayList<SingleGoodsNum>();
		//4*1,5*3,6*1
		if(rewardGoods!=null&&!rewardGoods.equals("")){
			if(rewardGoods.indexOf(",")<0){
				String single_good=rewardGoods.split("\\*")[0];
				String single_good_num=rewardGoods.split("\\*")[1];
				SingleGoodsNum sgn= new SingleGoodsNum();
				sgn.setGoodsId(Integer.parseInt(single_good));
				sgn.setGoodsNum(Integer.parseInt(single_good_num));
				list.add(sgn);
			}else{
				String[] all_good_siglegs=rewardGoods.split(",");
				int length=all_good_siglegs.length;
				for(int i=0;i<length;i++){
					String single=all_good_siglegs[i];
					String single_good=single.split("\\*")[0];
					String single_good_num=single.split("\\*")[1];
					SingleGoodsNum sgn= new SingleGoodsNum();
					sgn.setGoodsId(Integer.parseInt(single_good));
					sgn.setGoodsNum(Integer.parseInt(single_good_num));
					list.add(sgn);
				}
			}
		}
		return list;
	}
	
  /**
   * Builds the daily reward text for the player's current section level and ranking from
   * list_reward. If several rows match, the last one wins; no match gives an empty string. Only
   * goods 101 and 107 are shown: '101*20,107*5' becomes 20 with the diamond label followed by 5
   * with the ticket label. Other ids are skipped. cur_tz_player_one_csqli must be set.
   */
  public String get_ph_jiangli_String(){
	  String jiangli_string="";
	  StringBuffer sb_str= new StringBuffer();
	  List<SingleGoodsNum> list_SingleGoodsNum= new ArrayList<SingleGoodsNum>();
	  int curRanking=cur_tz_player_one_csqli.getRanking();
	  int curLevel=cur_tz_player_one_csqli.getSectionLevel();
	  for(int i=0;i<this.list_reward.size();i++){
		  CatchSheepQualifyingReward cqr=this.list_reward.get(i);
		  if(cqr.getSectionLevel().intValue()==curLevel&&cqr.getRanking().intValue()==curRanking){
			  jiangli_string=cqr.getRewardGoods();
		  }
	  }
	  if(!jiangli_string.equals("")){
		  list_SingleGoodsNum=this.getRewardGoodsInfo(jiangli_string);
		  for(int i=0;i<list_SingleGoodsNum.size();i++){
			  SingleGoodsNum  sgn_one=list_SingleGoodsNum.get(i);
			  if(sgn_one.getGoodsId()==101){
				  sb_str.append(sgn_one.getGoodsNum()+"钻石");
			  }else if(sgn_one.getGoodsId()==107){
				  sb_str.append(sgn_one.getGoodsNum()+"奖卷");		
			  }
		  }
	  }
	  return sb_str.toString();	  
  }
	  
	
	
	
	/**
	 * Makes one stamina icon per point of pl_tili at x = 30 + i * 36, the same slots where
	 * drawGamePlayerInfo_ui_down paints the five empty frames. The coordinates are given already
	 * scaled to screen pixels.
	 */
	public void initPlayerTili(){
		list_player_tili.clear();
		for(int i=0;i<DZPokerActivity.my_player.pl_tili;i++){
			Chip_Type  coin_one=new Chip_Type();
			coin_one.setBitMap(bitmaps_playInfoUi[1]);
			coin_one.setBetStartXY(offsetx+(30+i*36)*real_scale, offsety+454*real_scale);
			list_player_tili.add(coin_one);
		}	
	}
	
	
	
	/**
	 * Resets the notice to start at the right clip edge, x 600 and y 70, so it scrolls in from the
	 * right each time the egg screen opens.
	 */
	public void initEggsGonggao(){
		Paint tp= new Paint();
		str_eggs_gonggao="猛戳彩蛋，好礼送不停";
		str_egg_gg_x=600;
		str_egg_gg_y=70;
		// The width is measured at the drawn size, in design units. It only decides when the
		// scroll wraps around.
		tp.setTextSize(22);
		str_eggs_gonggao_length=tp.measureText(str_eggs_gonggao);
	}
	
	public void initYangScale(){
		addVerScale=(yang_scale_max-yang_scale_min)/scaleTimes;
	}
	
	/**
	 * Uses bitmaps_main[22], so bitmaps_main must be loaded first; loadRes calls this only after
	 * loading.
	 */
	public void initPaoPao_gift(){
		paopao_gift = new PaoPaoEffect(bitmaps_main[22]);
		paopao_gift.setPosition(50, 320);
	}
	
	
	/**
	 * Returns the reward id (column + 1) whose range holds the random number, or 0 when no range
	 * does. For egg 0, a draw of 50 falls in [44,59) at column 3 and gives id 4, a coin reward.
	 * Row 2 of egg_rate adds up to 95, so for the third egg draws of 95-99 match nothing and
	 * return 0.
	 */
	public int getEggsItem(int eggsIndex){
		int return_index=0;
		
		int len=eggs_item_flush_rate_from_DW_disctance[eggsIndex].length;
		// One draw in 0..99 against the cumulative intervals, which end at 100.
		int rand = Tools.getRandomInt(0,99);
		for(int i=0;i<len;i++){
			
			if(rand>=eggs_item_flush_rate_from_DW_disctance[eggsIndex][i][0]&&rand<eggs_item_flush_rate_from_DW_disctance[eggsIndex][i][1]){
				return_index=i+1;
				break;
			}	
		}		
		return return_index;
	}
	
	
	
	
	
	/**
	 * Moves the hammer over the tapped egg and starts the strike. drawChuizhi finishes the strike
	 * and starts timer_show_guang, which then reveals the reward.
	 */
	public void setChuizi(float x,float y){
		chuizi_positionx=x;
		chuizi_positiony=y;
		chuizi_states=chuizhi_states_attack;
		chuizhi_angel=0;		
	}

	/**
	 * In the idle state the hammer bobs 5 units per frame and reverses whenever the frame count
	 * mod 8 is 4; starting from y 100 it swings between about 80 and 120. In the strike state the
	 * angle grows by 25 per frame. Once it passes 90, the hit sound plays, the hammer returns to
	 * idle at (80, 100), and the glow timer that drawEggUi waits on starts.
	 */
	public void drawChuizhi(Canvas canvas,Paint paint){
		if(chuizi_states==chuizhi_states_nomral){
			bitmaps_eggs[0].paint(canvas, offsetx+chuizi_positionx*real_scale, offsety+chuizi_positiony*real_scale, 33,chuizhi_angel,0.5f,0.5f,paint);
			if(ischuizhi_rightCount%8==4){
				ischuizhi_right=!ischuizhi_right;
			}
			if(ischuizhi_right){
				chuizi_positiony+=5;
			}else{
				chuizi_positiony-=5;
			}
			ischuizhi_rightCount++;
			// Wraps the bob counter at 2000 so it stays small.
			if(ischuizhi_rightCount>2000)
				ischuizhi_rightCount=0;
			
		}else if(chuizi_states==chuizhi_states_attack){
			bitmaps_eggs[0].paint(canvas, offsetx+chuizi_positionx*real_scale, offsety+chuizi_positiony*real_scale, 33,chuizhi_angel,0.8f,0.8f,paint);
			chuizhi_angel+=25;
			if(chuizhi_angel>90){
				chuizi_states=chuizhi_states_nomral;
				
				DZPokerActivity.soundPlay.play(30, 0, DZPokerActivity.isPlaySoundEffect);
				chuizhi_angel=0;
				chuizi_positionx=80;
				chuizi_positiony=100;
				timer_show_guang= new TimeTask(1);
			}
		}
	}
	
	public void drawGiftBoxEffect(Canvas canvas,Paint tp){		
		if(paopao_gift!=null){
			paopao_gift.drawPaoPaoEffect(canvas, tp);
		}
		
		// This timer advances only while the gift bubbles are drawn, which happens only in menu
		// panel 0.
		if(timer_gift_update!=null){
			timer_gift_update.updateTimeRunning();
			if(timer_gift_update.isTimeOver()){
				timer_gift_update=null;
				paopao_gift_other= new PaoPaoEffect(bitmaps_main[23]);
				paopao_gift_other.setPosition(90, 296);
			}	
		}
		
		if(paopao_gift_other!=null){
			paopao_gift_other.drawPaoPaoEffect(canvas, tp);
		}
		
	}
	/**
	 * Draws the purchase coins and removes at most one finished coin per frame, because of the
	 * break, crediting it by type. A landed type 0 coin sends message 300 only while
	 * charge_one_step is 0. A landed type 2 coin sends 302 only while it is 1.
	 */
	public void drawCharge_move_coin(Canvas canvas,Paint tp){
		for(int i=0;i<list_charge_coin.size();i++){
			CoinEffect coin=list_charge_coin.get(i);
			coin.drawCoin(canvas, tp);
			if(coin.isCandelete){
				list_charge_coin.remove(i);
				if(coin.type==0){
					DZPokerActivity.my_player.player_Coin_Bet+=coin.coinNumber;
					if(charge_one_step==0){
						DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(300);
					}
				}else if(coin.type==1){
					DZPokerActivity.my_player.pl_jifen+=coin.coinNumber;
				}else if(coin.type==2){
					DZPokerActivity.my_player.pl_diamond+=coin.coinNumber;
					if(charge_one_step==1){
						DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(302);
					}
				}
				DZPokerActivity.soundPlay.play(28, 0, DZPokerActivity.isPlaySoundEffect);
				i--;
				break;
			}
		}		
		
		
	}
	
	/**
	 * Removes at most one finished spray image per frame. When the last one is gone, the egg moves
	 * to state 2. The images themselves credit nothing.
	 */
	public void draw_egg_10Lianchou_items(Canvas canvas,Paint tp){
		for(int i=0;i<list_egg_10chou_coin.size();i++){
			CoinEffect coin=list_egg_10chou_coin.get(i);
			coin.drawCoin(canvas, tp);
			if(coin.isCandelete){
				list_egg_10chou_coin.remove(i);	
				if(list_egg_10chou_coin.size()==0){
					list_egg.get(eggs_index).setStates(2);
				}		
				i--;
				break;
			}
		}			
	}
	
	/**
	 * Runs the egg screen every frame. It draws shadows, eggs, signs, prices, the 10-draw spray,
	 * the hammer and the notice. When the glow timer ends it decides whether anything was won: if
	 * nothing, the egg goes to state 2; otherwise it goes to state 1 and the reward images start.
	 * Last come the text queue and the single-draw flights, which credit on landing, and then the
	 * exit button.
	 */
	public void drawEggUi(Canvas canvas,Paint tp){

		
		for(int i=0;i<5;i++){
			bitmaps_eggs[14].paint(canvas, DZPokerActivity.screen_offsetx+five_eggs_position[i][0]*real_scale, DZPokerActivity.screen_offsety+300*real_scale, 3);
			list_egg.get(i).drawBitmap(canvas, tp);
			Paint paint= new Paint();
			paint.setTextAlign(Paint.Align.CENTER);
			bitmaps_main[24].paint(canvas, DZPokerActivity.screen_offsetx+five_eggs_position[i][0]*real_scale, DZPokerActivity.screen_offsety+150*real_scale, 3);//牌子
			Tools.drawTextString(canvas, paint, str_eggs[i], offsetx+five_eggs_position[i][0]*real_scale, offsety+145*real_scale, Color.WHITE, real_scale*16);
			// For the price icons, eggs 0 and 3 use the coin-counter image, eggs 1 and 4 the
			// diamond-counter image, and egg 2 the item image at 0.2 scale.
			if(i==0||i==3){
				bitmaps_playInfoUi[11].paint(canvas, DZPokerActivity.screen_offsetx+(five_eggs_position[i][0]-25)*real_scale, DZPokerActivity.screen_offsety+155*real_scale,3,0,0.5f,0.5f,tp);
			}else if(i==1||i==4){
				bitmaps_playInfoUi[12].paint(canvas, DZPokerActivity.screen_offsetx+(five_eggs_position[i][0]-25)*real_scale, DZPokerActivity.screen_offsety+155*real_scale,3,0,0.5f,0.5f,tp);
			}else if(i==2){
				bitmaps_playInfoUi[17].paint(canvas, DZPokerActivity.screen_offsetx+(five_eggs_position[i][0]-25)*real_scale, DZPokerActivity.screen_offsety+155*real_scale,3,0,0.2f,0.2f,tp);
			}
			Tools.drawTextString(canvas, paint,str_eggs_value[i] , offsetx+(five_eggs_position[i][0]+12)*real_scale, offsety+160*real_scale, Color.WHITE, real_scale*16);					
		}
		
		draw_egg_10Lianchou_items(canvas, tp);
		
		drawChuizhi(canvas, tp);
		drawStringEggsGongGao(canvas,tp);
		// drawChuizhi starts this timer when the strike ends. The reveal below runs once, on the
		// frame the timer ends. The glow image is drawn on every frame the timer exists, including
		// that last one.
		if(timer_show_guang!=null){
			timer_show_guang.updateTimeRunning();
			if(timer_show_guang.isTimeOver()){
				timer_show_guang=null;
				boolean isFlush;
				// For 10-draws (eggs 3 and 4), a win means at least one non-zero id was kept. For
				// single draws it means get_item_type is non-zero.
				if(eggs_index>2){
					if(list_item_10_type.size()>0){
						isFlush=true;
					}else{
						isFlush=false;
					}
				}else{
					if(get_item_type>0){
						isFlush=true;
					}else{
						isFlush=false;
					}
				}
				if(!isFlush){
					list_egg.get(eggs_index).setStates(2);
				}else{
					list_egg.get(eggs_index).setStates(1);
					
					Log.e("eggs_index======", ""+eggs_index);
					if(eggs_index>2){//10连抽
						list_egg_10chou_coin.clear();
						Log.e("list_item_10_type.size()=10连抽==", ""+list_item_10_type.size());
						// Creates one spray image per kept item, with the image chosen by id
						// range. Ids outside 1-21 use the coin-counter image here. Every image
						// starts at the egg's centre.
						for(int i=0;i<list_item_10_type.size();i++){	
							int item_type=list_item_10_type.get(i);
							ESImage   bit_coin;
							if(item_type==1||item_type==2){
								bit_coin=bitmaps_playInfoUi[12];
							}else if(item_type==3||item_type==4||item_type==5||item_type==6){
								bit_coin=bitmaps_playInfoUi[11];
							}else if(item_type==7||item_type==8||item_type==9||item_type==10){
								bit_coin=bitmaps_playInfoUi[16];
							}else if(item_type==11||item_type==12||item_type==13||item_type==14||item_type==15){
								bit_coin=bitmaps_playInfoUi[15];
							}else if(item_type==16||item_type==17||item_type==18||item_type==19||item_type==20||item_type==21){
								bit_coin=bitmaps_playInfoUi[14];
							}else {
								bit_coin=bitmaps_playInfoUi[11];
							}
							
							
							addCoin_10_lianchou(new ESImage[]{bit_coin}, five_eggs_position[eggs_index][0], five_eggs_position[eggs_index][1], eggs_10_type_pw_movexy[i][0], eggs_10_type_pw_movexy[i][1], -2);
							DZPokerActivity.soundPlay.play(31, 0, DZPokerActivity.isPlaySoundEffect);
						}
						
						
					}else{
						addMove_eggs_total();
						DZPokerActivity.soundPlay.play(31, 0, DZPokerActivity.isPlaySoundEffect);
					}


				}
			}
			ESImage img_guang = bitmaps_eggs[8];
			img_guang.paint(canvas, DZPokerActivity.screen_offsetx+five_eggs_position[eggs_index][0]*real_scale, DZPokerActivity.screen_offsety+five_eggs_position[eggs_index][1]*real_scale, 3,0,1,1,tp);
		}
		
		// Only one finished text is removed per frame. The next text becomes visible through
		// isCanShow, which a 10-draw cleared for every text but the first.
		for(int i=0;i<list_egg_str_effect.size();i++){
			StringEffect str_effect=list_egg_str_effect.get(i);
			str_effect.drawEffect(canvas, tp);
			if(str_effect.isCandelete){
				list_egg_str_effect.remove(i);		
				if(list_egg_str_effect.size()>0){

					list_egg_str_effect.get(0).isCanShow=true;
				}
				i--;
				break;
			}
		}
		
		
		
		// When leg 0 ends, type -1 rewards (items and prizes) are deleted at once and the egg goes
		// to state 2. Every other type starts leg 1 at speed 30 toward its counter at y 450: coins
		// to x 330, diamonds to 515, tickets to 655. When leg 1 ends, the effect is deleted.
		for(int i=0;i<list_egg_move_jiangli.size();i++){
			EggImageMoveEffect move_effect=list_egg_move_jiangli.get(i);
			move_effect.drawCoin(canvas, tp);
			if(move_effect.isMoveOver){
				if(move_effect.getMoveStep()==0){
					if(move_effect.type==-1){
						move_effect.isCandelete=true;
						list_egg.get(eggs_index).setStates(2);
					}else{
						move_effect.setMoveStep(1);
						move_effect.setMoveSpeed(30);
						move_effect.setStartxy(move_effect.getcur_x(), move_effect.getcur_y());
						if(move_effect.type==0){
							move_effect.setEndxy(330, 450);
						}else if(move_effect.type==1){
							move_effect.setEndxy(515, 450);
						}else if(move_effect.type==2){
							move_effect.setEndxy(655, 450);
						}	
						move_effect.initMoveData();
						list_egg.get(eggs_index).setStates(2);
					}
				}else if(move_effect.getMoveStep()==1){
					move_effect.isCandelete=true;
				}

			}
			// On deletion the effect's amount is credited by type. Then updatePlayerDataFromEggs
			// runs with false, so only the non-amount effects apply: item levels for ids 7-10 and
			// the prize form for ids 11-15 and 22-25.
			if(move_effect.isCandelete){
				
				
				if(move_effect.type==0){					
					DZPokerActivity.my_player.player_Coin_Bet+=move_effect.coinNumber;					
				}else if(move_effect.type==1){					
					DZPokerActivity.my_player.pl_diamond+=move_effect.coinNumber;					
				}else if(move_effect.type==2){				
					DZPokerActivity.my_player.player_ph_jiangjuan+=move_effect.coinNumber;					
				}	
				
				
				updatePlayerDataFromEggs(cur_egg,false);	

				list_egg_move_jiangli.remove(i);
				i--;
				break;
			}
		}		
		
		bitmaps_main[7].paint(canvas, offsetx+730*real_scale, offsety+40*real_scale, 3);
		
	}
	/**
	 * Draws the notice over a black band inside a clip from x 200 to 600, then moves it 5 units
	 * left. It wraps back to 600 once its right end passes 200; a text 220 units wide, for
	 * example, wraps at x = -20. The save and restore calls keep the clip from affecting later
	 * drawing.
	 */
	public void drawStringEggsGongGao(Canvas canvas,Paint paint){
		canvas.save();
		canvas.clipRect(offsetx+200*real_scale, offsety+30*real_scale, offsetx+600*real_scale, offsety+100*real_scale);
		paint.setColor(Color.BLACK);
		canvas.drawRect(offsetx+200*real_scale, offsety+40*real_scale, offsetx+600*real_scale, offsety+80*real_scale, paint);
		Tools.drawTextString(canvas, paint, str_eggs_gonggao, offsetx+str_egg_gg_x*real_scale,offsety+ str_egg_gg_y*real_scale, Color.WHITE, real_scale*22);
		str_egg_gg_x-=5;
		if(str_egg_gg_x<=200-str_eggs_gonggao_length)
			str_egg_gg_x=600;
		canvas.restore();
	}
	
	public boolean isConnectNet(Context ac)
    {
    	 return  Tools.isNetworkAvailable(ac); 
    }
	
	
	
	TimeTask timer_show_guang;
	/**
	 * Loads images and layout first, so the view can draw at once. When returning from a ranking
	 * challenge, it clears the flag; online it re-requests rewards, server time and rankings, and
	 * offline it opens the local ranking. A first visit starts the opening NPC talk.
	 */
	public GameFengMianView(Context ac) {
		loadRes();
		if(isGameMode_tiaozhan){//是从排行榜挑战场景中挑战归来
			isGameMode_tiaozhan=false;
			if(ChatClient.getSingleChatClient().getMyChannelFuture()!=null){
				ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.Catch_Sheep_Qualifying_Get_Reward));
				ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.System_Time_key));
				ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.Catch_Sheep_Qualifying_Ranking_Request));
			}else{
				showPaiHangUi_local(DZPokerActivity.dzPokerActivity);
			}
		}
		
		if(DZPokerActivity.isfirstGoToGame){
			isShowNpc=true;
		}
		
	}

	

	/**
	 * Touches are ignored while is_Changerin is set, a stop timer runs or a payment is active.
	 * ACTION_DOWN records which button was hit, except on the egg screen, where a draw runs at
	 * once. ACTION_UP acts on the recorded flags, so a press counts only if its flag survives
	 * until the release.
	 */
	@Override
	public void onTouchEvent(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		if(is_Changerin)
			return;
		if(this.timer_ui_stop!=null)
			return;
		
		if(DZPokerActivity.isCanChargePay)
			return;
		
		switch(event.getAction()){
		      case MotionEvent.ACTION_DOWN:
		    	  if(isShowNpc){
		    		  return;
		    	  }
		    	  // With no stored id and no stored password, any tap sends message 104 to the
		    	  // activity and nothing else happens.
		    	  if(DZPokerActivity.my_player.player_main_id.equals("")&&DZPokerActivity.my_player.player_pass_word.equals("")){
		    		  DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(104);
		    		  return;
		    	  }
		    	  // On the egg screen every tap returns at the end of this block, so none of the
		    	  // menu buttons below can fire.
		    	  if(isshowEggUi){
		    		  
		    		  if(touch_rect[15].contains(x,y)){//金蛋1次抽
		    			  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    			  EggsBitmap egg1=list_egg.get(0);
		    			  // A new draw is refused while reward texts are still queued. This stops
		    			  // a second draw from overwriting cur_egg, eggs_index and get_item_type
		    			  // mid-animation.
		    			  if(list_egg_str_effect.size()==0){
		    				  // Every draw follows the same order: charge the price, set the egg
		    				  // to state 5, start the hammer, draw the reward, queue its text,
		    				  // report to the server. cur_egg is assigned before the text is built
		    				  // because get_str_egg_jianli reads it.
		    				  if(DZPokerActivity.my_player.player_Coin_Bet>=expand_coin_eggs){
			    				if(egg1.getStates()==0){
			    					DZPokerActivity.my_player.player_Coin_Bet=DZPokerActivity.my_player.player_Coin_Bet-expand_coin_eggs;
			    					egg1.setStates(5);
			    					setChuizi(40, 260);
			    					eggs_index=0;
			    					get_item_type=getEggsItem(eggs_index);
			    					Log.e("get_item_type===", ""+get_item_type);
			    					// An empty draw still costs the price and still reaches
			    					// sendToNet with type 0. The glow step then moves the egg
			    					// straight to state 2.
			    					if(get_item_type==0){
			    						cur_egg=null;
			    						GameMainMenuView.addshowToast(DZPokerActivity.dzPokerActivity,"抱歉，蛋里什么也没有，试试其它的彩蛋吧");
			    					}else{
			    						cur_egg = new Eggs(get_item_type);
			    						egg1.isHaveJiangji=true;
			    						StringEffect se= new StringEffect(get_str_egg_jianli(get_item_type), -1, 20);
			    						se.setStartPosition(five_eggs_position[eggs_index][0], 240);
			    						list_egg_str_effect.add(se);
			    					}
			    					sendToNet(eggs_index, get_item_type);
			    				}else{
			    					GameMainMenuView.addshowToast(DZPokerActivity.dzPokerActivity,"新的彩蛋正在空运中，请稍候......");
			    				}	
			    			}else{
			    				GameMainMenuView.addshowToast(DZPokerActivity.dzPokerActivity,"你的金币不足");
			    			}		    				  
		    			  }
		    			  
		    		  }else if(touch_rect[16].contains(x,y)){//钻石蛋1此抽
		    			  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    			  EggsBitmap egg2=list_egg.get(1);
		    			  if(list_egg_str_effect.size()==0){
		    				  if(DZPokerActivity.my_player.pl_diamond>=expand_dimond_eggs){
			    				if(egg2.getStates()==0){
			    					DZPokerActivity.my_player.pl_diamond=DZPokerActivity.my_player.pl_diamond-expand_dimond_eggs;
			    					egg2.setStates(5);
			    					eggs_index=1;
			    					setChuizi(190, 260);					
			    					get_item_type=getEggsItem(eggs_index);
			    					if(get_item_type==0){
			    						cur_egg=null;
			    						GameMainMenuView.addshowToast(DZPokerActivity.dzPokerActivity,"抱歉，蛋里什么也没有，试试其它的彩蛋吧");
			    					}else{
			    						cur_egg = new Eggs(get_item_type);
			    						StringEffect se= new StringEffect(get_str_egg_jianli(get_item_type), -1, 20);
			    						se.setStartPosition(five_eggs_position[eggs_index][0], 240);
			    						list_egg_str_effect.add(se);
			    						egg2.isHaveJiangji=true;
			    					}
			    					sendToNet(this.eggs_index, get_item_type);
			    				}else{
			    					GameMainMenuView.addshowToast(DZPokerActivity.dzPokerActivity,"新的彩蛋正在空运中，请稍候......");
			    				}
			    			}else{
			    				Toast.makeText(DZPokerActivity.dzPokerActivity, "你的钻石不足", Toast.LENGTH_SHORT).show();
			    			}
		    			  }
		    		  }else if(touch_rect[17].contains(x,y)){//疯狂蛋
		    			  EggsBitmap egg3=list_egg.get(2);
		    			  if(list_egg_str_effect.size()==0){
		    				  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    				  if(DZPokerActivity.my_player.player_buy_shenzi_number>=expand_shengzi_number_eggs){
			    				if(egg3.getStates()==0){
			    					DZPokerActivity.my_player.player_buy_shenzi_number=DZPokerActivity.my_player.player_buy_shenzi_number-expand_shengzi_number_eggs;
			    					egg3.setStates(5);
			    					eggs_index=2;
			    					setChuizi(340, 260);
			    					get_item_type=getEggsItem(eggs_index);
			    					if(get_item_type==0){
			    						cur_egg=null;
			    						GameMainMenuView.addshowToast(DZPokerActivity.dzPokerActivity,"抱歉，蛋里什么也没有，试试其它的彩蛋吧");
			    					}else{
			    						cur_egg = new Eggs(get_item_type);
			    						StringEffect se= new StringEffect(get_str_egg_jianli(get_item_type), -1, 20);
			    						se.setStartPosition(five_eggs_position[eggs_index][0], 240);
			    						list_egg_str_effect.add(se);
			    						egg3.isHaveJiangji=true;
			    					}
			    					sendToNet(this.eggs_index, get_item_type);			    					
			    				}else{
			    					GameMainMenuView.addshowToast(DZPokerActivity.dzPokerActivity,"新的彩蛋正在空运中，请稍候......");
			    				}
			    			}else{
			    				GameMainMenuView.addshowToast(DZPokerActivity.dzPokerActivity,"你的购买绳子数量不足");
			    			}  
		    			  }

		    		  }else if(touch_rect[18].contains(x,y)){//金蛋10连抽
		    			  EggsBitmap egg4=list_egg.get(3);
		    			  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    			  if(list_egg_str_effect.size()==0){
		    				  if(DZPokerActivity.my_player.player_Coin_Bet>=expand_coin_10_eggs){
			    				if(egg4.getStates()==0){
			    					DZPokerActivity.my_player.player_Coin_Bet=DZPokerActivity.my_player.player_Coin_Bet-expand_coin_10_eggs;
			    					egg4.setStates(5);
			    					eggs_index=3;
			    					list_item_10_type.clear();
			    					setChuizi(490, 260);
			    					
			    					// Ten draws against row 3. Zeros are dropped, so the spray and
			    					// the text queue may hold fewer than ten entries.
			    					for(int k=0;k<10;k++){
			    						get_item_type=getEggsItem(eggs_index);
				    					if(get_item_type!=0){
				    						list_item_10_type.add(get_item_type);
					    				}	
			    					}
			    					Log.e("list_item_10_type.size()===", ""+list_item_10_type.size());
			    					if(list_item_10_type.size()==0){//出0的时候
			    						GameMainMenuView.addshowToast(DZPokerActivity.dzPokerActivity,"抱歉，蛋里什么也没有，试试其它的彩蛋吧");
			    					}else{
			    						// Every kept item is credited here at once, with isAddItem
			    						// true, and only the first text is visible; drawEggUi
			    						// reveals the rest one by one. cur_egg is reassigned for
			    						// each item so each text shows its own amount.
			    						for(int m=0;m<list_item_10_type.size();m++){
			    							cur_egg = new Eggs(list_item_10_type.get(m));
			    							StringEffect se= new StringEffect(get_str_egg_jianli(list_item_10_type.get(m)), -1, 20);
				    						se.setStartPosition(400, 400);
				    						se.moveSpeed=5;
				    						list_egg_str_effect.add(se);
				    						if(m>0){
				    							se.isCanShow=false;
				    						}				    						
				    						
				    						updatePlayerDataFromEggs(cur_egg,true);
			    						}				    						
				    						egg4.isHaveJiangji=true;
				    				 }
			    					 // Reports only the last of the ten draws, which is what
			    					 // get_item_type still holds.
			    					 sendToNet(this.eggs_index, get_item_type);			    					
				    			}else{
				    				GameMainMenuView.addshowToast(DZPokerActivity.dzPokerActivity,"新的彩蛋正在空运中，请稍候......");
				    			}
				    		}else{
			    				Toast.makeText(DZPokerActivity.dzPokerActivity, "你的金币数量不足", Toast.LENGTH_SHORT).show();
			    			} 			    				  
		    			  }
		    		  }else if(touch_rect[19].contains(x,y)){//彩蛋10连抽
		    			  EggsBitmap egg5=list_egg.get(4);
		    			  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    			  if(list_egg_str_effect.size()==0){
		    				  if(DZPokerActivity.my_player.pl_diamond>=expand_dimond_10_eggs){
			    				if(egg5.getStates()==0){
			    					DZPokerActivity.my_player.pl_diamond=DZPokerActivity.my_player.pl_diamond-expand_dimond_10_eggs;
			    					egg5.setStates(5);
			    					eggs_index=4;
			    					list_item_10_type.clear();
			    					setChuizi(640, 260);
			    					for(int k=0;k<10;k++){
			    						get_item_type=getEggsItem(eggs_index);
				    					if(get_item_type!=0){
				    						list_item_10_type.add(get_item_type);
				    					}
			    					}
			    					Log.e("list_item_10_type.size()===", ""+list_item_10_type.size());
			    					if(list_item_10_type.size()==0){//10连抽没有
			    						GameMainMenuView.addshowToast(DZPokerActivity.dzPokerActivity,"抱歉，蛋里什么也没有，试试其它的彩蛋吧");
			    					}else{
			    						for(int m=0;m<list_item_10_type.size();m++){
			    							cur_egg = new Eggs(list_item_10_type.get(m));
			    							StringEffect se= new StringEffect(get_str_egg_jianli(list_item_10_type.get(m)), -1, 20);
				    						se.setStartPosition(400, 400);
				    						se.moveSpeed=5;
				    						list_egg_str_effect.add(se);
				    						
				    						if(m>0){
				    							se.isCanShow=false;
				    						}
				    						updatePlayerDataFromEggs(cur_egg,true);
			    						}				    						
				    						egg5.isHaveJiangji=true;
				    				}
			    					sendToNet(this.eggs_index, get_item_type);			    					
				    			}else{
				    				GameMainMenuView.addshowToast(DZPokerActivity.dzPokerActivity,"新的彩蛋正在空运中，请稍候......");
				    			}
				    		}else{
			    				Toast.makeText(DZPokerActivity.dzPokerActivity, "你的钻石数量不足", Toast.LENGTH_SHORT).show();
			    				
			    			}    				    				  
		    			  }
		    		  }else if(touch_rect[21].contains(x,y)){
		    			  isshowEggUi=false;
		    			  clearEggeGamesData();
		    			  
		    		  }
		    		  return;
		    	  }
		    	  // These menu buttons act on ACTION_DOWN or just set a flag. The ranking branch
		    	  // returns early after its requests.
		    	  if(touch_rect[20].contains(x,y)){
		    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    		  isCanUpdateTimer_stop=false;
		    		  DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(106);
		    	  }else if(touch_rect[14].contains(x,y)){
		    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    		  isTouchEggBt=true;
		    	  }else if(touch_rect[1].contains(x,y)){//设置
			    	  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
			    	  isTouchOk[1]=true;    				    		 
		    	  }  else if(touch_rect[2].contains(x,y)){
		    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    		  isTouchOk[3]=true;    				    		 
		    	  }  else if(touch_rect[3].contains(x,y)){
		    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    		  isTouchOk[4]=true;
		    	  }  else if(touch_rect[13].contains(x,y)){//点了排行按钮
		    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    		  // Offline, the fixed local ranking opens at once. Online, three requests are
		    		  // sent and no dialog opens here. A repeat tap while the ranking is showing
		    		  // is ignored.
		    		  if(ChatClient.getSingleChatClient().getMyChannelFuture()==null){
		    			  showPaiHangUi_local(DZPokerActivity.dzPokerActivity);
		    			  return;
		    		  }
		    		  if(dia_paihang != null&&dia_paihang.isShowing()){
		    			  return;
		    		  }	  		    		  
		    		  ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.Catch_Sheep_Qualifying_Get_Reward));
		    		  ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.System_Time_key));
		    		  ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.Catch_Sheep_Qualifying_Ranking_Request));
		    		  return;
		    	  }
		    	  
		    	  // Which left-panel buttons respond depends on choice_states, so a button hidden
		    	  // in the current panel cannot be pressed.
		    	  if(choice_states==0){
		    		  if(touch_rect[0].contains(x,y)){
		    			  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    			  isTouchOk[0]=true;
			    	  }else if(touch_rect[11].contains(x,y)){
			    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
			    		  isTouchOk[11]=true;
			    	  }
		    	  }else if(choice_states==1){
		    		  if(touch_rect[5].contains(x,y)){
		    			  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    			  isTouchOk[5]=true;
			    	  }else if(touch_rect[9].contains(x,y)){
			    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
			    		  isTouchOk[9]=true;
			    	  }else if(touch_rect[10].contains(x,y)){
			    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
			    		  isTouchOk[10]=true;
			    	  }else if(touch_rect[12].contains(x,y)){
			    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
			    		  FenvaNiaView.isControlGameMode_move_self=!FenvaNiaView.isControlGameMode_move_self;	
			    		  if(FenvaNiaView.isControlGameMode_move_self){
			    			  DZPokerActivity.cur_eachGameDataAni_instance._set_control_myself_mode+=1;
			    		  }else{
			    			  DZPokerActivity.cur_eachGameDataAni_instance._set_control_gravity_mode+=1;
			    		  }			    		  
			    	  }
		    	  }else if(choice_states==2){
		    		  if(touch_rect[5].contains(x,y)){
		    			  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    			  isTouchOk[5]=true;
			    	  }
		    	  }else if(choice_states==3||choice_states==4){
		    		  if(touch_rect[5].contains(x,y)){
		    			  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    			  isTouchOk[5]=true;
			    	  }
		    	  }		    	  

		    	  // The three plus buttons respond in every panel.
		    	  if(touch_rect[6].contains(x,y)){//体力+
		    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    		  isTouchOk[6]=true;
		    	  }  		  
		    	  if(touch_rect[7].contains(x,y)){//金币+
		    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    		  isTouchOk[7]=true;
		    	  } 
		    	  if(touch_rect[8].contains(x,y)){//钻石+
		    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    		  isTouchOk[8]=true;
		    	  }  	    	  
		          break;
		      case MotionEvent.ACTION_UP:
		    	  if(isTouchEggBt){
		    		  isTouchEggBt=false;
		    		  isshowEggUi=true;	
		    		  initFiveEggs();
		    		  setPlayer_attributeTemp();
		    		  get_eggs_item_flush_rate_from_DW_disctance();
		    		  isShowNpc=true;
		    		  npc_dialog_index=6;
		    		  return;
		    	  }
		    	  
		    	  if(isShowNpc){
		    		  npc_dialog_index++;
		    		  DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
		    		  if(isshowEggUi){
		    			  if(npc_dialog_index>7){
			    			  npc_dialog_index=0;
			    			  isShowNpc=false;
			    		  }
		    			  return;
		    		  }
		    		  
		    		  if(npc_dialog_index>5){
		    			  npc_dialog_index=0;
		    			  isShowNpc=false;
		    			  DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(4000);
		    		  }
		    		  return;
		    	  }
		    	  
		    	  // The right-hand menu flags switch panels. Flag 2 also copies the play records
		    	  // into _player_jiluData in the label order of str_player_jiluData.
		    	  if(isTouchOk[1]){
		    		  isTouchOk[1]=false;
		    		  choice_states=1;
		    	  }else if(isTouchOk[2]){
		    		  isTouchOk[2]=false;
		    		 
		    		  choice_states=2;
		    		  //选择游戏记录信息
		    		  _player_jiluData[0]=DZPokerActivity.my_player.pl_record_buyang_number;
		    		  _player_jiluData[1]=DZPokerActivity.my_player.pl_record_buyang_beAttack;
		    		  _player_jiluData[2]=DZPokerActivity.my_player.pl_record_lang_beAttack;
		    		  _player_jiluData[3]=DZPokerActivity.my_player.pl_record_buyang_suceee_duobi;
		    		  _player_jiluData[4]=DZPokerActivity.my_player.pl_record_buyang_suceee_zhualang;
		    		  _player_jiluData[5]=DZPokerActivity.my_player.pl_record_buyang_lianji_times;
		    		  _player_jiluData[6]=DZPokerActivity.my_player.pl_record_buyang_updateTims_shop;
		    		  _player_jiluData[7]=DZPokerActivity.my_player.pl_record_buyang_sucess_rate_max;
		    		  _player_jiluData[8]=DZPokerActivity.my_player.pl_record_buyang_max_jifen;
		    		  _player_jiluData[9]=DZPokerActivity.my_player.pl_record_buyang_max_lianji;
		    		  _player_jiluData[10]=DZPokerActivity.my_player.pl_record_buyang_gametimes;
		    		  _player_jiluData[11]=DZPokerActivity.my_player.pl_record_buyang_move_distance;
		    		  
		    	  }else if(isTouchOk[3]){
		    		  isTouchOk[3]=false;
		    		  choice_states=3;
		    	  }else if(isTouchOk[4]){
		    		  isTouchOk[4]=false;
		    		  choice_states=4;
		    	  }
		    	  
		    	  // Flag 0 starts one mode with message 102; flag 11 sets isGameModeOther and
		    	  // sends 105. Each bumps its own tap counter first.
		    	  if(choice_states==0){
		    		  if(isTouchOk[0]){
		    			  isTouchOk[0]=false;
		    			  isGameModeOther=false;
		    			  DZPokerActivity.cur_eachGameDataAni_instance._wujin_mode_button_touch_times++;
		    			  DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(102);
		    		  }else if(isTouchOk[11]){
				    	   isTouchOk[11]=false;
				    	   isGameModeOther=true;  
				    	   DZPokerActivity.cur_eachGameDataAni_instance._crazy_mode_button_touch_times++;
		    			   DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(105);
		    		  }
		    	  }else if(choice_states==1){
		    		  if(isTouchOk[5]){
		    			  isTouchOk[5]=false;
		    			  choice_states=0;
			    	  }else if(isTouchOk[9]){
			    		  isTouchOk[9]=false;
			    		  // Turning music on restarts the menu track. Turning it off stops
			    		  // playback.
			    		  DZPokerActivity.isPlayBgEffect=!DZPokerActivity.isPlayBgEffect;
			    		  if(DZPokerActivity.isPlayBgEffect){
			    			  DZPokerActivity.playMusic(DZPokerActivity.isPlayBgEffect, R.raw.buyangbj);
			    		  }else{
			    			  DZPokerActivity.stopMusic();
			    		  }
				    		
				      }else if(isTouchOk[10]){
			    		   isTouchOk[10]=false;
			    		   DZPokerActivity.isPlaySoundEffect=!DZPokerActivity.isPlaySoundEffect;
			    		 
			    	  }
		    	  }else if(choice_states==2||choice_states==3||choice_states==4){
		    		  if(isTouchOk[5]){
		    			  isTouchOk[5]=false;
		    			  choice_states=0;
			    	  }
		    	  }
		    	  
		    	  	      	  
		    	  if(isTouchOk[6]){//体力+
		    		  isTouchOk[6]=false;
        			  // Full stamina (5) blocks buying more. Other values open the purchase dialog
        			  // chosen by showDialogIndex 1.
        			  if(DZPokerActivity.my_player.pl_tili==5){
        				  Toast.makeText(DZPokerActivity.dzPokerActivity, "体力已满,不用购买 ",Toast.LENGTH_SHORT).show();
        			  }	else{
        				  DZPokerActivity.showDialogIndex=1;
        				  DZPokerActivity.cur_eachGameDataAni_instance._mainmenu_tili_positive_button_touch_times++;
        				  DZPokerActivity.dzPokerActivity.showDialog(DZPokerActivity.dzPokerActivity);    
        			  }		    		
		    	  }else if(isTouchOk[7]){//金币+
		    		  isTouchOk[7]=false;
		    		  DZPokerActivity.showDialogIndex=2;
		    		  DZPokerActivity.cur_eachGameDataAni_instance._mainmenu_coin_positive_button_touch_times++;
		    		  DZPokerActivity.dzPokerActivity.showDialog(DZPokerActivity.dzPokerActivity);   
		    	  }else if(isTouchOk[8]){//钻石+
		    		  isTouchOk[8]=false;
		    		  DZPokerActivity.showDialogIndex=3;	
		    		  DZPokerActivity.cur_eachGameDataAni_instance._mainmenu_dia_positive_button_touch_times++;
        			  DZPokerActivity.dzPokerActivity.showDialog(DZPokerActivity.dzPokerActivity);   
		    	  }
		          break;
		      case MotionEvent.ACTION_MOVE:
		           break;
	     
		}
		
	}

	/**
	 * Replaces DZPokerActivity.mListener with a listener that subtracts 0.1 times the sensor's
	 * second value from map1_x on each event, clamped to [-30, 30], and registers it at game rate.
	 * A reading of 5 moves the map 0.5 units left. Each call registers a new listener.
	 */
	public static void addControlMove(){
		DZPokerActivity.mListener=new SensorEventListener() {
	         
	    	  @Override
	          public void onSensorChanged(SensorEvent event) {
	    		  	float xArc = event.values[0];
	                 float yArc = event.values[1];
	                 float zArc = event.values[2];
	                 map1_x-=yArc*0.1f;
	                 if(map1_x<=-30){
	                	 map1_x=-30;
	                 }else if(map1_x>=30){
	                	 map1_x=30;
	                 }
	          }
	          @Override
	          public void onAccuracyChanged(Sensor sensor, int accuracy) {
	 
	          }
	     };
	        
	     DZPokerActivity.mManager.registerListener(DZPokerActivity.mListener, DZPokerActivity.mSensor, SensorManager.SENSOR_DELAY_GAME);        
	}
	
	
	
	/**
	 * Amount rewards (ids 1-6 and 11-21) read cur_egg.getItemNumber(), so cur_egg must already
	 * hold the egg for itemId. Ids 7-10 and 22-25 need no amount. Any id outside 1..25 gives an
	 * empty string.
	 */
	public String get_str_egg_jianli(int itemId){
		String str;
		
		if(itemId==1||itemId==2){
			str="恭喜您获得"+cur_egg.getItemNumber()+"钻石";		
		}else if(itemId==3||itemId==4||itemId==5||itemId==6){
			str="恭喜您获得"+cur_egg.getItemNumber()+"金币";
		}else if(itemId==7||itemId==8||itemId==9||itemId==10){
			str="恭喜您获得全属性提升";
		}else if(itemId==11||itemId==12||itemId==13||itemId==14||itemId==15){
			str="恭喜您获得"+cur_egg.getItemNumber()+"话费";
		}else if(itemId==16||itemId==17||itemId==18||itemId==19||itemId==20||itemId==21){
			str="恭喜您获得"+cur_egg.getItemNumber()+"奖卷";
		}else if(itemId==22){
			str="恭喜您获得打火机";
		}else if(itemId==23){
			str="恭喜您获得扳指";
		}else if(itemId==24){
			str="恭喜您获得手表";
		}else if(itemId==25){
			str="恭喜您获得打火机";
		}else{
			str="";
		}		
		return str;
	}
	
	
	/**
	 * Prize claim form. The name must be 1-6 characters, the phone number exactly 11 and the
	 * address 1-30; the first field that fails shows a toast and keeps the dialog open. On success
	 * the three values are joined without a separator after the feedback command id and sent, and
	 * the dialog closes. bt_quick closes it without sending.
	 */
	public void showDialog_get_gift(Activity atc){
		final Dialog dia = new Dialog(atc,R.style.my_dialog);
		LayoutInflater inflater = LayoutInflater.from(atc);  
	    View dlgview = inflater.inflate(R.layout.duigift, null);
	    dia.setContentView(dlgview);
	    Button bt_quick = ((Button)dlgview.findViewById(R.id.bt_quick));
	    bt_quick.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				dia.cancel();
				DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
			}
		});
	    final EditText name_edit = ((EditText)dlgview.findViewById(R.id.edit_tx1));
	    final EditText phonenumber_edit = ((EditText)dlgview.findViewById(R.id.edit_tx2));
	    final EditText adress_edit = ((EditText)dlgview.findViewById(R.id.edit_tx3));
	    Button bt_tijiao = ((Button)dlgview.findViewById(R.id.bt_tijiao_regis));
	    bt_tijiao.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if(name_edit.getText().toString().equals("")||name_edit.getText().toString().length()>6){
					Toast.makeText(DZPokerActivity.dzPokerActivity, "名称输入有误", Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(phonenumber_edit.getText().toString().equals("")||phonenumber_edit.getText().toString().length()!=11){
					Toast.makeText(DZPokerActivity.dzPokerActivity, "电话号码输入有误", Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(adress_edit.getText().toString().equals("")||adress_edit.getText().toString().length()>30){
					Toast.makeText(DZPokerActivity.dzPokerActivity, "地址长度输入有误", Toast.LENGTH_SHORT).show();
					return;
				}
				
				String sendStr=name_edit.getText().toString()+phonenumber_edit.getText().toString()+adress_edit.getText().toString();

				ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.User_Feedback_Key)+sendStr);	
				dia.cancel();
				DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
			}
		});
	    // An outside touch closes the form, which has the same effect as bt_quick.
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
	 * Builds the login or register dialog only if none is showing, reusing dia_resLogin. The login
	 * button stores the typed id and password in my_player before useLogin checks them. The
	 * register button closes the dialog and sends message 103. In the register layout, back clears
	 * the stored credentials and sends 104, and submit stores all three values before use_register
	 * checks them.
	 */
	public void showDialogLogin(Activity atc,int id){
		if(dia_resLogin==null||!dia_resLogin.isShowing()){
			dia_resLogin = new Dialog(atc,R.style.my_dialog);
				  LayoutInflater inflater = LayoutInflater.from(atc);  
		          View dlgview = inflater.inflate(id, null);   	
		          dia_resLogin.setContentView(dlgview);
		          if(id==R.layout.gamewinorlose){
					 Button bt_quick = ((Button)dlgview.findViewById(R.id.bt_quick));
					 bt_quick.setOnClickListener(new OnClickListener() {
						 @Override
						 public void onClick(View v) {
							 dia_resLogin.cancel();
						 }	
					 });
		          }

		          if(id==R.layout.gamewinorlose){//登陆
		        	  Button bt_regis = ((Button)dlgview.findViewById(R.id.bt_regis));
					  bt_regis.setOnClickListener(new OnClickListener() {					
					 @Override
					  public void onClick(View v) {
						  dia_resLogin.cancel();
						  DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(103);
					  }
					 });
		        	  final EditText edit_name =((EditText)dlgview.findViewById(R.id.edit_tx1));
					  final EditText edit_pass =((EditText)dlgview.findViewById(R.id.edit_tx2));
					  Button bt_login = ((Button)dlgview.findViewById(R.id.bt_login));
					  bt_login.setOnClickListener(new OnClickListener() {
						  @Override
						  public void onClick(View v) {
							  DZPokerActivity.my_player.player_main_id=edit_name.getText().toString();
							  DZPokerActivity.my_player.player_pass_word=edit_pass.getText().toString();
							  useLogin(DZPokerActivity.my_player.player_main_id, DZPokerActivity.my_player.player_pass_word);
						  }
					  });
					  
		          }else if(id==R.layout.gamewinorlose1){//注册
		        	  ((Button)dlgview.findViewById(R.id.bt_back)).setOnClickListener(new OnClickListener() {					
							 @Override
							  public void onClick(View v) {
								  dia_resLogin.cancel();
								  DZPokerActivity.my_player.player_main_id="";
								  DZPokerActivity.my_player.player_nick_name="";
								  DZPokerActivity.my_player.player_pass_word="";
								  DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(104);
							  }
							 });
		        	  final EditText edit_id =((EditText)dlgview.findViewById(R.id.edit_tx1));
		        	  final EditText edit_nick_name =((EditText)dlgview.findViewById(R.id.edit_tx2));
					  final EditText edit_pass =((EditText)dlgview.findViewById(R.id.edit_tx3));
					  Button bt_tijiao = ((Button)dlgview.findViewById(R.id.bt_tijiao_regis));
					  bt_tijiao.setOnClickListener(new OnClickListener() {
						  @Override
						  public void onClick(View v) {
							  DZPokerActivity.my_player.player_main_id=edit_id.getText().toString();
							  DZPokerActivity.my_player.player_nick_name=edit_nick_name.getText().toString();
							  DZPokerActivity.my_player.player_pass_word=edit_pass.getText().toString();
							  use_register(edit_id.getText().toString(), edit_nick_name.getText().toString(), edit_pass.getText().toString(),dia_resLogin);
						  }
					  });
					  
		          }

			dia_resLogin.setCanceledOnTouchOutside(true);
			Window dlgWindow = dia_resLogin.getWindow();
			LayoutParams lp = dlgWindow.getAttributes();
         	dlgWindow.setGravity(Gravity.CENTER); 
			lp.x=0;lp.y=0; 
		         
			// 把属性设置给窗体
			dlgWindow.setAttributes(lp);          	
			dia_resLogin.show();
		}
		
	}
	
	
	/**
	 * Id and password must each be 6-12 characters. connect_type_special is set to 3 before
	 * connecting. If a channel already exists, message 7 is sent instead of opening a new
	 * connection.
	 */
	public void useLogin(String mainUserId,String mainPassword){//登陆
		
		if(mainUserId.equals("")||mainUserId.length()<6||mainUserId.length()>12){
			Toast.makeText(DZPokerActivity.dzPokerActivity,"用户名输入有误", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(mainPassword.equals("")||mainPassword.length()<6||mainPassword.length()>12){
			Toast.makeText(DZPokerActivity.dzPokerActivity,"密码输入有误", Toast.LENGTH_SHORT).show();
			return;
		}
		
		DZPokerActivity.connect_type_special=3;	
		if(ChatClient.getSingleChatClient().getMyChannelFuture()==null){
			DZPokerActivity.dzPokerActivity.initConnectServer(3);	
		}else{
			DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(7);
		}
	}
	
	
	/**
	 * Id, nickname and password must each be 6-12 characters, and the dialog closes only after all
	 * three pass. connect_type_special is set to 2; then a new connection is made, or message 6 is
	 * sent if a channel already exists.
	 */
	public void use_register(String mainUserId,String mainNickName,String mainPassword,Dialog dia){//注册

		if(mainUserId.equals("")||mainUserId.length()<6||mainUserId.length()>12){
			Toast.makeText(DZPokerActivity.dzPokerActivity,"用户名输入有误", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(mainNickName.equals("")||mainNickName.length()<6||mainNickName.length()>12){
			Toast.makeText(DZPokerActivity.dzPokerActivity,"昵称输入有误", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(mainPassword.equals("")||mainPassword.length()<6||mainPassword.length()>12){
			Toast.makeText(DZPokerActivity.dzPokerActivity,"密码输入有误", Toast.LENGTH_SHORT).show();
			return;
		}
		
			dia.cancel();
			DZPokerActivity.connect_type_special=2;	
			if(ChatClient.getSingleChatClient().getMyChannelFuture()==null){
				DZPokerActivity.dzPokerActivity.initConnectServer(2);	
			}else{
				DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(6);
			}	
	}

	
	/**
	 * Small ranking dialog anchored bottom-right, closed by a touch outside it.
	 */
	public void showPaiHangUi_npc(Activity atc){

		int index_layout=R.layout.paihang_npc;
		
		dia_paihang_npc = new Dialog(atc,R.style.my_dialog1);
		LayoutInflater inflater = LayoutInflater.from(atc);  
        View dlgview = inflater.inflate(index_layout, null);         
        dia_paihang_npc.setContentView(dlgview);
        DZPokerActivity.setAnimation(dlgview);
        
        dia_paihang_npc.setCanceledOnTouchOutside(true);
		  Window dlgWindow = dia_paihang_npc.getWindow();
		  LayoutParams lp = dlgWindow.getAttributes();
	      dlgWindow.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
	      lp.x = 0; 
	      lp.y = 0; 
	        
	      dlgWindow.setAttributes(lp);          	
		  dia_paihang_npc.show();		
	}
	/**
	 * Offline ranking. It shows the fixed rows from PhAdapter_local, the section image used for
	 * levels 0 and 1, and the ready status whatever the cooldown is. Its help button only closes
	 * the dialog.
	 */
	public void showPaiHangUi_local(Activity atc){
		dia_paihang = new Dialog(atc,R.style.my_dialog);
		int index_layout=R.layout.paihang;
		
		LayoutInflater inflater = LayoutInflater.from(atc);  
        View dlgview = inflater.inflate(index_layout, null);         
        dia_paihang.setContentView(dlgview);
        DZPokerActivity.setAnimation(dlgview);
        
        
        ImageView image_level=(ImageView)dlgview.findViewById(R.id.bt_level);
        image_level.setVisibility(View.VISIBLE);
        
        image_level.setBackgroundResource(R.drawable.ph11);

        ph_listview=(ListView)dlgview.findViewById(R.id.listview_paihang);
        
        adapter_local=new PhAdapter_local(atc,dia_paihang);
        ph_listview.setAdapter(adapter_local);

        tx_tiaozhan_state=(TextView)dlgview.findViewById(R.id.line_bottom_re3_tx);
        tx_tiaozhan_state.setText("可以挑战");

        ((TextView)dlgview.findViewById(R.id.line_bottom_re1_tx)).setText(DZPokerActivity.my_player.player_tiaozhan_number+"");
        ((TextView)dlgview.findViewById(R.id.line_bottom_re2_tx)).setText(DZPokerActivity.my_player.player_ph_jiangjuan+"");
        ((Button)dlgview.findViewById(R.id.bt_help)).setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				dia_paihang.cancel();			
			}
		});

				  dia_paihang.setCanceledOnTouchOutside(true);
				  Window dlgWindow = dia_paihang.getWindow();
				  LayoutParams lp = dlgWindow.getAttributes();
			      dlgWindow.setGravity(Gravity.CENTER); 
			                lp.x = 0;
			                lp.y = 0;
		                // Sized in dp with the same numbers as showPaiHangUi, so both ranking
		                // dialogs match.
		                lp.width = (int)Tools.applyDPFloat(atc, 285.3846f); // 宽度
		                lp.height = (int)Tools.applyDPFloat(atc, 313.33334f); // 高度
		         
		                // 把属性设置给窗体
		                dlgWindow.setAttributes(lp);          	
		              dia_paihang.show();		
	}
	
	
	/**
	 * Needs cur_tz_player_one_csqli plus list_csqli, list_plinfo and list_reward filled from
	 * server replies before it is called.
	 */
	public void showPaiHangUi(Activity atc){
		dia_paihang = new Dialog(atc,R.style.my_dialog);
		int index_layout=R.layout.paihang;
		
        LayoutInflater inflater = LayoutInflater.from(atc);  
        View dlgview = inflater.inflate(index_layout, null);         
        dia_paihang.setContentView(dlgview);
        DZPokerActivity.setAnimation(dlgview);
        
        ImageView image_level=(ImageView)dlgview.findViewById(R.id.bt_level);
        image_level.setVisibility(View.VISIBLE);
        
        // Section levels 0 and 1 share one image. Other levels keep the layout's default.
        if(cur_tz_player_one_csqli.getSectionLevel()==1||cur_tz_player_one_csqli.getSectionLevel()==0){
        	image_level.setBackgroundResource(R.drawable.ph11);
        }else if(cur_tz_player_one_csqli.getSectionLevel()==2){
        	image_level.setBackgroundResource(R.drawable.ph1);
        	
        }else if(cur_tz_player_one_csqli.getSectionLevel()==3){		        	
        	image_level.setBackgroundResource(R.drawable.ph8);
        }
        
        
        ph_listview=(ListView)dlgview.findViewById(R.id.listview_paihang);
        adapter=new PhAdapter(atc,dia_paihang);
        ph_listview.setAdapter(adapter);
        ((TextView)dlgview.findViewById(R.id.tx_my_paihang)).setText("当前名次为"+cur_tz_player_one_csqli.getRanking()+",可获"+get_ph_jiangli_String()+"/天");

        tx_tiaozhan_state=(TextView)dlgview.findViewById(R.id.line_bottom_re3_tx);
        
        // While the activity's challenge timer exists, the status line shows
        // player_tiaozhan_cd_time as minutes and seconds.
        if(DZPokerActivity.dzPokerActivity.runnable.timer_tiaozhan_reduce==null){
        	tx_tiaozhan_state.setText("可以挑战");
        }else{
        	tx_tiaozhan_state.setText("下次挑战:"+getString(player_tiaozhan_cd_time));
        }
        ((TextView)dlgview.findViewById(R.id.line_bottom_re1_tx)).setText(DZPokerActivity.my_player.player_tiaozhan_number+"");
        ((TextView)dlgview.findViewById(R.id.line_bottom_re2_tx)).setText(DZPokerActivity.my_player.player_ph_jiangjuan+"");
        
        
        ((Button)dlgview.findViewById(R.id.bt_help)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showGameHelp();
			}
		});
        
        ((ImageView)dlgview.findViewById(R.id.image_duijiang)).setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				dia_paihang.cancel();
				isCanUpdateTimer_stop=false;
				DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(106);	
			}
		});

		  dia_paihang.setCanceledOnTouchOutside(true);
		  Window dlgWindow = dia_paihang.getWindow();
		  LayoutParams lp = dlgWindow.getAttributes();
	      dlgWindow.setGravity(Gravity.CENTER); 
	                lp.x = 0;
	                lp.y = 0;
                lp.width = (int)Tools.applyDPFloat(atc, 285.3846f); // 宽度
                lp.height = (int)Tools.applyDPFloat(atc, 313.33334f); // 高度
         
                // 把属性设置给窗体
                dlgWindow.setAttributes(lp);          	
              dia_paihang.show();	
              // Set only after the dialog is shown. The redeem image clears it again.
              isCanUpdateTimer_stop=true;
	}

	
	/**
	 * Opens only if no help dialog is showing. The texts come from the first entry of each Const
	 * help array, plus the current challenge and ticket counts.
	 */
	public void showGameHelp(){
		if(dia_help==null||!dia_help.isShowing()){
			dia_help = new Dialog(DZPokerActivity.dzPokerActivity,R.style.my_dialog);
			
			int index_layout=R.layout.gamehelp;
			
	        LayoutInflater inflater = LayoutInflater.from(DZPokerActivity.dzPokerActivity);  
	        View dlgview = inflater.inflate(index_layout, null);   
			
	        dia_help.setContentView(dlgview);
	        dia_help.setCanceledOnTouchOutside(true);
			  Window dlgWindow = dia_help.getWindow();
			  LayoutParams lp = dlgWindow.getAttributes();
		      dlgWindow.setGravity(Gravity.CENTER); 
			                
			                ((TextView)dia_help.findViewById(R.id.gamehelptx1)).setText(Const.str_gameHelp1[0]);
			                ((TextView)dia_help.findViewById(R.id.gamehelptx7)).setText(Const.str_gameHelp2[0]);
			                ((TextView)dia_help.findViewById(R.id.tx_tiaozhan)).setText(DZPokerActivity.my_player.player_tiaozhan_number+"");
			                ((TextView)dia_help.findViewById(R.id.tx_7)).setText(Const.str_gameHelp3[0]);			            
			                ((TextView)dia_help.findViewById(R.id.tx_jiangjuan)).setText(DZPokerActivity.my_player.player_ph_jiangjuan+"");
			                ((TextView)dia_help.findViewById(R.id.tx_8)).setText(Const.str_gameHelp4[0]);
			                lp.width = (int)Tools.applyDPFloat(DZPokerActivity.dzPokerActivity, 231.875f); // 宽度
			                lp.height = (int)Tools.applyDPFloat(DZPokerActivity.dzPokerActivity, 293.75f); // 高度
			         
			                // 把属性设置给窗体
			                dlgWindow.setAttributes(lp);          	
			                dia_help.show();		
		}
	
	}
	
	
	
	/**
	 * Formats seconds as minutes:seconds. The minutes are always prefixed with 0, and the seconds
	 * are padded to two digits: 300 gives 05:00, 65 gives 01:05, and 700 gives 011:40.
	 */
	public static String getString(int number){
		StringBuffer sb=new StringBuffer();
		String leading_zero="0";
		int mins=number/60;
		 sb.append(leading_zero+""+mins+":");
		 
		 
		int  seconds=number%60;		 	 
		 if(seconds<10){
			 sb.append(leading_zero+""+seconds);
		 }else{
			 sb.append(""+seconds);
		 }
		 return sb.toString();
	}
	
	
	
	/**
	 * Flies a coin to the coin counter and a diamond to the diamond counter; drawCharge_move_coin
	 * credits them by type on landing. The values 5000 and 200 go to CoinEffect as its speed
	 * argument.
	 */
	public void updateChargeONe_sucess(){
		addCoin(new ESImage[]{bitmaps_playInfoUi[11]},400,240, 330, 450, 5000,0);
		addCoin(new ESImage[]{bitmaps_playInfoUi[12]},400,240, 515, 450, 200,2);
	}
	
	/**
	 * Swaps in a fresh PhAdapter on the last ranking list, so every row is rebuilt from list_csqli
	 * and list_plinfo. Nothing happens until a ranking dialog has been shown.
	 */
	public void updatePaiHangList(){
		if(ph_listview!=null){
			adapter=new PhAdapter(DZPokerActivity.dzPokerActivity,dia_paihang);
			ph_listview.setAdapter(adapter);
		}
	}
	
	
	
	
	/**
	 * Adapter for the offline ranking. It always has 10 rows from ph_local_name and
	 * ph_local_scoreMax, with badges on the top three. Its challenge button needs a network.
	 * Without stored credentials it opens the login dialog; otherwise it connects with type 3.
	 */
	class PhAdapter_local extends BaseAdapter   {
		
		Activity act;
		
		 private LayoutInflater mInflater;
		 
		 Dialog dia;
		 private class ViewHolder   {
			 ImageView  image_head;			 
			 ImageView  image_head_level;
			 TextView tx_mingci;
			 TextView pl_nick_name;//玩家昵称
			 TextView pl_max_score;//最高积分	
			 ImageView bt_tiaozhan;//挑战
			 
			
		 }
		 
		 public PhAdapter_local(Activity ac,Dialog dia)   { 
			 this.act=ac; 
	         mInflater = LayoutInflater.from(act); 
	         this.dia = dia; 
		 }   
		 
		@Override
		public int getCount() {
			return 10;
		}
		
		
		
		@Override
		public Object getItem(int position) {
			return position;
		}



		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view,  
                ViewGroup parent) {
			// New rows inflate the layout and fill a ViewHolder. Recycled rows rebind every field
			// and the listener, because a recycled view may have shown a different position.
			if(view==null){
				view=mInflater.inflate(R.layout.listph, null);
				ViewHolder holder=new ViewHolder();
				
				holder.tx_mingci= ((TextView)view.findViewById(R.id.tx_level2));
				holder.tx_mingci.setText(""+(position+1));
				
				holder.image_head=((ImageView)view.findViewById(R.id.image_head)); 
			    holder.image_head.setBackgroundResource(R.drawable.ph_head4);
			    
			    
			    holder.image_head_level=( ImageView)view.findViewById(R.id.image_level);
			    if(position==0){//第1名
			    	holder.image_head_level.setVisibility(View.VISIBLE);
			    	holder.image_head_level.setImageResource(R.drawable.ph6);
			    }else if(position==1){
			    	holder.image_head_level.setVisibility(View.VISIBLE);
			    	holder.image_head_level.setImageResource(R.drawable.ph5);
			    }else if(position==2){
			    	holder.image_head_level.setVisibility(View.VISIBLE);
			    	holder.image_head_level.setImageResource(R.drawable.ph4);
			    }else{
			    	holder.image_head_level.setVisibility(View.INVISIBLE);
			    }
				
				holder.pl_nick_name=((TextView)view.findViewById(R.id.txname)); 
			    holder.pl_nick_name.setText(ph_local_name[position]);
			    

				holder.pl_max_score=((TextView)view.findViewById(R.id.tx_scores)); 
			    holder.pl_max_score.setText("玩家最高分"+ph_local_scoreMax[position]);

			    holder.bt_tiaozhan=((ImageView)view.findViewById(R.id.bt_change));
			    
			    holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph12);
			    holder.bt_tiaozhan.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						if(!Tools.isNetworkAvailable(DZPokerActivity.dzPokerActivity)){
							Toast.makeText(DZPokerActivity.dzPokerActivity,"您的网络有问题,不能挑战",Toast.LENGTH_SHORT).show();
									
						}else{
							if(DZPokerActivity.my_player.player_main_id.equals("")&&DZPokerActivity.my_player.player_pass_word.equals("")){
			    			  isRerisFrom_ph=true;
			    			  showDialogLogin(DZPokerActivity.dzPokerActivity,R.layout.gamewinorlose);
			    		  }else{
			    			  DZPokerActivity.dzPokerActivity.initConnectServer(3);	
			    		  }
						}
				
						
					}
				});
				view.setTag(holder);
			}else{
				ViewHolder holder=(ViewHolder)view.getTag();
				
				holder.image_head=((ImageView)view.findViewById(R.id.image_head)); 
				holder.image_head.setBackgroundResource(R.drawable.ph_head4);
				
				holder.tx_mingci= ((TextView)view.findViewById(R.id.tx_level2));
				holder.tx_mingci.setText(""+(position+1));
				
				holder.image_head_level=( ImageView)view.findViewById(R.id.image_level);
			    if(position==0){//第1名
			    	holder.image_head_level.setVisibility(View.VISIBLE);
			    	holder.image_head_level.setImageResource(R.drawable.ph6);
			    }else if(position==1){
			    	holder.image_head_level.setVisibility(View.VISIBLE);
			    	holder.image_head_level.setImageResource(R.drawable.ph5);
			    }else if(position==2){
			    	holder.image_head_level.setVisibility(View.VISIBLE);
			    	holder.image_head_level.setImageResource(R.drawable.ph4);
			    }else{
			    	holder.image_head_level.setVisibility(View.INVISIBLE);
			    }
					
				holder.pl_nick_name=((TextView)view.findViewById(R.id.txname)); 
				holder.pl_nick_name.setText(ph_local_name[position]);
				    

				holder.pl_max_score=((TextView)view.findViewById(R.id.tx_scores)); 
				holder.pl_max_score.setText("玩家最高分"+ph_local_scoreMax[position]);

				holder.bt_tiaozhan=((ImageView)view.findViewById(R.id.bt_change));
				holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph12);
				holder.bt_tiaozhan.setOnClickListener(new OnClickListener() {
						
				@Override
				public void onClick(View v) {
					if(!Tools.isNetworkAvailable(DZPokerActivity.dzPokerActivity)){
						Toast.makeText(DZPokerActivity.dzPokerActivity,"您的网络有问题,不能挑战",Toast.LENGTH_SHORT).show();
								
					}else{
						if(DZPokerActivity.my_player.player_main_id.equals("")&&DZPokerActivity.my_player.player_pass_word.equals("")){
			    			  isRerisFrom_ph=true;
			    			  showDialogLogin(DZPokerActivity.dzPokerActivity,R.layout.gamewinorlose);
			    		  }else{
			    			  DZPokerActivity.dzPokerActivity.initConnectServer(3);	
			    		  }	
					}					
							
						}
				});
			}		
		
			return view;
		} 

			
		
	}
	
	
	
	
	
	
	/**
	 * Adapter for the online ranking; row i reads list_csqli and list_plinfo at the same index.
	 * The challenge image depends on the cooldown, on whether the row is the player's own, and on
	 * relative ranking. A click sends a challenge request that carries that row's type.
	 */
	class PhAdapter extends BaseAdapter   {
		
		Activity act;
		
		 private LayoutInflater mInflater;
		 
		 Dialog dia;
		 private class ViewHolder   {
			 ImageView  image_head;			 
			 ImageView  image_head_level;
			 TextView tx_mingci;
			 
			
			 
			 TextView pl_nick_name;//玩家昵称
			 TextView pl_max_score;//最高积分			
			 ImageView bt_tiaozhan;//挑战
			 
			
		 }
		 
		 public PhAdapter(Activity ac,Dialog dia)   { 
			 this.act=ac; 
	         mInflater = LayoutInflater.from(act); 
	         this.dia = dia; 
		 }   
		 
		 
		 
		@Override
		public int getCount() {
			return list_csqli.size();
		}
		
		
		
		@Override
		public Object getItem(int position) {
			return position;
		}



		@Override
		public long getItemId(int position) {
			return position;
		}
		/**
		 * Challenge type of the row being bound: 2 for the player's own row, 1 for the others.
		 */
		int type=1;
		@Override
		public View getView(final int position, View view,  
                ViewGroup parent) {
			CatchSheepQualifyingInfo csqif=list_csqli.get(position);
			PlayerInfo pinfo=list_plinfo.get(position);
			// The player's own row is found by nickname, so any row with the same nickname counts
			// as the player.
			boolean is_my_self=(pinfo.getNickName().equals(cur_tz_player_one_PlayerInfo.getNickName()));
			if(view==null){
				view=mInflater.inflate(R.layout.listph, null);
				RelativeLayout re=(RelativeLayout)view.findViewById(R.id.listph_re);
				
				
				ViewHolder holder=new ViewHolder();
				
				holder.tx_mingci=((TextView)view.findViewById(R.id.tx_level2));
				holder.tx_mingci.setText(""+csqif.getRanking());
				
				holder.image_head=((ImageView)view.findViewById(R.id.image_head)); 
			    holder.image_head.setBackgroundResource(R.drawable.ph_head4);
			    
			    
			    holder.image_head_level=( ImageView)view.findViewById(R.id.image_level);
			    // A null ranking leaves the badge as the layout or the recycled row had it.
			    if(csqif.getRanking()!=null){
			    	if(csqif.getRanking()==1){//第1名
				    	holder.image_head_level.setVisibility(View.VISIBLE);
				    	holder.image_head_level.setImageResource(R.drawable.ph6);
				    }else if(csqif.getRanking()==2){
				    	holder.image_head_level.setVisibility(View.VISIBLE);
				    	holder.image_head_level.setImageResource(R.drawable.ph5);
				    }else if(csqif.getRanking()==3){
				    	holder.image_head_level.setVisibility(View.VISIBLE);
				    	holder.image_head_level.setImageResource(R.drawable.ph4);
				    }else{
				    	holder.image_head_level.setVisibility(View.INVISIBLE);
				    }	
			    }

				
				
				holder.pl_nick_name=((TextView)view.findViewById(R.id.txname)); 
			    holder.pl_nick_name.setText(pinfo.getNickName());
			    

				holder.pl_max_score=((TextView)view.findViewById(R.id.tx_scores)); 
			    holder.pl_max_score.setText("玩家最高分"+csqif.getIntegration());

			    holder.bt_tiaozhan=((ImageView)view.findViewById(R.id.bt_change));

			    // Without cooldown, the own row shows ph10 when its ranking is below the section
			    // limit (50, 30 or 20 for levels 1-3), and ph101 otherwise or at level 0. Other
			    // rows show ph12 when the player is unranked (0) or the row ranks higher, and
			    // ph121 otherwise. With cooldown, the own row shows ph101 and the rest show ph121.
			    if(DZPokerActivity.dzPokerActivity.runnable.timer_tiaozhan_reduce==null){//没有战场冷却
			    	  if(is_my_self){
			    		  if(csqif.getSectionLevel()>0){
			    			  if(csqif.getSectionLevel()==1){
			    				  if(csqif.getRanking()<50){
			    					  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph10);
			    					  type=2;
			    				  }else{
			    					  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph101);
			    					  type=2;
			    				  }
			    			  }else if(csqif.getSectionLevel()==2){
			    				  if(csqif.getRanking()<30){
			    					  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph10);
			    					  type=2;
			    				  }else{
			    					  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph101);
			    					  type=2;
			    				  }
			    			  }else if(csqif.getSectionLevel()==3){
			    				  if(csqif.getRanking()<20){
			    					  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph10);
			    					  type=2;
			    				  }else{
			    					  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph101);
			    					  type=2;
			    				  }
			    			  }
			    		  }else{
			    			  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph101);
			    			  type=2;
			    		  }
				    	}else{
				    		
				    		if(cur_tz_player_one_csqli.getRanking()==0){//没进排行榜的状态
				    			holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph12);
				    			type=1;
				    		}else{
				    			if(csqif.getRanking()<cur_tz_player_one_csqli.getRanking()){
					    			holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph12);
					    		}else{
					    			
					    			holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph121);
					    		}
				    			type=1;
				    		}
				    	}
			    }else{//有战场冷却时间
			    	 if(is_my_self){
			    		 holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph101);
			    		 type=2;
			    	 }else{
			    		 holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph121);
			    		 type=1;
			    	 }
			    }
				
			    
			    // A challenge needs at least one remaining attempt and no cooldown. It records
			    // both sides in the static cur_tz_ fields before sending 1510, with this row's
			    // type (type itself holds the last row bound).
			    final int row_type=type;
			    holder.bt_tiaozhan.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
							// The click checks attempts and cooldown again, so the image does not
							// decide anything. On success, both opponent fields are set before the
							// request goes out.
							if(DZPokerActivity.my_player.player_tiaozhan_number==0){
				    			  Toast.makeText(DZPokerActivity.dzPokerActivity, "您的挑战次数不足不能挑战", Toast.LENGTH_SHORT).show();
				    			
				    		}else{
				    			//检测战斗冷却时间
				    			if(DZPokerActivity.dzPokerActivity.runnable.timer_tiaozhan_reduce!=null){
				    				 Toast.makeText(DZPokerActivity.dzPokerActivity, "您的挑战时间冷却中", Toast.LENGTH_SHORT).show();
				    			}
				    			else{
				    				cur_tz_player_two_csqli=list_csqli.get(position);
				    				cur_tz_player_two_PlayerInfo=list_plinfo.get(position);
				    				    
				    				HashMap map=new HashMap();			    	
				    				map.put("type",row_type);
				    				map.put("userIdTarget",list_plinfo.get(position).getId());
				    				String play_info = JSON.toJSONString(map,SerializerFeature.WriteMapNullValue);
				  
				    		    	ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.Catch_Sheep_Qualifying_Challenge_Request)+play_info);
				    			}
				    			
				    		}
					}
				});
				view.setTag(holder);
			}else{
				// Recycled rows run the same binding and click logic as new rows, since
				// position-dependent values must be reset.
				ViewHolder holder=(ViewHolder)view.getTag();
				RelativeLayout re=(RelativeLayout)view.findViewById(R.id.listph_re);
				
				holder.image_head=((ImageView)view.findViewById(R.id.image_head)); 
				holder.image_head.setBackgroundResource(R.drawable.ph_head4);
				
				holder.tx_mingci=((TextView)view.findViewById(R.id.tx_level2));
				holder.tx_mingci.setText(""+csqif.getRanking());
				
				holder.image_head_level=( ImageView)view.findViewById(R.id.image_level);
			    if(csqif.getRanking()!=null){
			    	if(csqif.getRanking()==1){//第1名
				    	holder.image_head_level.setVisibility(View.VISIBLE);
				    	holder.image_head_level.setImageResource(R.drawable.ph6);
				    }else if(csqif.getRanking()==2){
				    	holder.image_head_level.setVisibility(View.VISIBLE);
				    	holder.image_head_level.setImageResource(R.drawable.ph5);
				    }else if(csqif.getRanking()==3){
				    	holder.image_head_level.setVisibility(View.VISIBLE);
				    	holder.image_head_level.setImageResource(R.drawable.ph4);
				    }else{
				    	holder.image_head_level.setVisibility(View.INVISIBLE);
				    }	
			    }
					
				holder.pl_nick_name=((TextView)view.findViewById(R.id.txname)); 
				holder.pl_nick_name.setText(pinfo.getNickName());
				    

				holder.pl_max_score=((TextView)view.findViewById(R.id.tx_scores)); 
				holder.pl_max_score.setText("玩家最高分"+csqif.getIntegration());

				holder.bt_tiaozhan=((ImageView)view.findViewById(R.id.bt_change));
				
				

				   if(DZPokerActivity.dzPokerActivity.runnable.timer_tiaozhan_reduce==null){//没有战场冷却
				    	  if(is_my_self){
				    		  if(csqif.getSectionLevel()>0){
				    			  if(csqif.getSectionLevel()==1){
				    				  if(csqif.getRanking()<50){
				    					  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph10);
				    					  type=2;
				    				  }else{
				    					  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph101);
				    					  type=2;
				    				  }
				    			  }else if(csqif.getSectionLevel()==2){
				    				  if(csqif.getRanking()<30){
				    					  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph10);
				    					  type=2;
				    				  }else{
				    					  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph101);
				    					  type=2;
				    				  }
				    			  }else if(csqif.getSectionLevel()==3){
				    				  if(csqif.getRanking()<20){
				    					  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph10);
				    					  type=2;
				    				  }else{
				    					  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph101);
				    					  type=2;
				    				  }
				    			  }
				    		  }else{
				    			  holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph101);
				    			  type=2;
				    		  }
					    	}else{
					    		
					    		if(cur_tz_player_one_csqli.getRanking()==0){//没进排行榜的状态
					    			holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph12);
					    			type=1;
					    		}else{
					    			if(csqif.getRanking()<cur_tz_player_one_csqli.getRanking()){
						    			holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph12);
						    		}else{
						    			
						    			holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph121);
						    		}
					    			type=1;
					    		}
					    	}
				    }else{//有战场冷却时间
				    	 if(is_my_self){
				    		 holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph101);
				    		 type=2;
				    	 }else{
				    		 holder.bt_tiaozhan.setBackgroundResource(R.drawable.ph121);
				    		 type=1;
				    	 }
				    }
				
			    
				final int row_type=type;
				holder.bt_tiaozhan.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
							if(DZPokerActivity.my_player.player_tiaozhan_number==0){
				    			  Toast.makeText(DZPokerActivity.dzPokerActivity, "您的挑战次数不足不能挑战", Toast.LENGTH_SHORT).show();
				    			
				    		}else{
				    			//检测战斗冷却时间
				    			if(DZPokerActivity.dzPokerActivity.runnable.timer_tiaozhan_reduce!=null){
				    				 Toast.makeText(DZPokerActivity.dzPokerActivity, "您的挑战时间冷却中", Toast.LENGTH_SHORT).show();
				    			}
				    			else{
				    				cur_tz_player_two_csqli=list_csqli.get(position);
				    				cur_tz_player_two_PlayerInfo=list_plinfo.get(position);
				    				    
				    				HashMap map=new HashMap();			    	
				    				map.put("type",row_type);
				    				map.put("userIdTarget",list_plinfo.get(position).getId());
				    				String play_info = JSON.toJSONString(map,SerializerFeature.WriteMapNullValue);
				  
				    		    	ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.Catch_Sheep_Qualifying_Challenge_Request)+play_info);
				    			}	
				    		}			
					}
				});
				
				
			}		
		
			return view;
		} 

			
		
	}
	
	
	
	/**
	 * Converts touch_rect_position to screen pixels: each edge is multiplied by real_scale and
	 * shifted by the screen offset. It must run again if the scale or the offsets change; loadRes
	 * calls it.
	 */
	public void initTouchRect(){
		for(int i=0;i<touch_rect.length;i++){
			touch_rect[i]=new RectF(touch_rect_position[i][0]*real_scale+screen_offsetx, touch_rect_position[i][1]*real_scale+screen_offsety, touch_rect_position[i][2]*real_scale+screen_offsetx, touch_rect_position[i][3]*real_scale+screen_offsety);
		}		
	}
 
	
	/**
	 * Clears the texts, flights, 10-draw ids and egg sprites, and stops the glow timer.
	 * initFiveEggs rebuilds list_egg on the next visit.
	 */
	public void clearEggeGamesData(){
		list_egg_str_effect.clear();
		list_egg_move_jiangli.clear();
		list_item_10_type.clear();
		list_egg.clear();
		timer_show_guang=null;
	}
	
	/**
	 * Draws the left panel chosen by choice_states: mode buttons with gift bubbles, option toggles
	 * for music, sound and control mode, the help animation, or the about text.
	 */
	public void drawChoice_kuang(Canvas canvas,Paint tp){
		if(choice_states==0){
			if(isTouchOk[0]){
				Paint paint_sc= new Paint();
				paint_sc.setAlpha(125);
				bitmaps_main[8].paint(canvas, offsetx+170*real_scale, offsety+227*real_scale, 3, 0, 1.1f, 1.1f, paint_sc);
			}else{
				bitmaps_main[8].paint(canvas, offsetx+170*real_scale, offsety+227*real_scale, 3);
			}
			if(isTouchOk[11]){
				Paint paint_sc= new Paint();
				paint_sc.setAlpha(125);
				bitmaps_main[17].paint(canvas, offsetx+170*real_scale, offsety+326*real_scale, 3, 0, 1.1f, 1.1f, paint_sc);
			}else{
				bitmaps_main[17].paint(canvas, offsetx+170*real_scale, offsety+326*real_scale, 3);
			}
			drawGiftBoxEffect(canvas,tp);
			
			
			
		}else if(choice_states==1){
			Tools.drawTextString(canvas, tp, "选项", offsetx+150*real_scale, offsety+165*real_scale, Color.BLACK, 20*real_scale);
			if(DZPokerActivity.isPlayBgEffect){
				bitmaps_main[9].paint(canvas, offsetx+98*real_scale, offsety+238*real_scale, 3);
				
			}else{
				bitmaps_main[11].paint(canvas, offsetx+98*real_scale, offsety+238*real_scale, 3);
			}
			
			if(DZPokerActivity.isPlaySoundEffect){
				bitmaps_main[10].paint(canvas, offsetx+245*real_scale, offsety+238*real_scale, 3);
			}else{
				bitmaps_main[12].paint(canvas, offsetx+245*real_scale, offsety+238*real_scale, 3);
			}
			
			if(FenvaNiaView.isControlGameMode_move_self){
				bitmaps_main[18].paint(canvas, offsetx+165*real_scale, offsety+335*real_scale, 3);
			}else{
				bitmaps_main[13].paint(canvas, offsetx+165*real_scale, offsety+335*real_scale, 3);
			}
		}else if(choice_states==3){//帮助
			
			// The help pages cycle through images 14, 15, 16 and 14 again. The index advances when
			// the counter mod 8 is 4, and both values reset once the index passes the end.
			int[] index={14,15,16,14};
			bitmaps_main[index[help_bangzhuIndex]].paint(canvas, offsetx+175*real_scale, offsety+266*real_scale, 3);
			if(help_bangzhuIndexCount%8==4){
				help_bangzhuIndex++;
			}
			if(help_bangzhuIndex>index.length-1){
				help_bangzhuIndex=0;
				help_bangzhuIndexCount=0;
			}
			help_bangzhuIndexCount++;
		}else if(choice_states==4){//游戏关于
			Tools.drawTextString(canvas, tp, "游戏关于", offsetx+130*real_scale, offsety+135*real_scale, Color.BLACK, 20*real_scale);
			Tools.drawTextString(canvas, tp,"用户ID"+DZPokerActivity.showText, offsetx+90*real_scale, offsety+165*real_scale, Color.BLACK, 22*real_scale);

			String gameInfo="全球首款体感游戏，全重力感应操作，解放手指！\n左右晃屏，闪躲恶狼，前倾套绳，点暴小羊。\n开启密境（疯狂模式），拼手速，拿小米，每日十台！\n排行竞技，成就全球最疯狂的捕羊大师！";
			Tools.drawAni_MultiLineString(gameInfo.length(), canvas, tp, gameInfo, offsetx+30*real_scale, offsety+200*real_scale, 250*real_scale, Color.BLACK, 22*real_scale);
		}
	}
	
	/**
	 * Best scores for the two modes, drawn under the mode buttons in panel 0 only.
	 */
	public void drawScore(Canvas canvas,Paint tp){
		
		bitmaps_main[21].paint(canvas, offsetx+170*real_scale, offsety+273*real_scale, 3);
		Tools.drawTextString(canvas, tp, DZPokerActivity.my_player.pl_record_buyang_max_jifen+"", offsetx+163*real_scale, offsety+278*real_scale, Color.BLACK, 20*real_scale);
		bitmaps_main[21].paint(canvas, offsetx+170*real_scale, offsety+373*real_scale, 3);
		Tools.drawTextString(canvas, tp, DZPokerActivity.my_player.pl_record_buyang_max_jifen_newmode+"", offsetx+163*real_scale, offsety+378*real_scale, Color.BLACK, 20*real_scale);
		
	}
	
	/**
	 * Right-hand menu buttons at set_position rows 0-2, drawn pressed while flags 1, 3 and 4 are
	 * set.
	 */
	public void drawGameSet(Canvas canvas,Paint tp){
		if(isTouchOk[1]){
			Paint paint_sc= new Paint();
			paint_sc.setAlpha(125);
			bitmaps_main[0].paint(canvas, offsetx+set_position[0][0]*real_scale, offsety+set_position[0][1]*real_scale, 3, 0, 1.1f, 1.1f, paint_sc);
		}else{
			bitmaps_main[0].paint(canvas, offsetx+set_position[0][0]*real_scale, offsety+set_position[0][1]*real_scale, 3);
		}
		if(isTouchOk[3]){
			Paint paint_sc= new Paint();
			paint_sc.setAlpha(125);
			bitmaps_main[2].paint(canvas, offsetx+set_position[1][0]*real_scale, offsety+set_position[1][1]*real_scale, 3, 0, 1.1f, 1.1f, paint_sc);
		}else{
			bitmaps_main[2].paint(canvas, offsetx+set_position[1][0]*real_scale, offsety+set_position[1][1]*real_scale, 3);
		}
		if(isTouchOk[4]){
			Paint paint_sc= new Paint();
			paint_sc.setAlpha(125);
			bitmaps_main[3].paint(canvas, offsetx+set_position[2][0]*real_scale, offsety+set_position[2][1]*real_scale, 3, 0, 1.1f, 1.1f, paint_sc);
		}else{
			bitmaps_main[3].paint(canvas, offsetx+set_position[2][0]*real_scale, offsety+set_position[2][1]*real_scale, 3);
		}
		
		
	}
	
	public void drawPaiHang_effect(Canvas canvas,Paint tp){
		bitmaps_main[19].paint(canvas, offsetx+735*real_scale, offsety+365*real_scale, 3, cur_ph_guang_angel, 1, 1, tp);
		cur_ph_guang_angel+=5;
		cur_ph_guang_angel=cur_ph_guang_angel%360;
		bitmaps_main[20].paint(canvas, offsetx+735*real_scale, offsety+370*real_scale, 3);
	}
	
	
	public void drawNpcDialog(Canvas canvas,Paint tp){
		   Tools.paintShadowFullRect(canvas, 200, 0, 0, 0, offsetx, offsety, offsetx+Const.Screen_stand_w*real_scale, offsety+Const.Screen_stand_h*real_scale);		  
		
			if(npc_dialog_index==0){

				bitmaps_Npcdialog[0].paint_real_scale(canvas, offsetx+80*real_scale, offsety+380*real_scale, 3,0,1,1,tp);
				bitmaps_Npcdialog[5].paint_real_scale(canvas, offsetx+700*real_scale, offsety+420*real_scale, 3,0,0.7f,0.7f,tp);
			}else if(npc_dialog_index==1){
				bitmaps_Npcdialog[1].paint_real_scale(canvas, offsetx+95*real_scale, offsety+420*real_scale, 3,0,0.7f,0.7f,tp);
				bitmaps_Npcdialog[5].paint_real_scale(canvas, offsetx+720*real_scale, offsety+390*real_scale, 3,0,1f,1f,tp);
			}else if(npc_dialog_index==2){
				
				bitmaps_Npcdialog[2].paint_real_scale(canvas, offsetx+80*real_scale, offsety+395*real_scale, 3,0,1,1,tp);
				bitmaps_Npcdialog[5].paint_real_scale(canvas, offsetx+700*real_scale, offsety+420*real_scale, 3,0,0.7f,0.7f,tp);
			}else if(npc_dialog_index==3){
				
				bitmaps_Npcdialog[0].paint_real_scale(canvas, offsetx+95*real_scale, offsety+420*real_scale, 3,0,0.7f,0.7f,tp);
				bitmaps_Npcdialog[4].paint_real_scale(canvas, offsetx+720*real_scale, offsety+390*real_scale, 3,0,1,1,tp);
			}else if(npc_dialog_index==4){
				bitmaps_Npcdialog[0].paint_real_scale(canvas, offsetx+80*real_scale, offsety+380*real_scale, 3,0,1,1,tp);
				bitmaps_Npcdialog[5].paint_real_scale(canvas, offsetx+700*real_scale, offsety+420*real_scale, 3,0,0.7f,0.7f,tp);
			}else if(npc_dialog_index==5){
				bitmaps_Npcdialog[0].paint_real_scale(canvas, offsetx+95*real_scale, offsety+420*real_scale, 3,0,0.7f,0.7f,tp);
				bitmaps_Npcdialog[5].paint_real_scale(canvas, offsetx+720*real_scale, offsety+390*real_scale, 3,0,1,1,tp);
			}


			
			bitmaps_Npcdialog[3].paint_real_scale(canvas, offsetx+400*real_scale, offsety+430*real_scale, 3,0,1,1,tp);
			int offset_y=435;
			if(npc_dialog_index==1||npc_dialog_index==3||npc_dialog_index==5){
				offset_y=430;		              
			}
			
			Tools.drawAni_MultiLineString(npc_str_dialog[npc_dialog_index].length(), canvas, tp,npc_str_dialog[npc_dialog_index] , offsetx+200*real_scale, offsety+offset_y*real_scale, 400*real_scale, Color.BLACK, 20*real_scale);
	}
	
	
	public void drawShop_ui_bt(Canvas canvas,Paint p){
	   bitmaps_main[26].paint(canvas, offsetx+510*real_scale, offsety+370*real_scale, 3);	
	}
	public void drawZhaDanBt(Canvas canvas,Paint p){
		bitmaps_main[25].paint(canvas, offsetx+625*real_scale, offsety+370*real_scale, 3);
	}
	
	
	
	
	/**
	 * Bottom bar: five stamina frames with the stamina icons, and the full badge at 5 or the
	 * refill countdown otherwise; then the coin and diamond counts with their plus buttons. The
	 * last slot shows the ticket count on the egg screen, or the level and experience bar
	 * otherwise. The plus buttons are hidden on the egg screen.
	 */
	public static void drawGamePlayerInfo_ui_down(Canvas canvas,Paint p,boolean isEggUI){
		bitmaps_playInfoUi[7].paint(canvas, offsetx+400*real_scale, offsety+454*real_scale,3);
		bitmaps_playInfoUi[8].paint(canvas, offsetx+143*real_scale, offsety+455*real_scale,3);
		for(int i=0;i<5;i++){
			bitmaps_playInfoUi[0].paint(canvas, offsetx+(30+i*36)*real_scale, offsety+454*real_scale, 3);
		}
		for(int i=0;i<list_player_tili.size();i++){
			Chip_Type tili_point=list_player_tili.get(i);
			tili_point.drawBetMove(canvas, p);
		}

		if(list_player_tili.size()==5){
			bitmaps_playInfoUi[10].paint(canvas, offsetx+228*real_scale, offsety+454*real_scale,3);
		}else{
			Tools.drawTextString(canvas, p, ""+getString(player_tili_add_time), offsetx+200*real_scale, offsety+462*real_scale, Color.BLACK, 20*real_scale);
		}
		
		if(!isEggUI){
			if(isTouchOk[6]){//体力+		
				Paint paint_sc= new Paint();
				paint_sc.setAlpha(125);
				bitmaps_playInfoUi[3].paint(canvas, offsetx+277*real_scale, offsety+454*real_scale, 3,0,1.1f,1.1f,paint_sc);
			}else{
				bitmaps_playInfoUi[3].paint(canvas, offsetx+277*real_scale, offsety+454*real_scale, 3);
			}	
		}

		 
		bitmaps_playInfoUi[9].paint(canvas, offsetx+405*real_scale, offsety+454*real_scale,3);
		bitmaps_playInfoUi[11].paint(canvas, offsetx+340*real_scale, offsety+454*real_scale,3);
		Tools.drawTextString(canvas, p, DZPokerActivity.my_player.player_Coin_Bet+"", offsetx+370*real_scale, offsety+461*real_scale, Color.BLACK, 20*real_scale);
		
		if(!isEggUI){
			if(isTouchOk[7]){//金币+		
				Paint paint_sc= new Paint();
				paint_sc.setAlpha(125);
				bitmaps_playInfoUi[2].paint(canvas, offsetx+467*real_scale, offsety+454*real_scale, 3,0,1.1f,1.1f,paint_sc);
					
			}else{
				bitmaps_playInfoUi[2].paint(canvas, offsetx+467*real_scale, offsety+454*real_scale, 3);
			}
		}

		bitmaps_playInfoUi[6].paint(canvas, offsetx+560*real_scale, offsety+454*real_scale,3);
		bitmaps_playInfoUi[12].paint(canvas, offsetx+520*real_scale, offsety+454*real_scale,3);
		Tools.drawTextString(canvas, p, DZPokerActivity.my_player.pl_diamond+"", offsetx+542*real_scale, offsety+461*real_scale, Color.BLACK, 20*real_scale);

		if(!isEggUI){
			if(isTouchOk[8]){//钻石+		
				Paint paint_sc= new Paint();
				paint_sc.setAlpha(125);
				bitmaps_playInfoUi[4].paint(canvas, offsetx+606*real_scale, offsety+454*real_scale, 3,0,1.1f,1.1f,paint_sc);		
			}else{
				bitmaps_playInfoUi[4].paint(canvas, offsetx+606*real_scale, offsety+454*real_scale, 3);	
			}
		}

		if(isEggUI){
			bitmaps_playInfoUi[9].paint(canvas, offsetx+713*real_scale, offsety+454*real_scale, 3);
			bitmaps_playInfoUi[14].paint(canvas, offsetx+655*real_scale, offsety+454*real_scale,3);
			Tools.drawTextString(canvas, p, DZPokerActivity.my_player.player_ph_jiangjuan+"", offsetx+682*real_scale, offsety+461*real_scale, Color.BLACK, 20*real_scale);
		}else{
			bitmaps_playInfoUi[9].paint(canvas, offsetx+713*real_scale, offsety+454*real_scale, 3);
			canvas.save();
			// The bar is clipped to (exp mod 100) * 142 / 100 units from x 642. An experience of
			// 250 gives 50, which is 71 units, half the bar.
			canvas.clipRect(offsetx+642*real_scale, offsety+440*real_scale, offsetx+((DZPokerActivity.my_player.player_exp%100)*142/100+642)*real_scale, offsety+468*real_scale);
			bitmaps_playInfoUi[5].paint(canvas, offsetx+713*real_scale, offsety+454*real_scale, 3);
			canvas.restore();
			bitmaps_playInfoUi[13].paint(canvas, offsetx+645*real_scale, offsety+454*real_scale, 3);
			Tools.drawTextString(canvas, p, DZPokerActivity.my_player.player_lv+"", offsetx+640*real_scale, offsety+462*real_scale, Color.BLACK, 20*real_scale);
			Tools.drawTextString(canvas, p, DZPokerActivity.my_player.player_exp+"%", offsetx+705*real_scale, offsety+462*real_scale, Color.rgb(140, 93, 16), 20*real_scale);
		}

		
		
	}
	
	/**
	 * Layers 0 and 2 are fixed. Layers 1 and 3 are centred at x 400 + map1_x, so the tilt offset
	 * moves them up to 30 units either way.
	 */
	public static void drawMap(Canvas canvas,Paint p){
		bitmaps_map[0].paint(canvas, offsetx, offsety, 20);
		bitmaps_map[2].paint(canvas, offsetx, offsety+Const.Screen_stand_h*real_scale, 36);
		bitmaps_map[1].paint(canvas, offsetx+(400+map1_x)*real_scale, offsety+400*real_scale, 3);
		bitmaps_map[3].paint(canvas, offsetx+(400+map1_x)*real_scale, offsety+68*real_scale, 3);
	}
	
	

	/**
	 * Skipped once release has set isGameloading. Everything is clipped to the area inside the
	 * screen offsets. The egg screen draws its own bar, eggs and talk, then restores the canvas
	 * and returns early. In the menu order, flying coins are drawn above the bar and the NPC talk
	 * above everything else.
	 */
	@Override
	public void draw(Canvas canvas,Paint p){
		if(!isGameloading){
			canvas.save();
			canvas.clipRect(offsetx, offsety, widthPixels-offsetx, heightPixels-offsety);
			drawMap(canvas,p);
			if(isshowEggUi){
				
				drawGamePlayerInfo_ui_down(canvas, p,isshowEggUi);
				
				drawEggUi(canvas, p);
				if(isShowNpc){
					bitmaps_Npcdialog[5].paint_real_scale(canvas, offsetx+720*real_scale, offsety+330*real_scale, 3,0,1,1,p);
					bitmaps_Npcdialog[3].paint_real_scale(canvas, offsetx+400*real_scale, offsety+380*real_scale, 3,0,1,1,p);
					Tools.drawAni_MultiLineString(npc_str_dialog[npc_dialog_index].length(), canvas, p,npc_str_dialog[npc_dialog_index] , offsetx+200*real_scale, offsety+375*real_scale, 400*real_scale, Color.BLACK, 20*real_scale);
				}
				canvas.restore();
				return;
			}
			

			bitmaps_main[4].paint(canvas, offsetx+810*real_scale, offsety+462*real_scale, 40,0,yang_cur_scale,yang_cur_scale,p);
			drawPaiHang_effect(canvas, p);
			Paint paint_sc= new Paint();
			paint_sc.setAlpha(200);
			bitmaps_main[5].paint(canvas, offsetx+190*real_scale, offsety+266*real_scale, 3,paint_sc);
			if(choice_states==0){
				drawScore(canvas, p);
			}
			drawChoice_kuang(canvas, p);
			
			if(choice_states==0){
				bitmaps_main[6].paint(canvas, offsetx+172*real_scale, offsety+90*real_scale, 3);
			}else{
				if(isTouchOk[5]){
					Paint paint_sc1= new Paint();
					paint_sc1.setAlpha(125);
					bitmaps_main[7].paint(canvas, offsetx+80*real_scale, offsety+40*real_scale, 3, 0, 1.1f, 1.1f, paint_sc1);
				}else{
					bitmaps_main[7].paint(canvas, offsetx+80*real_scale, offsety+40*real_scale, 3);
				}
			}
			
			
			
			drawGameSet(canvas, p);
			
		    drawGamePlayerInfo_ui_down(canvas, p,isshowEggUi);
		    
		    drawCharge_move_coin(canvas, p);
		    
		    drawZhaDanBt(canvas, p);
		    
		    drawShop_ui_bt(canvas, p);
			
		    
		    
			if(isShowNpc){
				drawNpcDialog(canvas, p);
			}
			
			// The sheep scale and the stop timer advance only on menu frames.
			updateYangScale();
			if(timer_ui_stop!=null){
				timer_ui_stop.updateTimeRunning();
				if(timer_ui_stop.isTimeOver()){
					timer_ui_stop=null;
					DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(4000);
				}
			}
			
			canvas.restore();
		}
		
	}
	
	
	
	

	
	/**
	 * Bounces between the minimum and maximum, clamping at each end before reversing direction.
	 */
	public void updateYangScale(){
		if(isYangChangeBig){
			yang_cur_scale+=addVerScale;
		}else{
			yang_cur_scale-=addVerScale;
		}
		
		if(yang_cur_scale>=yang_scale_max){
			yang_cur_scale=yang_scale_max;
			isYangChangeBig=false;
		}
		
		if(yang_cur_scale<=yang_scale_min){
			yang_cur_scale=yang_scale_min;
			isYangChangeBig=true;
		}
			
	}
	
	
	/**
	 * Sets the displayed user id from the payment library, using a fixed id when the library
	 * reports 0. Each image array is loaded only while it is null, so the static arrays carry over
	 * between views. Every array except the dialog images loads at real_scale; the dialog images
	 * load at scale 1. The init calls at the end need these images and the current scale.
	 */
	@Override
	public void loadRes(){
		
		DZPokerActivity.showText=Long.toString((APaymentUnity.getUserId(DZPokerActivity.dzPokerActivity)));	
		if(DZPokerActivity.showText.equals("0")){
			DZPokerActivity.showText="12345678";
		}
		if(bitmaps_Npcdialog==null){
			bitmaps_Npcdialog=new ESImage[file_names_npc.length];
			for(int i=0;i<bitmaps_Npcdialog.length;i++){
				bitmaps_Npcdialog[i] = ESImage.CreateImage(DZPokerActivity.dzPokerActivity, "dialog/"+file_names_npc[i]+".png", 1); 
			}
		}
		if(bitmaps_map==null){
			bitmaps_map=new ESImage[file_names_map.length];
			for(int i=0;i<bitmaps_map.length;i++){
				bitmaps_map[i] = ESImage.CreateImage(DZPokerActivity.dzPokerActivity, "catchYang/"+file_names_map[i]+".png",real_scale);
			}
		}
		if(bitmaps_main==null){
			bitmaps_main=new ESImage[file_names_main.length];
			for(int i=0;i<bitmaps_main.length;i++){
				bitmaps_main[i] = ESImage.CreateImage(DZPokerActivity.dzPokerActivity, "catchYang/"+file_names_main[i]+".png",real_scale); 
			}
		}
		if(bitmaps_playInfoUi==null){
			bitmaps_playInfoUi=new ESImage[file_names_playInfoUi.length];
			for(int i=0;i<bitmaps_playInfoUi.length;i++){
				if(i==bitmaps_playInfoUi.length-1){
					bitmaps_playInfoUi[i] = ESImage.CreateImage(DZPokerActivity.dzPokerActivity, "catchYang_item/"+file_names_playInfoUi[i]+".png",real_scale); 
				}else{
					bitmaps_playInfoUi[i] = ESImage.CreateImage(DZPokerActivity.dzPokerActivity, "catchYang/"+file_names_playInfoUi[i]+".png",real_scale); 
				}	
			}
		}
		if(bitmaps_eggs==null){
			bitmaps_eggs=new ESImage[file_names_eggs.length];
			for(int i=0;i<bitmaps_eggs.length;i++){					
					bitmaps_eggs[i] = ESImage.CreateImage(DZPokerActivity.dzPokerActivity, "catchYang_egg/"+file_names_eggs[i]+".png",real_scale); 
			}
		}		
		initPaoPao_gift();
		initPlayerTili();//体力
		initYangScale();
		initTouchRect();
	}


	/**
	 * Keys are swallowed while is_Changerin is set or the NPC talk is showing. Back plays a click
	 * and asks the activity to exit.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(is_Changerin){
			return true;
		}
		if(isShowNpc){
			return true;
		}
		if(keyCode == KeyEvent.KEYCODE_BACK){
			DZPokerActivity.soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
			DZPokerActivity.dzPokerActivity.exitGame();
			 return true;
		}
		
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return true;
	}
	
	
	
	/**
	 * Marks the view as loading so draw stops, then frees the three instance image arrays. The
	 * static map and bar images stay loaded for the static draw methods.
	 */
	@Override
	public void release(){
		isGameloading=true;
		if(bitmaps_main!=null){
			for(int i=0;i<bitmaps_main.length;i++){
			   	if(bitmaps_main[i]!=null){
			   		bitmaps_main[i].freeImg();
			   	}
			}
		}
		if(bitmaps_eggs!=null){
			for(int i=0;i<bitmaps_eggs.length;i++){
				if(bitmaps_eggs[i]!=null){
					bitmaps_eggs[i].freeImg();
			   	}
				}
		}
		if(bitmaps_Npcdialog!=null){
			for(int i=0;i<bitmaps_Npcdialog.length;i++){
				if(bitmaps_Npcdialog[i]!=null){
					bitmaps_Npcdialog[i].freeImg();
			   	}
			}
		}

		System.gc();
	}

}
