/*
 * Tests the cover screen through taps at fixed coordinates: the first-run path into play, the
 * settings, help and about pages, the ranking board with no server, and the back key on three
 * screens. Gifts that fly before they are credited are awaited with playUntil, and open dialogs
 * are read through Games.dialog.
 */
package com.fenvania.taoniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.dravadex.mobile.catchYang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoverTest {

	@Test
	public void firstRunIntroChargeGiftsAndCrazyPackLeadIntoPlay() {
		DZPokerActivity game = Games.start();
		// Six centre taps come before the first bt_get click; without them that button is not yet
		// on screen.
		for (int i = 0; i < 6; i++) {
			Games.tap(game, 400, 240);
		}
		Games.click(R.id.bt_get);// charge: 500 coins fly
		// playUntil draws frames until the coin balance reaches 500, with 3000 as its limit, so
		// the assert fails only if the flight never lands.
		assertTrue(Games.playUntil(game, () -> DZPokerActivity.my_player.player_Coin_Bet == 500, 3000));
		Games.click(R.id.bt_get);// charge1: 50 diamonds fly
		assertTrue(Games.playUntil(game, () -> DZPokerActivity.my_player.pl_diamond == 50, 3000));
		Games.idle();// the gift and the crazy pack go to the payment stand-in, which answers unpaid
		assertEquals(1, DZPokerActivity.cur_eachGameDataAni_instance._first_charge_gift_failed);
		assertEquals(1, DZPokerActivity.cur_eachGameDataAni_instance._crazy_mode_button_buyCharge_touch_faild_times);
		// After the unpaid answers, the first-run flag is cleared and the round view is current.
		assertFalse(DZPokerActivity.isfirstGoToGame);
		assertTrue(game.cur_view instanceof FenvaNiaView);
	}

	@Test
	public void settingsHelpAndAboutPages() {
		Games.returningPlayer();
		DZPokerActivity game = Games.start();
		GameFengMianView cover = (GameFengMianView) game.cur_view;
		Games.tap(game, 753, 25);
		assertEquals(1, cover.choice_states);
		// The first tap must turn music off and release the player to null. The same tap again
		// must create a new player that is playing.
		Games.tap(game, 98, 238);// music off
		assertFalse(DZPokerActivity.isPlayBgEffect);
		assertEquals(null, DZPokerActivity.medplayer);
		Games.tap(game, 98, 238);
		assertTrue(DZPokerActivity.medplayer.isPlaying());
		Games.tap(game, 245, 238);// sound off
		assertFalse(DZPokerActivity.isPlaySoundEffect);
		Games.tap(game, 165, 335);// touch control
		assertTrue(FenvaNiaView.isControlGameMode_move_self);
		Games.tap(game, 80, 40);// back
		assertEquals(0, cover.choice_states);
		// Pages 3 and 4 are reached from the cover after back. Page 4 sets showText, and a frame
		// is drawn so that page's painting runs.
		Games.tap(game, 753, 95);
		assertEquals(3, cover.choice_states);
		Games.tap(game, 753, 165);
		assertEquals(4, cover.choice_states);
		assertEquals("12345678", DZPokerActivity.showText);
		Games.frame(game);
	}

	@Test
	public void rankingWithoutServerShowsTheLocalBoard() {
		Games.returningPlayer();
		DZPokerActivity game = Games.start();
		// With no server the board is local: ten rows and a bottom label in the ready state. The
		// first row's bt_change answers with the network toast instead of starting a round.
		Games.tap(game, 735, 365);
		ListView board = Games.dialog().findViewById(R.id.listview_paihang);
		assertEquals(10, board.getAdapter().getCount());
		assertEquals("可以挑战", ((TextView) Games.dialog().findViewById(R.id.line_bottom_re3_tx)).getText().toString());
		board.getAdapter().getView(0, null, board).findViewById(R.id.bt_change).performClick();
		assertEquals("您的网络有问题,不能挑战", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeyOnEachScreen() {
		Games.returningPlayer();
		DZPokerActivity game = Games.start();
		// A null KeyEvent is passed. On the cover, back opens an AlertDialog titled with isExit,
		// which the negative button then closes.
		game.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		AlertDialog exit = (AlertDialog) Games.dialog();
		assertEquals(game.getString(R.string.isExit), org.robolectric.Shadows.shadowOf(exit).getTitle().toString());
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Games.idle();

		// On the screens opened by messages 102 and 106, the positive button of the back dialog
		// must return to the cover.
		for (int screen : new int[] { 102, 106 }) {// the endless menu, then the shop
			game.myHandler.sendEmptyMessage(screen);
			Games.idle();
			game.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
			((AlertDialog) Games.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Games.idle();
			assertTrue(game.cur_view instanceof GameFengMianView);
		}
	}
}
