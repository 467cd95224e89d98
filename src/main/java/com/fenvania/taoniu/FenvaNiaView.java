package com.fenvania.taoniu;

import static com.dravadex.mobile.catchYang.DZPokerActivity.heightPixels;
import static com.dravadex.mobile.catchYang.DZPokerActivity.my_player;
import static com.dravadex.mobile.catchYang.DZPokerActivity.real_scale;
import static com.dravadex.mobile.catchYang.DZPokerActivity.widthPixels;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.dravadex.mobile.catchYang.R;
import com.ralbetra.connected.ChatClient;
import com.ralbetra.connected.CommandMap;
import com.ralbetra.gamingmodel.CoinEffect;
import com.ralbetra.gamingmodel.EsImageStatesEffect;
import com.ralbetra.gamingmodel.LangAttackEffect;
import com.ralbetra.specialbitmaputil.ESImage;
import com.ralbetra.util.BullRoleComparator;
import com.ralbetra.util.NumberChangeEffect;
import com.ralbetra.util.NumberChangeEffectBimap;
import com.ralbetra.util.SoundPlay;
import com.ralbetra.util.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The play screen: one round of catching sheep, in endless, crazy or challenge mode. Positions are
 * design units (800x480); timings count drawn frames, 20 a second (MySurfaceView.FRAME_TIME).
 * Rules that the existing pieces leave open, each the simplest one:
 * - every sheep enters at x 860 walking left, feet at a random y 250..330; a new group is drawn
 *   every 40 frames once the last group is out, and the stage row rises every 600 frames;
 * - a sheep is hit by a tap within 50 units of its x and 80 above its feet; while a sheep is held,
 *   every tap pulls it; a catch number of 0 or less means the hold is the catch;
 * - the rope-break chance is tried once, when the held sheep lands and shows its bar;
 * - crazy prizes {coins, points} are read like the first two columns of bull_prize_data; a
 *   penalty lowers the round's points and coins, never below 0;
 * - catches less than 40 frames apart are a combo;
 * - a wolf (speed 6) comes 300 frames after the last one, stops above the player's x of that
 *   moment, warns for 40 frames and strikes: within 60 units of that x costs a heart;
 * - the free revive is offered for 100 frames; a challenge's result shows for 60 frames;
 * - in touch mode a press in the bottom strip (y 380 and below) walks the player there, 10 units
 *   a frame; a tilt (values[1]) moves the player 1.5 units per frame per unit;
 * - a challenge round is credited and recorded as an endless one; its back key's OK ends the round
 *   (no credit) and waits for the result.
 */
public class FenvaNiaView extends SuperView {
	public static boolean isControlGameMode_move_self;// false 重力感应, true 触摸控制
	public static int ShowNpc_flashCount;
	public static boolean isShowNpc_flash;
	public static boolean isshowGameIntroduction = true;
	public static boolean isfirstGoToFengkuang = true;
	public static boolean isFutimer_stop;

	static final int STATE_INTRO = 0, STATE_PLAY = 1, STATE_FUHUO = 2, STATE_OVER = 3, STATE_LEFT = 4;
	/** Daoju texts: the glove divides the catch number, the coin and JiFen items add percent. */
	static final float[] shoutao_factor = { 1, 1.4f, 1.8f, 2.5f, 3.5f, 4.8f };
	static final int[] coin_add = { 5, 10, 20, 40, 50, 80 };
	static final int[] jifen_add = { 2, 10, 20, 50, 80, 150 };
	static final String str_intro = "点击小羊抛出绳子,套住大羊后连续点击,把进度条点满就能抓到!左右倾斜手机移动(触摸模式点屏幕底部),看到狼的警告就快躲开!";
	static final String str_intro_crazy = "疯狂模式:每只羊都要点满进度条,绳子更容易断,拼手速吧!";

