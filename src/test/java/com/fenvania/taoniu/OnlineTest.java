/*
 * Runs the client's network jobs against a GameServer started in this process for each test, on a
 * port the system chooses, with the settings pointing the game at it and the first-run intro
 * skipped. Peer is a second, raw client that speaks the same length-prefixed GBK frames to
 * register and log in rival players, so the ranking board has rows. await polls while draining the
 * UI looper, since answers arrive on network threads and only reach views through posted messages.
 * Each test starts the game through Games, which clears the statics a new process would have.
 */
package com.fenvania.taoniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.host.GameServer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.dravadex.mobile.catchYang.R;
import com.ralbetra.connected.ChatClient;
import com.ralbetra.connected.CommandMap;
import com.ralbetra.util.SecurityTool;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.Permission;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The client's server jobs against the game server stand-in, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	private GameServer server;
	private SharedPreferences settings;

	@Before
	public void setUp() {
		// Port 0 lets the system pick a free port; getPort reads it back for the settings and for
		// Peer.
		server = GameServer.start(0);
		settings = RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0);
		settings.edit().putString("server_ip", "127.0.0.1").putInt("server_port", server.getPort())
				.putBoolean("DZPokerActivity.isfirstGoToGame", false).commit();
		// Records this test as online, so every Games.start within it keeps the network connected.
		Games.setOnline(true);
	}

	@After
	public void tearDown() {
		// The chat client is a singleton that outlives the test, so it is stopped before the
		// server goes down.
		ChatClient.getSingleChatClient().stop();
		server.stop();
	}

	/** Another player on its own connection: registers as name/secret01 and logs in. */
	static class Peer {
		final Socket socket;
		final DataInputStream in;
		final DataOutputStream out;
		final int id;

		Peer(GameServer server, String name) throws IOException {
			socket = new Socket("127.0.0.1", server.getPort());
			// A five-second read timeout makes next throw instead of hanging when an awaited code
			// never comes.
			socket.setSoTimeout(5000);
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
			send(CommandMap.User_Register_KEY + "{\"userName\":\"" + name + "\",\"nickName\":\"" + name + "\",\"password\":\"secret01\"}");
			next(CommandMap.User_Register_Success_Key);
			// Registration sends the plain password, login its SHA-1 form from SecurityTool; both
			// frames are the command code followed by JSON.
			send(CommandMap.User_Login_KEY + "{\"userName\":\"" + name + "\",\"password\":\"" + SecurityTool.encode("SHA-1", "secret01") + "\"}");
			id = JSON.parseObject(next(CommandMap.User_Login_KEY)).getIntValue("id");
		}

		void send(String frame) throws IOException {
			// Each frame is a four-byte big-endian length, then the GBK bytes; the length counts
			// bytes, not characters.
			byte[] bytes = frame.getBytes("GBK");
			out.writeInt(bytes.length);
			out.write(bytes);
		}

		/** The payload of the next frame with this code. */
		String next(int code) throws IOException {
			// Frames with other codes, such as pushes, are read and dropped; the code is taken as
			// the frame's first four characters, the rest being the payload.
			while (true) {
				byte[] bytes = new byte[in.readInt()];
				in.readFully(bytes);
				String frame = new String(bytes, "GBK");
				if (frame.startsWith(String.valueOf(code))) {
					return frame.substring(4);
				}
			}
		}
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 100 rounds of 50 ms, about five seconds, idling the UI looper each round so
		// results posted from network threads take effect.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			Games.idle();
		}
		// On timeout the latest toast is the failure message, showing what the game last said.
		assertTrue(ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
	}

	static void awaitToast(String text) throws InterruptedException {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static DZPokerActivity startLoggedIn() throws InterruptedException {
		DZPokerActivity game = Games.start();
		// The id stays 0 until the server's login answer has been applied.
		await(() -> DZPokerActivity.my_player.id != 0);
		return game;
	}

	/** Taps the ranking button and waits for the board. */
	static GameFengMianView openBoard(DZPokerActivity game) throws InterruptedException {
		GameFengMianView cover = (GameFengMianView) game.cur_view;
		// The cover's ranking button; the board dialog is only made when the server's ranking
		// arrives.
		Games.tap(game, 735, 365);
		await(() -> cover.dia_paihang != null && cover.dia_paihang.isShowing());
		return cover;
	}

	static View row(GameFengMianView cover, int n) {
		// getChildAt counts laid-out children, so n matches the rank only while the list is at its
		// top.
		return ((ListView) cover.dia_paihang.findViewById(R.id.listview_paihang)).getChildAt(n);
	}

	static int resource(View view, boolean image) {
		// image reads an ImageView's drawable, otherwise the view's background, and gives the
		// resource id it was made from.
		return shadowOf(image ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static void type(Dialog dialog, String... texts) {
		// The dialog's edit fields in order; at most three texts fit.
		int[] ids = {R.id.edit_tx1, R.id.edit_tx2, R.id.edit_tx3};
		for (int i = 0; i < texts.length; i++) {
			((EditText) dialog.findViewById(ids[i])).setText(texts[i]);
		}
	}

	@Test
	public void firstStartRegistersQuicklyThenSecondStartLogsInWithTheSavedAccount() throws InterruptedException {
		// With no saved account the first start registers quickly and saves the name and password.
		startLoggedIn();
		int id = DZPokerActivity.my_player.id;
		String name = settings.getString("my_player.player_main_id", "");
		assertNotEquals("", name);
		assertEquals(DZPokerActivity.my_player.player_pass_word, settings.getString("my_player.player_pass_word", ""));

		// Games.reset replaced my_player, so the same name and id prove a login from the saved
		// settings.
		startLoggedIn();
		assertEquals(name, DZPokerActivity.my_player.player_main_id);
		assertEquals(id, DZPokerActivity.my_player.id);
	}

	@Test
	public void loginDialogChecksLengthsThenRefusesAWrongPasswordAndLogsIn() throws Exception {
		Peer tiger = new Peer(server, "tiger001");
		DZPokerActivity game = startLoggedIn();
		// Handler message 104 makes the cover show its login dialog, read back as dia_resLogin.
		game.myHandler.sendEmptyMessage(104);
		Games.idle();
		Dialog login = ((GameFengMianView) game.cur_view).dia_resLogin;
		View button = login.findViewById(R.id.bt_login);

		// Length checks run locally, so the toast is there without waiting: a 5-character name is
		// refused, a 12-character one passes, and then the 13-character password is refused.
		type(login, "tiger", "secret01");
		button.performClick();
		assertEquals("用户名输入有误", ShadowToast.getTextOfLatestToast());
		type(login, "tiger0010000", "secret0100000");
		button.performClick();
		assertEquals("密码输入有误", ShadowToast.getTextOfLatestToast());

		// A well-formed but wrong password reaches the server and is refused; player_main_id stays
		// empty.
		type(login, "tiger001", "secret02");
		button.performClick();
		awaitToast("登录账号错误");
		assertEquals("", DZPokerActivity.my_player.player_main_id);

		type(login, "tiger001", "secret01");
		button.performClick();
		// The login has worked once the player takes the peer's id.
		await(() -> DZPokerActivity.my_player.id == tiger.id);
		assertEquals("tiger001", settings.getString("my_player.player_main_id", ""));
	}

	@Test
	public void registerDialogChecksLengthsRegistersLogsInAndRefusesATakenName() throws InterruptedException {
		DZPokerActivity game = startLoggedIn();
		int quickId = DZPokerActivity.my_player.id;
		game.myHandler.sendEmptyMessage(103);
		Games.idle();
		Dialog register = ((GameFengMianView) game.cur_view).dia_resLogin;
		View button = register.findViewById(R.id.bt_tijiao_regis);

		// Local checks in field order: a 5-character name, then a 13-character nickname, then a
		// 4-character password are refused, and the dialog stays open.
		type(register, "lamb0", "lambnick", "secret01");
		button.performClick();
		assertEquals("用户名输入有误", ShadowToast.getTextOfLatestToast());
		type(register, "lamb0001", "lambnick00001", "secret01");
		button.performClick();
		assertEquals("昵称输入有误", ShadowToast.getTextOfLatestToast());
		type(register, "lamb0001", "lambnick", "pass");
		button.performClick();
		assertEquals("密码输入有误", ShadowToast.getTextOfLatestToast());
		assertTrue(register.isShowing());

		type(register, "lamb0001", "lambnick", "secret01");
		button.performClick();
		awaitToast("恭喜注册成功");
		// The new account replaces the quick one, so the id changes.
		await(() -> DZPokerActivity.my_player.id != quickId);
		assertEquals("lamb0001", settings.getString("my_player.player_main_id", ""));

		game.myHandler.sendEmptyMessage(103);
		Games.idle();
		register = ((GameFengMianView) game.cur_view).dia_resLogin;
		// The same name again is refused by the server, not by the local checks.
		type(register, "lamb0001", "othernick", "secret02");
		register.findViewById(R.id.bt_tijiao_regis).performClick();
		awaitToast("注册失败");
	}

	@Test
	public void onlineBoardShowsTheCallerBadgesRewardAndChallengesThenHelp() throws Exception {
		// The peer registers first, so it takes place one and the game's own player place two.
		new Peer(server, "tiger001");
		DZPokerActivity game = startLoggedIn();
		GameFengMianView cover = openBoard(game);

		View first = row(cover, 0), mine = row(cover, 1);
		assertEquals("tiger001", text(first, R.id.txname));
		assertEquals(GameFengMianView.cur_tz_player_one_PlayerInfo.getNickName(), text(mine, R.id.txname));
		assertEquals(DZPokerActivity.my_player.id, (int) GameFengMianView.cur_tz_player_one_PlayerInfo.getId());
		// Badge and challenge-button resources differ between the top row, the player's own row
		// and the board's level button.
		assertEquals(R.drawable.ph6, resource(first.findViewById(R.id.image_level), true));
		assertEquals(R.drawable.ph5, resource(mine.findViewById(R.id.image_level), true));
		assertEquals(R.drawable.ph12, resource(first.findViewById(R.id.bt_change), false));
		assertEquals(R.drawable.ph10, resource(mine.findViewById(R.id.bt_change), false));
		assertEquals(R.drawable.ph11, resource(cover.dia_paihang.findViewById(R.id.bt_level), false));
		// Reward text for place two; 513 and 518 show the ten daily challenges left.
		assertEquals("当前名次为2,可获45钻石9奖卷/天", text(cover.dia_paihang.getWindow().getDecorView(), R.id.tx_my_paihang));
		assertEquals("10", text(cover.dia_paihang.getWindow().getDecorView(), R.id.line_bottom_re1_tx));
		assertTrue(cover.dia_paihang_npc.isShowing());

		cover.dia_paihang.findViewById(R.id.bt_help).performClick();
		assertTrue(cover.dia_help.isShowing());
		assertEquals("10", text(cover.dia_help.getWindow().getDecorView(), R.id.tx_tiaozhan));
	}

	@Test
	public void challengeIsRefusedWithItsCodeThenAcceptedOpensTheRound() throws Exception {
		Peer tiger = new Peer(server, "tiger001");
		Peer wolf = new Peer(server, "wolf0001");
		// Wolf challenges tiger first and waits for the server's acceptance, so tiger is busy when
		// the game tries.
		wolf.send(CommandMap.Catch_Sheep_Qualifying_Challenge_Request + "{\"type\":1,\"userIdTarget\":" + tiger.id + "}");
		wolf.next(CommandMap.Catch_Sheep_Qualifying_Challenge_Response_Success);
		DZPokerActivity game = startLoggedIn();
		GameFengMianView cover = openBoard(game);

		row(cover, 2).findViewById(R.id.bt_change).performClick();
		awaitToast("没有可选择的目标，不能晋级");
		row(cover, 0).findViewById(R.id.bt_change).performClick();
		awaitToast("你选择的对手正在被挑战，请稍候或选择其它对手");
		// Refused challenges spend none of the ten.
		assertEquals(10, DZPokerActivity.my_player.player_tiaozhan_number);

		// Wolf's round ends, scoring 0; the server's "0" reply means tiger is free again.
		wolf.send(CommandMap.Catch_Sheep_Qualifying_Challenge_Update_Result + "{\"integration\":0,\"over\":true}");
		assertEquals("0", wolf.next(CommandMap.Catch_Sheep_Qualifying_Challenge_Server_Result));
		row(cover, 0).findViewById(R.id.bt_change).performClick();
		await(() -> game.cur_view instanceof FenvaNiaView);
		// Only an accepted challenge spends one, closes the board, sets challenge mode and starts
		// the challenge timer.
		assertEquals(9, DZPokerActivity.my_player.player_tiaozhan_number);
		assertFalse(cover.dia_paihang.isShowing());
		assertTrue(GameFengMianView.isGameMode_tiaozhan);
		assertTrue(game.runnable.timer_tiaozhan_reduce != null);
	}

	@Test
	public void serverTimeResetsTheDailyChallengesAndTicketsArePushed() throws Exception {
		// A last PVP login 25 hours back and 3 challenges left: the server's time marks a new day,
		// so the count returns to 10 and is saved.
		settings.edit().putLong("first_login_PVP_timer", System.currentTimeMillis() - 25 * 3600 * 1000L)
				.putInt("player_tiaozhan_number", 3).commit();
		new Peer(server, "tiger001");
		DZPokerActivity game = startLoggedIn();
		GameFengMianView cover = openBoard(game);
		assertEquals(10, DZPokerActivity.my_player.player_tiaozhan_number);
		assertEquals(10, settings.getInt("player_tiaozhan_number", 0));

		row(cover, 0).findViewById(R.id.bt_change).performClick();
		await(() -> game.cur_view instanceof FenvaNiaView);
		// The play screen's part: the round ends above the target's score.
		ChatClient.getSingleChatClient().sendMessage(CommandMap.Catch_Sheep_Qualifying_Challenge_Update_Result + "{\"integration\":50,\"over\":true}");
		// Ten tickets are pushed by the server after the win.
		await(() -> DZPokerActivity.my_player.player_ph_jiangjuan == 10);
		// The new cover reopens the board, with the reward of the place won.
		assertTrue(Games.playUntil(game, () -> game.cur_view instanceof GameFengMianView
				&& ((GameFengMianView) game.cur_view).dia_paihang != null && ((GameFengMianView) game.cur_view).dia_paihang.isShowing(), 10000));
		assertEquals("当前名次为1,可获50钻石10奖卷/天",
				text(((GameFengMianView) game.cur_view).dia_paihang.getWindow().getDecorView(), R.id.tx_my_paihang));
	}

	@Test
	public void eggStrikeGiftFormAndExitStatisticsReachTheServer() throws Exception {
		DZPokerActivity game = startLoggedIn();
		GameFengMianView cover = (GameFengMianView) game.cur_view;
		// Enough diamonds for the strike, so it is sent rather than refused.
		DZPokerActivity.my_player.pl_diamond = 1000;
		for (int i = 0; i < 3; i++) {// the egg button, then the two lines of the guide
			Games.tap(game, 625, 370);
		}
		Games.tap(game, 250, 240);
		// server.kept() holds the frames the server received; the egg request is the first of
		// them.
		await(() -> server.kept().stream().anyMatch(f -> f.startsWith(String.valueOf(CommandMap.Catch_Sheep_Smash_Egg_Request))));
		JSONObject egg = JSON.parseObject(server.kept().get(0).substring(4));
		assertEquals(1, egg.getIntValue("eggsIndex"));
		assertEquals(cover.get_item_type, egg.getIntValue("type"));

		// The gift form's feedback frame is its code followed by the three fields run together.
		cover.showDialog_get_gift(game);
		Dialog gift = ShadowDialog.getLatestDialog();
		type(gift, "张三", "13800000000", "北京市海淀区");
		gift.findViewById(R.id.bt_tijiao_regis).performClick();
		await(() -> server.kept().contains(CommandMap.User_Feedback_Key + "张三13800000000北京市海淀区"));

		// The exact frame the exit must send: the code, the game data's totals, then the package,
		// channel and merchant strings.
		String statistics = CommandMap.Client_Statistics_Update + DZPokerActivity.cur_eachGameDataAni_instance.getTotalSendString()
				+ game.str_gamePackage + game.str_chanl_serial + game.str_second_merchand;
		game.game_dengluTime -= 60000;// a minute played
		// The back key shows the exit confirmation; its positive button ends the game.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		System.setSecurityManager(new SecurityManager() {// realexit ends with System.exit
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// Turns System.exit into an exception caught below; checkPermission allows
				// everything else, including putting the manager back.
				throw new SecurityException();
			}
		});
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Games.idle();
		} catch (SecurityException exited) {
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(game.isFinishing());
		// The login time moved back a minute, so at least 60 seconds of play are saved.
		assertTrue(settings.getInt("pl_record_buyang_gametimes", 0) >= 60);
		await(() -> server.kept().contains(statistics));
	}

	@Test
	public void withoutServerTheConnectFailsAndTheBoardIsLocal() throws Exception {
		// A port bound and closed at once, so connecting there is refused.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			settings.edit().putInt("server_port", closed.getLocalPort()).commit();
		}
		// A saved account makes the start try to log in, which fails.
		settings.edit().putString("my_player.player_main_id", "tiger001")
				.putString("my_player.player_pass_word", "secret01").commit();
		DZPokerActivity game = Games.start();
		awaitToast("服务器连接失败,请尝试重新连接");
		GameFengMianView cover = (GameFengMianView) game.cur_view;
		Games.tap(game, 735, 365);
		Games.idle();
		assertTrue(cover.dia_paihang.isShowing());
		// Without a server the board opens at once with the local names.
		assertEquals(GameFengMianView.ph_local_name[0], text(row(cover, 0), R.id.txname));

		// Cleared so the await below sees a new toast, not the one from the start.
		ShadowToast.reset();
		row(cover, 0).findViewById(R.id.bt_change).performClick();
		awaitToast("服务器连接失败,请尝试重新连接");
	}
}
