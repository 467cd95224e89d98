/*
 * Checks the tick thread's timers: a stamina point returning with its chip, and the challenge
 * cooldown counting down to allowing a challenge.
 */
package com.fenvania.taoniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.util.TimeTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadTiliTest {

	/**
	 * The tick thread runs in real time, so the test sleeps, then runs what it posted to the UI
	 * thread.
	 */
	private static void waitTicks(long millis) throws InterruptedException {
		Thread.sleep(millis);
		Games.idle();
	}

	@Test
	public void staminaPointComesBackWithItsChip() throws InterruptedException {
		DZPokerActivity game = Games.start();
		DZPokerActivity.my_player.pl_tili = 3;
		((GameFengMianView) game.cur_view).initPlayerTili();
		// One second per point, so 1.3 s brings 3 up to 4, with four chips.
		GameFengMianView.player_tili_add_time = 1;
		waitTicks(1300);
		assertEquals(4, DZPokerActivity.my_player.pl_tili);
		assertEquals(4, GameFengMianView.list_player_tili.size());
	}

	@Test
	public void challengeCooldownCountsDownThenAllowsChallenge() throws InterruptedException {
		DZPokerActivity game = Games.start();
		GameFengMianView cover = (GameFengMianView) game.cur_view;
		cover.tx_tiaozhan_state = new TextView(game);
		GameFengMianView.isCanUpdateTimer_stop = true;
		// A 2-second cooldown ticked each second: 00:01 left after 1.3 s.
		GameFengMianView.player_tiaozhan_cd_time = 2;
		game.runnable.setTimer_tiaozhan(new TimeTask(1000));
		waitTicks(1300);
		assertEquals("下次挑战:00:01", cover.tx_tiaozhan_state.getText().toString());
		waitTicks(1100);
		// After 2.4 s the timer is cleared, the cooldown set back to 300 and a challenge allowed.
		assertNull(game.runnable.timer_tiaozhan_reduce);
		assertEquals(300, GameFengMianView.player_tiaozhan_cd_time);
		assertEquals("可以挑战", cover.tx_tiaozhan_state.getText().toString());
	}
}
