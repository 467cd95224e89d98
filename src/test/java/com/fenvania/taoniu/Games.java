package com.fenvania.taoniu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.connected.ChatClient;
import com.ralbetra.gamingmodel.Player;

import app.host.GameHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: starts the game as a fresh process would, and plays its display and touches.
 */
public final class Games {

	private Games() {
	}

	/** Resets the statics that a new process starts with, then starts DZPokerActivity. */
	public static DZPokerActivity start() {
		return start(new Intent(RuntimeEnvironment.getApplication(), DZPokerActivity.class));
	}

	/** The same, with the intent that started it. */
	public static DZPokerActivity start(Intent intent) {
		reset();
		DZPokerActivity game = Robolectric.buildActivity(DZPokerActivity.class, intent).setup().get();
		idle();
		return game;
	}

	static void reset() {
		GameHost.mediaPlayer();
		// Robolectric's device is online; a test starts offline unless it said otherwise, and any
		// server is on this machine.
		setOnline(onlineIn == RuntimeEnvironment.getApplication());
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putString("server_ip", "127.0.0.1").commit();
		if (DZPokerActivity.dzPokerActivity != null) {
			// The last game's tick thread stops; what it has posted runs now, before the reset.
			DZPokerActivity.dzPokerActivity.runnable.isRun = false;
			sleep(200);
			idle();
		}
		ChatClient.getSingleChatClient().stop();
		DZPokerActivity.releaseMusic();
		DZPokerActivity.my_player = new Player();
		DZPokerActivity.cur_eachGameDataAni_instance = null;
		DZPokerActivity.isPlayBgEffect = true;
		DZPokerActivity.isPlaySoundEffect = true;
		DZPokerActivity.isCanChargePay = false;
		DZPokerActivity.isfirstLoginGame = true;
		DZPokerActivity.yijie_chargeIndex = 0;
		DZPokerActivity.showDialogIndex = 0;
		GameFengMianView.isGameModeOther = false;
		GameFengMianView.isGameMode_tiaozhan = false;
		GameFengMianView.is_Changerin = false;
		GameFengMianView.isCanUpdateTimer_stop = false;
		GameFengMianView.isshowEggUi = false;
		GameFengMianView.player_tili_add_time = 300;
		GameFengMianView.list_player_tili.clear();
		Arrays.fill(GameFengMianView.isTouchOk, false);
		FenvaNiaView.isControlGameMode_move_self = false;
		FenvaNiaView.isFutimer_stop = false;
		try {
			java.lang.reflect.Field thread = DZPokerActivity.class.getDeclaredField("tiliThread");
			thread.setAccessible(true);
			thread.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Makes the next start a returning player's: an account is saved and the first-run intro is done. */
	public static void returningPlayer() {
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit()
				.putString("my_player.player_main_id", "sheep01").putString("my_player.player_pass_word", "secret1")
				.putBoolean("DZPokerActivity.isfirstGoToGame", false).commit();
	}

	/** The dialog shown last, if it still shows. */
	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Clicks a view of the showing dialog. */
	public static void click(int id) {
		dialog().findViewById(id).performClick();
		idle();
	}

	/** The texts of the toasts shown so far. */
	public static List<String> toasts() {
		List<String> texts = new ArrayList<>();
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			texts.add(ReflectionHelpers.getField(Shadow.extract(toast), "text"));
		}
		return texts;
	}

	private static Object onlineIn;// the application, so the test, that went online

	/** Says whether the device has a connected network (for this test's next starts too). */
	public static void setOnline(boolean online) {
		onlineIn = online ? RuntimeEnvironment.getApplication() : null;
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** Real time passes (for the game's timers, threads and network). */
	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs what is due on the UI thread. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Draws one frame of the game, as the surface would show it. */
	public static Bitmap frame(DZPokerActivity game) {
		Bitmap frame = Bitmap.createBitmap(DZPokerActivity.widthPixels, DZPokerActivity.heightPixels, Bitmap.Config.ARGB_8888);
		game._mySurfaceView_instance.draw(new Canvas(frame));
		return frame;
	}

	/** Draws n frames. */
	public static void frames(DZPokerActivity game, int n) {
		for (int i = 0; i < n; i++) {
			frame(game);
		}
	}

	/** Plays frames, letting real time pass, until the condition holds; false after ms. */
	public static boolean playUntil(DZPokerActivity game, BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			sleep(10);
			frame(game);
			idleFor(10);
		}
		return true;
	}

	/** Presses and releases at a point in design units (800x480). */
	public static void tap(DZPokerActivity game, float x, float y) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		touch(game, MotionEvent.ACTION_UP, x, y);
		idle();
	}

	public static void touch(DZPokerActivity game, int action, float x, float y) {
		float px = DZPokerActivity.screen_offsetx + x * DZPokerActivity.real_scale;
		float py = DZPokerActivity.screen_offsety + y * DZPokerActivity.real_scale;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
		game._mySurfaceView_instance.dispatchTouchEvent(event);
		event.recycle();
	}
}
