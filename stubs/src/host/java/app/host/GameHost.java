/*
 * The host's part of a run. On a device, Android's launcher starts the app and the screen, touch
 * panel, keys and accelerometer drive it; here Robolectric is the host, and this runner plays the
 * launcher and the device: with the game server stand-in on 127.0.0.1 (port: system property
 * server.port), it starts SFGameSplashActivity as the launcher would, follows the
 * activities it starts, and takes commands on standard input, one a line:
 *   tap X Y            press and release at X,Y in design units (800x480)
 *   key back           the back key
 *   tilt X Y Z         an accelerometer reading
 *   wait MS            let the looper, the draw loop and the network run for MS ms
 *   shot FILE.png      the frame as it would show, with the dialog on top
 *   dialog             the showing dialog's ids and texts
 *   type ID TEXT       text into a view of the showing dialog
 *   click ID           click a view of the showing dialog (android ids too, e.g. button1)
 *   row ID N CHILD_ID  click a child view of row N of a list
 *   quit
 * It prints each toast, and the activity and screen class as they change.
 */
package app.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belsanex.cn.ganga.offline.helper.SFGameSplashActivity;
import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.fenvania.taoniu.MySurfaceView;
import com.ralbetra.connected.CommandMap;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameHost {
	static final PrintStream out = new PrintStream(new FileOutputStream(java.io.FileDescriptor.out), true, StandardCharsets.UTF_8);

	private ActivityController<? extends Activity> controller;
	private int toastsSeen;
	private String screen = "";

	public static void main(String[] args) {
		int port = Integer.getInteger("server.port", CommandMap.ip_port);
		try {
			GameServer.start(port);
		} catch (org.jboss.netty.channel.ChannelException e) {
			out.println("port " + port + " is taken: using the game server there");
		}
		run(GameHost.class);
	}

	/** Runs the host method "run" of a host class in Robolectric, then ends the program. */
	static void run(Class<?> host) {
		Result result = new JUnitCore().run(Request.method(host, "run"));
		for (Failure failure : result.getFailures()) {
			out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The device: its permissions granted, a network, an accelerometer and a media player.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		mediaPlayer();
		// The game server stand-in on this machine.
		app.getSharedPreferences("setting", 0).edit().putString("server_ip", "127.0.0.1")
				.putInt("server_port", Integer.getInteger("server.port", CommandMap.ip_port)).commit();

		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(app, SFGameSplashActivity.class.getName());
		start(launcher);
		settle();

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			String[] w = line.trim().split("\\s+", 3);
			if (w[0].isEmpty() || w[0].startsWith("#")) {
				continue;
			}
			out.println("> " + line.trim());
			switch (w[0]) {
			case "tap":
				touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "key":
				key(KeyEvent.KEYCODE_BACK);
				break;
			case "tilt":
				String[] v = line.trim().split("\\s+");
				shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
						.setValues(new float[] { Float.parseFloat(v[1]), Float.parseFloat(v[2]), Float.parseFloat(v[3]) }).build());
				break;
			case "wait":
				for (long t = 0; t < Long.parseLong(w[1]); t += MySurfaceView.FRAME_TIME) {
					Thread.sleep(MySurfaceView.FRAME_TIME);
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MySurfaceView.FRAME_TIME));
					frame();
					settle();
				}
				break;
			case "shot":
				try (OutputStream file = new FileOutputStream(w[1])) {
					frame().compress(Bitmap.CompressFormat.PNG, 100, file);
				}
				break;
			case "dialog":
				Dialog dialog = dialog();
				if (dialog == null) {
					out.println("no dialog");
				} else {
					printViews(dialog.getWindow().getDecorView());
				}
				break;
			case "type":
				((TextView) find(w[1])).setText(w[2]);
				break;
			case "click":
				find(w[1]).performClick();
				break;
			case "row":
				String[] r = line.trim().split("\\s+");
				ListView list = (ListView) find(r[1]);
				int n = Integer.parseInt(r[2]);
				View row = list.getChildAt(n - list.getFirstVisiblePosition());
				if (row == null) {
					row = list.getAdapter().getView(n, null, list);
				}
				row.findViewById(id(r[3])).performClick();
				break;
			case "quit":
				return;
			default:
				out.println("unknown command");
			}
			settle();
		}
	}

	/**
	 * The device's media player: each track lasts a second, then ends or, when looping, starts
	 * again. Robolectric's own end of a looping track schedules the next end twice, so its messages
	 * doubled with each turn and flooded the looper after some 20 s; this end stops first, which
	 * drops the second one.
	 */
	public static void mediaPlayer() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
			ShadowMediaPlayer.MediaInfo track = new ShadowMediaPlayer.MediaInfo(1000, 0);
			track.events.clear();
			track.scheduleEventAtOffset(1000, (player, shadow) -> {
				shadow.doStop();
				if (player.isLooping()) {
					shadow.setCurrentPosition(0);
					shadow.doStart();
				} else {
					shadow.invokeCompletionListener();
				}
			});
			return track;
		});
	}

	/** Starts an activity from its intent, as Android does. */
	private void start(Intent intent) throws ClassNotFoundException {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> last = controller;
		controller = Robolectric.buildActivity(cls, intent).setup();
		out.println("activity: " + cls.getSimpleName());
		if (last != null && last.get().isFinishing()) {
			last.pause().stop().destroy();
		}
	}

	/** Runs what is due, follows a started activity, and prints new toasts and screens. */
	private void settle() throws ClassNotFoundException {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(controller.get()).getNextStartedActivity();
		if (next != null) {
			start(next);
			shadowOf(Looper.getMainLooper()).idle();
		}
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++) {
			out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
		}
		if (controller.get() instanceof DZPokerActivity) {
			DZPokerActivity game = (DZPokerActivity) controller.get();
			String now = game.cur_view == null ? "" : game.cur_view.getClass().getSimpleName();
			if (!now.equals(screen)) {
				screen = now;
				out.println("screen: " + screen);
			}
		}
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, DZPokerActivity.screen_offsetx + x * DZPokerActivity.real_scale,
				DZPokerActivity.screen_offsety + y * DZPokerActivity.real_scale, 0);
		((DZPokerActivity) controller.get())._mySurfaceView_instance.dispatchTouchEvent(event);
		event.recycle();
	}

	private void key(int code) {
		Dialog dialog = dialog();
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			KeyEvent event = new KeyEvent(action, code);
			if (dialog != null) {
				dialog.dispatchKeyEvent(event);
			} else {
				controller.get().dispatchKeyEvent(event);
			}
		}
	}

	/** The frame as it would show: the game's surface, then the showing dialog over its centre. */
	private Bitmap frame() {
		Activity activity = controller.get();
		View screen = activity.getWindow().getDecorView();
		Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(frame);
		if (activity instanceof DZPokerActivity) {
			((DZPokerActivity) activity)._mySurfaceView_instance.draw(canvas);
		} else {
			screen.draw(canvas);
		}
		Dialog dialog = dialog();
		if (dialog != null) {
			View decor = dialog.getWindow().getDecorView();
			canvas.translate((frame.getWidth() - decor.getWidth()) / 2f, (frame.getHeight() - decor.getHeight()) / 2f);
			decor.draw(canvas);
		}
		return frame;
	}

	/** The showing dialog shown last, or null. */
	static Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing()) {
				return shown.get(i);
			}
		}
		return null;
	}

	private View find(String idName) {
		Dialog dialog = dialog();
		View view = dialog != null ? dialog.findViewById(id(idName)) : controller.get().findViewById(id(idName));
		if (view == null) {
			throw new IllegalArgumentException("no view " + idName);
		}
		return view;
	}

	private static int id(String name) {
		Context app = RuntimeEnvironment.getApplication();
		int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
		return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
	}

	/** Prints each shown view that has a text or one of the app's ids, with its id name, class and text. */
	static void printViews(View view) {
		String name = "";
		boolean appId = false;
		try {
			if (view.getId() != View.NO_ID) {
				name = view.getResources().getResourceEntryName(view.getId());
				appId = !view.getResources().getResourcePackageName(view.getId()).equals("android");
			}
		} catch (android.content.res.Resources.NotFoundException e) {
			// an id made at run time
		}
		CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
		if (view.getVisibility() == View.VISIBLE && (appId || text != null && text.length() > 0)) {
			out.println("  " + (name.isEmpty() ? "-" : name) + " " + view.getClass().getSimpleName() + (text != null ? " \"" + text + "\"" : ""));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printViews(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