	float offsetx = DZPokerActivity.screen_offsetx;
	float offsety = DZPokerActivity.screen_offsety;
	ESImage[][][] bitmaps_bull = new ESImage[19][9][8];
	ESImage es_rope, es_player, es_strike, es_warn, es_heart, es_panel, es_won, es_lost, es_ok, es_revive, es_number, es_number_add;
	List<Bull> list_bull = new ArrayList<Bull>();
	List<int[]> list_flush = new ArrayList<int[]>();// {id, 出场帧}
	List<CoinEffect> list_coin = new ArrayList<CoinEffect>();
	List<NumberChangeEffectBimap> list_add = new ArrayList<NumberChangeEffectBimap>();
	List<String> list_intro = new ArrayList<String>();
	EsImageStatesEffect player_hit;
	NumberChangeEffect score_effect;
	Bull cur_catch_bull, cur_lang;
	boolean isRopeTried, isPause;
	LangAttackEffect cur_lang_effect;
	float lang_x, player_x = 400, player_target_x = 400, tilt, move_distance;
	int states, blood, catch_count, throw_count, lianji, tz_result;
	int play_frames, flush_count, lang_count, lianji_count = 1000, end_count;
	long score, round_coin, round_diamond;
	SensorEventListener listener;
	Paint paint_center = new Paint();

