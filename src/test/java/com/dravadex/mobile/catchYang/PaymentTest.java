/*
 * Tests diamond purchases from the cover's list dialogs and the answers of the payment listener.
 * buy asks the showing list's adapter for row n, clicks that row's re_buy button and idles. The
 * tests check balances after each row bought, the switch to the diamond list when diamonds run
 * short, the failure counters of unpaid answers, and what each paid onSuccess delivers.
 */
package com.dravadex.mobile.catchYang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvania.taoniu.FenvaNiaView;
import com.fenvania.taoniu.GameFengMianView;
import com.fenvania.taoniu.GameMainMenuView;
import com.fenvania.taoniu.Games;
import com.ralbetra.gamingmodel.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	/** Clicks row n of the list dialog that shows. */
	private static void buy(int n) {
		// getView is called with no convertView, so the row is built straight from the adapter and
		// clicking its button runs that row's handler without scrolling the list.
		ListView list = Games.dialog().findViewById(R.id.listview_item);
		list.getAdapter().getView(n, null, list).findViewById(R.id.re_buy).performClick();
		Games.idle();
	}

	@Test
	public void staminaAndCoinsCostDiamondsAndTooFewOpenTheDiamondList() {
		Games.returningPlayer();
		DZPokerActivity game = Games.start();
		Player me = DZPokerActivity.my_player;
		me.pl_diamond = 300;
		me.pl_tili = 2;
		// Worked numbers: row 0 of this list, bought at 2 stamina and 300 diamonds, ends at 4
		// stamina and 210 diamonds, so it costs 90 diamonds for 2 stamina.
		Games.tap(game, 277, 454);
		buy(0);
		assertEquals(4, me.pl_tili);
		assertEquals(210, me.pl_diamond);
		Games.tap(game, 467, 454);
		// each row shows the amount bought beside its price
		View row = ((ListView) Games.dialog().findViewById(R.id.listview_item)).getChildAt(0);
		TextView amount = row.findViewById(R.id.tx1);
		assertEquals("2000", amount.getText().toString());
		assertTrue(amount.getWidth() >= amount.getPaint().measureText("2000")
				&& amount.getRight() <= row.findViewById(R.id.image_dimand).getLeft());
		// Row 1 takes the diamonds from 210 to 62, a cost of 148, and leaves the coin balance at
		// 6000.
		buy(1);
		assertEquals(6000, me.player_Coin_Bet);
		assertEquals(62, me.pl_diamond);
		// With 62 diamonds, row 2 leaves the coins unchanged; the diamond list, with its 4 rows,
		// shows instead.
		buy(2);// 480 diamonds
		assertEquals(6000, me.player_Coin_Bet);
		ListView diamonds = Games.dialog().findViewById(R.id.listview_item);
		assertEquals(4, diamonds.getAdapter().getCount());
		// Back on the stamina list, row 1 with 62 diamonds fails: stamina stays 4 and the shortage
		// toast shows.
		Games.tap(game, 277, 454);
		buy(1);// 200 diamonds
		assertEquals(4, me.pl_tili);
		assertEquals("钻石不足", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void diamondsGoToThePaymentStandInWhichAnswersUnpaid() {
		Games.returningPlayer();
		DZPokerActivity game = Games.start();
		Games.tap(game, 606, 454);
		// Each of the four diamond rows gets an unpaid answer, so isCanChargePay is false after
		// every click, the diamond balance ends at 0 and both counters checked show one failure.
		for (int i = 0; i < 4; i++) {
			buy(i);
			assertFalse(DZPokerActivity.isCanChargePay);
		}
		assertEquals(0, DZPokerActivity.my_player.pl_diamond);
		assertEquals(1, DZPokerActivity.cur_eachGameDataAni_instance._2yuan_50_dia_buy_failed_times);
		assertEquals(1, DZPokerActivity.cur_eachGameDataAni_instance._15yuan_560_dia_buy_failed_times);
	}

	@Test
	public void paidAnswersDeliverTheirGoods() {
		DZPokerActivity game = Games.start();
		// The first-charge gift, paid.
		DZPokerActivity.yijie_chargeIndex = 0;
		// onSuccess credits 5000 coins and 200 diamonds before any idle; the idle after it runs
		// the message that onSuccess queued.
		game.new PayListener().onSuccess("paid");
		assertEquals(5000, DZPokerActivity.my_player.player_Coin_Bet);
		assertEquals(200, DZPokerActivity.my_player.pl_diamond);
		Games.idle();// 301: the crazy pack, unpaid; the payment stand-in answers
		assertTrue(game.cur_view instanceof FenvaNiaView);

		// The crazy pack, paid, on a first run: the intro is done and play opens.
		game.myHandler.sendEmptyMessage(2);
		Games.idle();
		// isfirstGoToGame is set only after the message-2 screen has opened. A paid index 3 must
		// then clear both the field and its saved copy, and play must open.
		DZPokerActivity.isfirstGoToGame = true;
		DZPokerActivity.yijie_chargeIndex = 3;
		game.new PayListener().onSuccess("paid");
		Games.idle();
		assertFalse(DZPokerActivity.isfirstGoToGame);
		assertFalse(DZPokerActivity.settings.getBoolean("DZPokerActivity.isfirstGoToGame", true));
		assertTrue(game.cur_view instanceof FenvaNiaView);

		// Stamina bought from the endless menu's start with none left.
		game.myHandler.sendEmptyMessage(102);
		Games.idle();
		// With 0 stamina and no chips, the start tap selects charge index 6 and stays on the menu
		// instead of opening play. Right after the paid onSuccess, with no idle, stamina must be 5
		// and the chip list must also hold 5.
		DZPokerActivity.my_player.pl_tili = 0;
		GameFengMianView.list_player_tili.clear();
		Games.tap(game, 700, 388);
		assertEquals(6, DZPokerActivity.yijie_chargeIndex);
		assertTrue(game.cur_view instanceof GameMainMenuView);
		game.new PayListener().onSuccess("paid");
		assertEquals(5, DZPokerActivity.my_player.pl_tili);
		assertEquals(5, GameFengMianView.list_player_tili.size());
	}
}
