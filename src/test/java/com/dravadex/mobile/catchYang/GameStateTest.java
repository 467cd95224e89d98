/*
 * Tests day state kept by DZPokerActivity. Server-time messages drive the daily reset of the
 * challenge count, and a saved exit time shortens the saved challenge cooldown when the game
 * starts.
 */
package com.dravadex.mobile.catchYang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.fenvania.taoniu.GameFengMianView;
import com.fenvania.taoniu.Games;
import com.ralbetra.connected.CommandMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {

	/**
	 * Sends a System_Time_key message whose obj is that key followed by the time text, then idles
	 * so the handler has run before the caller asserts.
	 */
	private static void serverTime(DZPokerActivity game, String time) {
		game.myHandler.sendMessage(Message.obtain(game.myHandler, CommandMap.System_Time_key, CommandMap.System_Time_key + time));
		Games.idle();
	}

	@Test
	public void dailyChallengesResetOneDayAfterTheLastResetAndStaySaved() {
		DZPokerActivity game = Games.start();
		DZPokerActivity.my_player.player_tiaozhan_number = 3;
		serverTime(game, "2026-12-01 08:00:00");
		// The 08:00 message sets the reference time. Twelve hours later on the same day the count
		// stays at 3, while 09:00 on the next day restores it to 10 and writes 10 to settings.
		serverTime(game, "2026-12-01 20:00:00");
		assertEquals(3, DZPokerActivity.my_player.player_tiaozhan_number);
		serverTime(game, "2026-12-02 09:00:00");
		assertEquals(10, DZPokerActivity.my_player.player_tiaozhan_number);
		assertEquals(10, DZPokerActivity.settings.getInt("player_tiaozhan_number", 0));
	}

	@Test
	public void timeAwayShortensTheChallengeCooldownInSeconds() {
		// The exit is saved 100000 ms ago with 200 s of cooldown left, so the expected remainder
		// is 200 - 100 = 100. The window down to 98 allows for time spent starting.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit()
				.putLong("game_eixtTime", System.currentTimeMillis() - 100_000).putInt("player_tiaozhan_cd_time", 200).commit();
		DZPokerActivity game = Games.start();
		int left = GameFengMianView.player_tiaozhan_cd_time;
		assertTrue(String.valueOf(left), left >= 98 && left <= 100);
		assertNotNull(game.runnable.timer_tiaozhan_reduce);
	}
}