	public Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CommandMap.Catch_Sheep_Qualifying_Challenge_Heart: {// 挑战心跳: 回复当前积分, 回合结束后 over 为 true
				HashMap map = new HashMap();
				map.put("integration", score);
				map.put("over", states >= STATE_OVER);
				ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.Catch_Sheep_Qualifying_Challenge_Update_Result) + JSON.toJSONString(map, SerializerFeature.WriteMapNullValue));
			}
				break;
			case 1:// 挑战赢
			case 2:// 挑战输
				if (states < STATE_OVER) {
					gameOver(true);
				}
				tz_result = msg.what;
				end_count = 0;
				if (msg.what == 1) {
					playSound(SoundPlay.music_win);
				}
				break;
			}
		}
	};

	public FenvaNiaView(Context context) {
		loadRes();
		blood = my_player.getLifeItem().level + 1;
		if (isshowGameIntroduction) {
			isshowGameIntroduction = false;
			list_intro.add(str_intro);
		}
		if (GameFengMianView.isGameModeOther && isfirstGoToFengkuang) {
			isfirstGoToFengkuang = false;
			list_intro.add(str_intro_crazy);
		}
		states = list_intro.isEmpty() ? STATE_PLAY : STATE_INTRO;
	}

	static void playSound(int id) {
		DZPokerActivity.soundPlay.play(id, 0, DZPokerActivity.isPlaySoundEffect);
	}

	/** Puts a sheep (id 0..17) or the wolf (18) at (x, y), walking left, and returns it. */
	public Bull addBull(int id, float x, float y) {
		Bull bull = new Bull(id == 18 ? 6 : Bull.bull_speed[id], id, Bull.MOVE_DIRECTION_LEFT);
		bull.setEsImage(bitmaps_bull[id]);
		bull.setCur_Position(x, y);
		if (id < 18) {
			boolean crazy = GameFengMianView.isGameModeOther;
			bull.initData((crazy ? Bull.bull_catch_number_special : Bull.bull_catch_number)[id], Bull.bull_catch_Taoshen_rate[id],
					(crazy ? Bull.bull_duanshen_number_special : Bull.bull_duanshen_number)[id]);
		}
		list_bull.add(bull);
		return bull;
	}

	/** A wolf walks in and will strike at x (60 at least: at 50 it would turn back). */
	public void addLang(float x) {
		cur_lang = addBull(18, 860, 300);
		cur_lang_effect = null;
		lang_x = Math.max(60, x);
		lang_count = 0;
	}

	/** One draw over the stage's rates picks the id, one over its groups picks how many come. */
	void updateFlush() {
		if (list_flush.isEmpty() && ++flush_count > 40) {
			flush_count = 0;
			int[] rates = Bull.bull_flush_rate_from_DW[Math.min(19, play_frames / 600)];
			int id = 0;
			for (int r = Tools.getRandomInt(0, 999); r >= rates[id]; id++) {
				r -= rates[id];
			}
			float[][] groups = Bull.bull_eachType_flash_data[id];
			int g = 0;
			for (int r = Tools.getRandomInt(0, 99); g < groups.length - 1 && r >= groups[g][0]; g++) {
				r -= groups[g][0];
			}
			for (int i = 0; i < groups[g][1]; i++) {
				list_flush.add(new int[] { (int) groups[g][3] - 1, play_frames + (int) (i * groups[g][2] * 20) });
			}
		}
		for (int i = 0; i < list_flush.size(); i++) {
			if (play_frames >= list_flush.get(i)[1]) {
				addBull(list_flush.remove(i--)[0], 860, Tools.getRandomInt(250, 330));
			}
		}
	}

	void updateLang() {
		if (cur_lang == null) {
			if (++lang_count > 300) {
				addLang(player_x);
			}
		} else if (cur_lang_effect == null) {
			if (cur_lang.getCurPositionx() <= lang_x) {
				cur_lang.setCur_PositionX(lang_x);
				cur_lang.setCurAction(Bull.action_Attckstop);
				cur_lang_effect = new LangAttackEffect();
				cur_lang_effect.initEsImage(es_strike, es_strike, es_warn);
				cur_lang_effect.initTanhaoData(2, lang_x);
				playSound(SoundPlay.music_lang_jinbao);
			}
		} else if (++lang_count == 40) {
			cur_lang.setCurAction(Bull.action_attack);
			cur_lang_effect.isShowLangAttack = true;
			if (Math.abs(player_x - lang_x) < 60) {
				my_player.pl_record_lang_beAttack++;
				playSound(SoundPlay.music_lang_attackok);
				player_hit = new EsImageStatesEffect(es_strike);
				player_hit.setStartXAndY(player_x, 380);
				player_hit.setChangeStates(true);
				if (--blood <= 0) {
					playSound(SoundPlay.music_gameover);
					playSound(SoundPlay.music_gameover_canjiao);
					if (DZPokerActivity.isfirst_fuhuo_free) {
						states = STATE_FUHUO;
						end_count = 0;
					} else {
						gameOver(true);
					}
				}
			} else {
				my_player.pl_record_buyang_suceee_duobi++;
				playSound(SoundPlay.music_lang_attckstop);
			}
		} else if (cur_lang_effect.isCandelete) {
			cur_lang = null;
			cur_lang_effect = null;
			lang_count = 0;
		}
	}

	/** A tap at (x, y): pulls the held sheep, or throws the rope at the front sheep there. */
	void throwRope(float x, float y) {
		if (cur_catch_bull != null) {
			if (cur_catch_bull.getCurAction() == Bull.action_becaught) {
				cur_catch_bull.setTouchNumber(cur_catch_bull.getTouchNumber() + 1);
				if (cur_catch_bull.getTouchNumber() >= cur_catch_bull.getTouchNumberMax()) {
					catchBull(cur_catch_bull);
				}
			}
			return;
		}
		for (int i = list_bull.size() - 1; i >= 0; i--) {
			Bull b = list_bull.get(i);
			int a = b.getCurAction();
			if (b.getBullId() < 18 && a != Bull.action_tiaoyue_up && a != Bull.action_becaught && a != Bull.action_kuqi
					&& a != Bull.action_dengyan_catch && Math.abs(b.getCurPositionx() - x) < 50 && y < b.getCurPositiony()
					&& y > b.getCurPositiony() - 80) {
				throw_count++;
				playSound(SoundPlay.music_rengshenzi);
				if (Tools.getRandomInt(0, 99) >= b.getBullBecaughtRate()) {
					playSound(SoundPlay.music_bt_taozhong_failed);
					b.setCurAction(Bull.action_jingxia);
				} else if (b.getBullCatchNumber() <= 0) {
					playSound(SoundPlay.music_bt_taozhong_ok);
					catchBull(b);
				} else {
					playSound(SoundPlay.music_bt_taozhong_ok);
					cur_catch_bull = b;
					isRopeTried = false;
					b.setTouchNumber(0);
					b.setTouchNumberMax(Math.max(1, Math.round(b.getBullCatchNumber() / shoutao_factor[my_player.getShouTaoItem().level])));
					b.setCurAction(Bull.action_dengyan_catch);
				}
				return;
			}
		}
	}

	void catchBull(Bull b) {
		int id = b.getBullId();
		int[] prize = GameFengMianView.isGameModeOther ? Bull.bull_prize_data_special[id] : Bull.bull_prize_data[id];
		int coin = prize[0] * (100 + coin_add[my_player.getCoinItem().level]) / 100;
		int jifen = prize[1] * (100 + jifen_add[my_player.getJiFenItem().level]) / 100;
		float x = b.getCurPositionx(), y = b.getCurPositiony();
		score = Math.max(0, score + jifen);
		score_effect.setNumber(score);
		score_effect.isChange = true;
		if (jifen > 0) {
			list_add.add(new NumberChangeEffectBimap(jifen, x, y - 100, es_number_add, GameFengMianView.bitmaps_playInfoUi[2]));
		}
		if (coin > 0) {
			addCoin(GameFengMianView.bitmaps_playInfoUi[11], x, y - 40, 340, 454, coin, 0);
		} else {
			round_coin = Math.max(0, round_coin + coin);
		}
		if (prize.length > 2 && prize[2] > 0) {
			addCoin(GameFengMianView.bitmaps_playInfoUi[12], x, y - 40, 520, 454, prize[2], 2);
		}
		catch_count++;
		my_player.pl_record_buyang_number++;
		playSound(SoundPlay.music_buyang_catchok);
		if (lianji_count < 40) {
			lianji++;
			my_player.pl_record_buyang_lianji_times++;
			my_player.pl_record_buyang_max_lianji = Math.max(my_player.pl_record_buyang_max_lianji, lianji);
			playSound(SoundPlay.music_buyang_lianji);
		} else {
			lianji = 1;
		}
		lianji_count = 0;
		b.setIsShowLoading(false);
		b.setCurAction(Bull.action_kuqi);
		cur_catch_bull = null;
	}

	/** As GameFengMianView.addCoin; the round's tally takes it when it lands. */
	void addCoin(ESImage bit, float x, float y, float ex, float ey, float number, int type) {
		CoinEffect coin = new CoinEffect(new ESImage[] { bit }, number, type);
		coin.setStartxy(x, y);
		coin.setStates(1);
		coin.setEndxy(ex, ey);
		list_coin.add(coin);
	}

	void landCoin(CoinEffect coin) {
		if (coin.type == 0) {
			round_coin += (long) coin.coinNumber;
		} else {
			round_diamond += (long) coin.coinNumber;
		}
		playSound(SoundPlay.music_coin_dl);
	}

	/** Ends the round; with credit the settlement pays out and writes the records. */
	void gameOver(boolean credit) {
		states = STATE_OVER;
		end_count = 0;
		cur_catch_bull = null;
		if (!credit) {
			return;
		}
		for (CoinEffect coin : list_coin) {
			landCoin(coin);
		}
		list_coin.clear();
		my_player.player_Coin_Bet += round_coin;
		my_player.pl_diamond += round_diamond;
		my_player.pl_jifen += score;
		if (GameFengMianView.isGameModeOther) {
			my_player.pl_record_buyang_max_jifen_newmode = (int) Math.max(my_player.pl_record_buyang_max_jifen_newmode, score);
		} else {
			my_player.pl_record_buyang_max_jifen = (int) Math.max(my_player.pl_record_buyang_max_jifen, score);
		}
		if (throw_count > 0) {
			my_player.pl_record_buyang_sucess_rate_max = Math.max(my_player.pl_record_buyang_sucess_rate_max, catch_count * 100 / throw_count);
		}
		my_player.pl_record_buyang_move_distance += (int) move_distance;
		DZPokerActivity.dzPokerActivity.saveMyInfo();
		playSound(SoundPlay.music_jiesuan_ui);
	}

	/** Back to the endless menu, or to the cover after crazy mode or a challenge. */
	void leave() {
		states = STATE_LEFT;
		boolean toCover = GameFengMianView.isGameModeOther || GameFengMianView.isGameMode_tiaozhan;
		DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(toCover ? 2 : 102);
	}

	void update() {
		play_frames++;
		lianji_count++;
		updateFlush();
		updateLang();
		float dx = isControlGameMode_move_self ? Math.max(-10, Math.min(10, player_target_x - player_x)) : tilt * 1.5f;
		float x = Math.max(30, Math.min(770, player_x + dx));
		move_distance += Math.abs(x - player_x);
		player_x = x;
		if (cur_catch_bull != null) {
			int a = cur_catch_bull.getCurAction();
			boolean broken = a == Bull.action_becaught && !isRopeTried && Tools.getRandomInt(0, 99) < cur_catch_bull.getBullDuanShenLv();
			isRopeTried |= a == Bull.action_becaught;
			if (broken) {
				playSound(SoundPlay.music_bt_taozhong_taopao);
				cur_catch_bull.setCurAction(Bull.action_move);
			}
			// a sheep whose own AI takes it out of the hold (a hop timer) is free again
			if (broken || (a != Bull.action_dengyan_catch && a != Bull.action_tiaoyue_up && a != Bull.action_becaught)) {
				cur_catch_bull.setIsShowLoading(false);
				cur_catch_bull = null;
			}
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if (isGameloading) {
			return;
		}
		boolean running = states == STATE_PLAY && !isPause;
		if (running) {
			update();
		}
		canvas.save();
		canvas.clipRect(offsetx, offsety, widthPixels - offsetx, heightPixels - offsety);
		GameFengMianView.drawMap(canvas, paint);
		Collections.sort(list_bull, new BullRoleComparator());
		for (int i = 0; i < list_bull.size(); i++) {
			Bull b = list_bull.get(i);
			b.drawBullAction(canvas, paint, running);
			if (b.getCanDelete()) {
				list_bull.remove(i--);
			}
		}
		if (cur_catch_bull != null) {
			Paint rope = new Paint();
			rope.setColor(Color.rgb(109, 76, 65));
			rope.setStrokeWidth(3 * real_scale);
			canvas.drawLine(sx(player_x), sy(350), sx(cur_catch_bull.getCurPositionx()), sy(cur_catch_bull.getCurPositiony() - 40), rope);
			es_rope.paint(canvas, sx(cur_catch_bull.getCurPositionx()), sy(cur_catch_bull.getCurPositiony() - 40), 3);
		}
		es_player.paint(canvas, sx(player_x), sy(428), 33);
		if (player_hit != null) {
			player_hit.drawPlayerStatesEffect(canvas);
		}
		if (cur_lang_effect != null) {
			cur_lang_effect.drawLangAttack(canvas, paint);
		}
		for (int i = 0; i < list_add.size(); i++) {
			list_add.get(i).drawNumberEffect(canvas, paint);
			if (list_add.get(i).isCandelete) {
				list_add.remove(i--);
			}
		}
		for (int i = 0; i < list_coin.size(); i++) {
			CoinEffect coin = list_coin.get(i);
			coin.drawCoin(canvas, paint);
			if (coin.isCandelete) {
				list_coin.remove(i--);
				landCoin(coin);
			}
		}
		drawInfo(canvas, paint);
		drawPanel(canvas, paint);
		canvas.restore();
	}

	float sx(float x) {
		return offsetx + x * real_scale;
	}

	float sy(float y) {
		return offsety + y * real_scale;
	}

	/** Hearts, score and stage at the top; the round's coins and diamonds on the bottom bar. */
	void drawInfo(Canvas canvas, Paint paint) {
		for (int i = 0; i < blood; i++) {
			es_heart.paint(canvas, sx(30 + i * 34), sy(30), 3);
		}
		score_effect.drawNumberEffect(canvas, paint, sx(400 - 12 * String.valueOf(score).length()), sy(30));
		Tools.drawTextString(canvas, paint, "第" + (Math.min(19, play_frames / 600) + 1) + "段", sx(700), sy(38), Color.BLACK, 22 * real_scale);
		GameFengMianView.bitmaps_playInfoUi[7].paint(canvas, sx(400), sy(454), 3);
		GameFengMianView.bitmaps_playInfoUi[11].paint(canvas, sx(340), sy(454), 3);
		Tools.drawTextString(canvas, paint, "" + round_coin, sx(370), sy(461), Color.BLACK, 20 * real_scale);
		GameFengMianView.bitmaps_playInfoUi[12].paint(canvas, sx(520), sy(454), 3);
		Tools.drawTextString(canvas, paint, "" + round_diamond, sx(542), sy(461), Color.BLACK, 20 * real_scale);
	}

	/** The introduction, the revive offer, the settlement or the challenge's result. */
	void drawPanel(Canvas canvas, Paint paint) {
		if (states == STATE_PLAY || states == STATE_LEFT) {
			return;
		}
		es_panel.paint(canvas, sx(400), sy(230), 3);
		paint_center.setTextAlign(Paint.Align.CENTER);
		if (states == STATE_INTRO) {
			String s = list_intro.get(0);
			Tools.drawAni_MultiLineString(s.length(), canvas, paint, s, sx(210), sy(150), 380 * real_scale, Color.BLACK, 22 * real_scale);
		} else if (states == STATE_FUHUO) {
			// 购买对话框打开时(isFutimer_stop)复活倒计时暂停
			if (!isFutimer_stop && !isPause && ++end_count > 100) {
				gameOver(true);
				return;
			}
			Tools.drawTextString(canvas, paint_center, "免费复活一次", sx(400), sy(180), Color.BLACK, 28 * real_scale);
			Tools.drawTextString(canvas, paint_center, "" + (5 - end_count / 20), sx(400), sy(240), Color.RED, 36 * real_scale);
			es_revive.paint(canvas, sx(400), sy(320), 3);
		} else {
			long best = GameFengMianView.isGameModeOther ? my_player.pl_record_buyang_max_jifen_newmode : my_player.pl_record_buyang_max_jifen;
			String[] lines = { "本局积分 " + score, "金币 +" + round_coin, "捕羊 " + catch_count + " 只", "最高积分 " + best };
			for (int i = 0; i < lines.length; i++) {
				Tools.drawTextString(canvas, paint_center, lines[i], sx(400), sy(145 + i * 36), Color.BLACK, 24 * real_scale);
			}
			if (!GameFengMianView.isGameMode_tiaozhan) {
				es_ok.paint(canvas, sx(400), sy(320), 3);
			} else if (tz_result == 0) {
				Tools.drawTextString(canvas, paint_center, "等待挑战结果...", sx(400), sy(328), Color.BLUE, 24 * real_scale);
			} else {
				(tz_result == 1 ? es_won : es_lost).paint(canvas, sx(400), sy(240), 3);
				if (++end_count == 60) {
					leave();
				}
			}
		}
	}

	boolean isOnButton(float x, float y) {
		return x > 330 && x < 470 && y > 295 && y < 345;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		float x = (event.getX() - offsetx) / real_scale;
		float y = (event.getY() - offsety) / real_scale;
		if (isPause) {
			return;
		}
		if (isControlGameMode_move_self && states == STATE_PLAY && y >= 380) {
			player_target_x = x;
			return;
		}
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return;
		}
		if (states == STATE_INTRO) {
			playSound(SoundPlay.music_bt_buyang);
			list_intro.remove(0);
			if (list_intro.isEmpty()) {
				states = STATE_PLAY;
			}
		} else if (states == STATE_PLAY) {
			throwRope(x, y);
		} else if (states == STATE_FUHUO && isOnButton(x, y)) {
			playSound(SoundPlay.music_bt_buyang);
			DZPokerActivity.isfirst_fuhuo_free = false;
			blood = my_player.getLifeItem().level + 1;
			states = STATE_PLAY;
		} else if (states == STATE_OVER && !GameFengMianView.isGameMode_tiaozhan && isOnButton(x, y)) {
			playSound(SoundPlay.music_bt_buyang);
			leave();
		}
	}

	/** Back asks as GameMainMenuView.exitGame does; the round stands still while it asks. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK || isPause || states == STATE_LEFT) {
			return true;
		}
		if (states == STATE_OVER) {
			if (!GameFengMianView.isGameMode_tiaozhan) {
				leave();
			}
			return true;
		}
		isPause = true;
		DZPokerActivity activity = DZPokerActivity.dzPokerActivity;
		new AlertDialog.Builder(activity).setTitle("是否返回主菜单").setNegativeButton(activity.getString(R.string.button_cacel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				isPause = false;
			}
		}).setPositiveButton(activity.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				isPause = false;
				if (GameFengMianView.isGameMode_tiaozhan) {
					gameOver(false);
				} else {
					leave();
				}
			}
		}).setCancelable(true).setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				isPause = false;
			}
		}).show();
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return true;
	}

	/** Sheep images load at scale 1 (Bull scales them when drawing), the rest at real_scale. */
	@Override
	public void loadRes() {
		for (int id = 0; id < bitmaps_bull.length; id++) {
			ESImage image = ESImage.CreateImage(DZPokerActivity.dzPokerActivity, "catchYang_play/bull" + id + ".png", 1);
			for (ESImage[] row : bitmaps_bull[id]) {
				Arrays.fill(row, image);
			}
		}
		es_rope = load("rope");
		es_player = load("player");
		es_strike = load("strike");
		es_warn = load("warn");
		es_heart = load("heart");
		es_panel = load("panel");
		es_won = load("won");
		es_lost = load("lost");
		es_ok = load("ok");
		es_revive = load("revive");
		es_number = load("number");
		// NumberChangeEffectBimap cuts its digits with unscaled cells
		es_number_add = ESImage.CreateImage(DZPokerActivity.dzPokerActivity, "catchYang_play/number.png", 1);
		score_effect = new NumberChangeEffect(0, es_number, NumberChangeEffectBimap.number_array, 24 * real_scale);
		listener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				tilt = event.values[1];
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
		DZPokerActivity.mListener = listener;
		DZPokerActivity.mManager.registerListener(listener, DZPokerActivity.mSensor, SensorManager.SENSOR_DELAY_GAME);
		DZPokerActivity.stopMusic();
		DZPokerActivity.playMusic(DZPokerActivity.isPlayBgEffect, R.raw.bjtotal);
	}

	ESImage load(String name) {
		return ESImage.CreateImage(DZPokerActivity.dzPokerActivity, "catchYang_play/" + name + ".png", real_scale);
	}

	@Override
	public void release() {
		isGameloading = true;
		DZPokerActivity.mManager.unregisterListener(listener);
		for (ESImage[][] rows : bitmaps_bull) {
			rows[0][0].freeImg();
		}
		for (ESImage image : new ESImage[] { es_rope, es_player, es_strike, es_warn, es_heart, es_panel, es_won, es_lost, es_ok, es_revive, es_number, es_number_add }) {
			image.freeImg();
		}
		DZPokerActivity.stopMusic();
		DZPokerActivity.playMusic(DZPokerActivity.isPlayBgEffect, R.raw.buyangbj);
	}
}
