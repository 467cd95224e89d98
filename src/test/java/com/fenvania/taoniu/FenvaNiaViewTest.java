/*
 * Tests the catch round of FenvaNiaView. It covers opening the round from the endless menu and
 * from crazy mode, catching small and big sheep, wolf strikes against hearts, a sheep leaving the
 * screen, a round's end with its saved records, and a challenge round played against a local Netty
 * server. The helpers open a round with its intros already seen, place a sheep and tap it, send a
 * wolf and draw frames until it strikes, and poll a condition while idling the main looper.
 */
package com.fenvania.taoniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.connected.CommandMap;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;
import org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder;
import org.jboss.netty.handler.codec.frame.LengthFieldPrepender;
import org.jboss.netty.handler.codec.string.StringDecoder;
import org.jboss.netty.handler.codec.string.StringEncoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FenvaNiaViewTest {

	/** Opens a round with message 105, its introductions already seen. */
	static FenvaNiaView open(DZPokerActivity game) {
		// Both intro flags are cleared first, so message 105 opens a round that is already in play
		// and needs no intro tap.
		FenvaNiaView.isshowGameIntroduction = false;
		FenvaNiaView.isfirstGoToFengkuang = false;
		game.myHandler.sendEmptyMessage(105);
		Games.idle();
		return (FenvaNiaView) game.cur_view;
	}

	/** A small sheep that the rope always holds, tapped where it stands. */
	static void catchSmallSheep(DZPokerActivity game, FenvaNiaView round, float x) {
		// A frame is drawn with the new sheep before the tap, which lands at y 280, 20 above the
		// sheep's y of 300.
		round.addBull(0, x, 300).initData(-1, 100, 0);
		Games.frame(game);
		Games.tap(game, x, 280);
	}

	/** A wolf comes for x; frames are drawn until it strikes. */
	static void strike(DZPokerActivity game, FenvaNiaView round, float x) {
		round.addLang(x);
		// Frames stop when lang_count reaches 40 or after 300 frames, whichever comes first. A
		// wolf that never strikes therefore fails the caller's blood or state assert, not this
		// loop.
		for (int i = 0; i < 300 && round.lang_count < 40; i++) {
			Games.frame(game);
		}
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 250 times, 20 ms apart, for about 5 s, idling the main looper each time so
		// results posted from network threads run, then asserts the condition.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			Games.idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void roundOpensFromEndlessStartAndFromCrazyMode() {
		DZPokerActivity game = Games.start();
		game.myHandler.sendEmptyMessage(102);
		Games.idle();
		// The start tap costs one stamina point, leaving 4. Frames and idles alternate up to 100
		// times until the round view replaces the menu.
		Games.tap(game, 700, 388);
		for (int i = 0; i < 100 && !(game.cur_view instanceof FenvaNiaView); i++) {
			Games.frame(game);
			Games.idle();
		}
		FenvaNiaView round = (FenvaNiaView) game.cur_view;
		assertEquals(4, DZPokerActivity.my_player.pl_tili);
		int player = Games.frame(game).getPixel(400, 400);
		// The player sprite at (400, 400) must draw bluish, with blue above 120 and red below 60.
		assertTrue(Color.blue(player) > 120 && Color.red(player) < 60);
		// Endless rounds give type 1 its bull_catch_number. The crazy round below, with
		// isGameModeOther set, gives bull_catch_number_special, and it starts in STATE_INTRO until
		// a tap.
		assertEquals(Bull.bull_catch_number[1], round.addBull(1, 600, 300).getBullCatchNumber());

		game.myHandler.sendEmptyMessage(2);
		Games.idle();
		GameFengMianView.isGameModeOther = true;
		game.myHandler.sendEmptyMessage(105);
		Games.idle();
		round = (FenvaNiaView) game.cur_view;
		assertEquals(FenvaNiaView.STATE_INTRO, round.states);
		Games.tap(game, 400, 240);
		assertEquals(FenvaNiaView.STATE_PLAY, round.states);
		assertEquals(Bull.bull_catch_number_special[1], round.addBull(1, 600, 300).getBullCatchNumber());
	}

	@Test
	public void tapOnSheepCatchesItAndCreditsItsPrize() throws InterruptedException {
		DZPokerActivity game = Games.start();
		// These levels set the worked numbers below: one small sheep scores 2 and, after the 600
		// ms wait and 20 frames, 18 round coins.
		DZPokerActivity.my_player.getCoinItem().level = 2;
		DZPokerActivity.my_player.getShouTaoItem().level = 1;
		FenvaNiaView round = open(game);
		catchSmallSheep(game, round, 200);
		assertEquals(2, round.score);
		// The catch also counts in the player's pl_record_buyang_number, 0 to 1.
		assertEquals(1, DZPokerActivity.my_player.pl_record_buyang_number);
		Games.frame(game);
		Thread.sleep(600);
		Games.frames(game, 20);
		assertEquals(18, round.round_coin);

		// a big sheep holds on the rope and is caught when its bar is full: 36 / 1.4 taps
		round.addBull(1, 500, 300).initData(Bull.bull_catch_number[1], 100, 0);
		Games.frame(game);
		Games.tap(game, 500, 280);
		Games.frames(game, 20);
		// After the hooking tap, 25 taps on the bar leave the score at 2, and the 26th catches the
		// sheep: 36 / 1.4 is 25.7, rounded up to 26. The big sheep adds 20 points, 2 to 22.
		for (int i = 0; i < 25; i++) {
			Games.tap(game, 500, 240);
		}
		assertEquals(2, round.score);
		Games.tap(game, 500, 240);
		assertEquals(22, round.score);
		assertEquals(2, DZPokerActivity.my_player.pl_record_buyang_number);
	}

	@Test
	public void wolfStrikeWherePlayerStandsCostsAHeart() {
		DZPokerActivity game = Games.start();
		// Life level 1 gives 2 hearts. A strike at player_x costs one and counts in
		// pl_record_lang_beAttack; a strike 300 to the left costs nothing and counts as a dodge.
		DZPokerActivity.my_player.getLifeItem().level = 1;
		FenvaNiaView round = open(game);
		assertEquals(2, round.blood);
		strike(game, round, round.player_x);
		assertEquals(1, round.blood);
		assertEquals(1, DZPokerActivity.my_player.pl_record_lang_beAttack);
		strike(game, round, round.player_x - 300);
		assertEquals(1, round.blood);
		assertEquals(1, DZPokerActivity.my_player.pl_record_buyang_suceee_duobi);
	}

	@Test
	public void sheep17RunsOffTheScreenAfterItsLastFlash() {
		DZPokerActivity game = Games.start();
		FenvaNiaView round = open(game);
		Bull sheep = round.addBull(17, 700, 300);
		// Sheep 17, moving right with flashNumber 0 and action_jingxia set, must be gone from
		// list_bull within 100 frames.
		sheep.move_direction = Bull.MOVE_DIRECTION_RIGHT;
		sheep.flashNumber = 0;
		sheep.setCurAction(Bull.action_jingxia);
		Games.frames(game, 100);
		assertFalse(round.list_bull.contains(sheep));
	}

	@Test
	public void lastHeartEndsRoundAndWritesRecordsAndBestScore() {
		DZPokerActivity game = Games.start();
		long coins = DZPokerActivity.my_player.player_Coin_Bet;
		FenvaNiaView round = open(game);
		// One caught sheep, then a strike, leads to STATE_FUHUO. The tap at (400, 320) revives
		// with 1 heart, and a second strike ends the round.
		catchSmallSheep(game, round, 200);
		strike(game, round, round.player_x);
		assertEquals(FenvaNiaView.STATE_FUHUO, round.states);
		Games.tap(game, 400, 320);
		assertEquals(1, round.blood);
		strike(game, round, round.player_x);
		assertEquals(FenvaNiaView.STATE_OVER, round.states);

		// The end of the round credits 15 coins and saves the records: best score 2, one sheep,
		// two strikes, a rate of 100, and the free revive used.
		assertEquals(coins + 15, DZPokerActivity.my_player.player_Coin_Bet);
		SharedPreferences saved = game.getSharedPreferences("setting", 0);
		assertEquals(2, saved.getInt("pl_record_buyang_max_jifen", 0));
		assertEquals(1, saved.getInt("pl_record_buyang_number", 0));
		assertEquals(2, saved.getInt("pl_record_lang_beAttack", 0));
		assertEquals(100, saved.getInt("pl_record_buyang_sucess_rate_max", 0));
		assertFalse(saved.getBoolean("DZPokerActivity.isfirst_fuhuo_free", true));
		// The same spot on the over screen leads to the main menu.
		Games.tap(game, 400, 320);
		Games.idle();
		assertTrue(game.cur_view instanceof GameMainMenuView);
	}

	@Test
	public void challengeRoundAnswers1513AndShows1515Result() throws Exception {
		Server server = new Server();
		try {
			RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putString("server_ip", "127.0.0.1")
					.putInt("server_port", server.port).commit();
			Games.setOnline(true);
			DZPokerActivity game = Games.start();
			await(() -> server.client != null);
			((GameFengMianView) game.cur_view).showPaiHangUi_local(game);
			FenvaNiaView.isshowGameIntroduction = false;
			server.client.write("ok");// no command key: dropped, and the next message still runs
			server.client.write(String.valueOf(CommandMap.Catch_Sheep_Qualifying_Challenge_Response_Success));
			await(() -> game.cur_view instanceof FenvaNiaView);
			FenvaNiaView round = (FenvaNiaView) game.cur_view;
			assertTrue(GameFengMianView.isGameMode_tiaozhan);

			// Each heartbeat gets an answer with the round's state: integration 0 and over false
			// at the start. After one sheep and a strike with the free revive turned off, it is
			// integration 2 and over true.
			JSONObject answer = server.answer1513();
			assertEquals(0, answer.getIntValue("integration"));
			assertFalse(answer.getBooleanValue("over"));
			catchSmallSheep(game, round, 200);
			DZPokerActivity.isfirst_fuhuo_free = false;
			strike(game, round, round.player_x);
			answer = server.answer1513();
			assertEquals(2, answer.getIntValue("integration"));
			assertTrue(answer.getBooleanValue("over"));

			// The result message carries suffix 1. The test waits for a green patch at (290, 240),
			// with green above both red and blue by more than 40; 60 frames later the game is back
			// on the cover.
			server.client.write(CommandMap.Catch_Sheep_Qualifying_Challenge_Server_Result + "1");
			await(() -> {
				int won = Games.frame(game).getPixel(290, 240);
				return Color.green(won) > Color.red(won) + 40 && Color.green(won) > Color.blue(won) + 40;
			});
			assertTrue(game.cur_view instanceof FenvaNiaView);
			Games.frames(game, 60);
			Games.idle();
			assertTrue(game.cur_view instanceof GameFengMianView);
		} finally {
			server.close();
		}
	}

	/** The game server's side of the connection, framed as ChatClient frames it. */
	static class Server extends SimpleChannelUpstreamHandler {
		/**
		 * Filled by Netty worker threads and drained by answer1513 on the test thread, so the
		 * queue must be thread-safe.
		 */
		final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
		final ServerBootstrap bootstrap = new ServerBootstrap(
				new NioServerSocketChannelFactory(Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
		final Channel channel;
		final int port;
		/**
		 * Written by a Netty thread on connect and read by the test thread, so it is volatile.
		 */
		volatile Channel client;

		Server() {
			Charset gbk = Charset.forName("GBK");
			// Each frame is a 4-byte length followed by GBK text. The decoder reads the length at
			// offset 0 and strips those 4 bytes, so the handler receives only the text, and
			// outgoing strings get the same prefix.
			bootstrap.setPipelineFactory(() -> Channels.pipeline(new LengthFieldPrepender(4),
					new LengthFieldBasedFrameDecoder(Integer.MAX_VALUE, 0, 4, 0, 4), new StringDecoder(gbk), new StringEncoder(gbk), this));
			// Port 0 lets the system choose a free port, which is read back from the bound
			// channel.
			channel = bootstrap.bind(new InetSocketAddress("127.0.0.1", 0));
			port = ((InetSocketAddress) channel.getLocalAddress()).getPort();
		}

		@Override
		public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) {
			client = e.getChannel();
		}

		@Override
		public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
			received.add((String) e.getMessage());
		}

		/** Sends 1513 and returns the 1514 that answers it. */
		JSONObject answer1513() throws InterruptedException {
			// The heartbeat is the bare command number written as text.
			client.write(String.valueOf(CommandMap.Catch_Sheep_Qualifying_Challenge_Heart));
			String[] answer = new String[1];
			await(() -> {
				// Every poll drains all received messages and keeps the last one that starts with
				// the result command. substring(4) drops the four-digit command before the rest is
				// parsed as JSON.
				for (String s; (s = received.poll()) != null;) {
					if (s.startsWith(String.valueOf(CommandMap.Catch_Sheep_Qualifying_Challenge_Update_Result))) {
						answer[0] = s.substring(4);
					}
				}
				return answer[0] != null;
			});
			return JSON.parseObject(answer[0]);
		}

		/**
		 * Closes the client, then the server channel, then releases the thread pools. Each close
		 * is awaited, so nothing is left running when the test ends.
		 */
		void close() {
			if (client != null) {
				client.close().awaitUninterruptibly();
			}
			channel.close().awaitUninterruptibly();
			bootstrap.releaseExternalResources();
		}
	}
}
