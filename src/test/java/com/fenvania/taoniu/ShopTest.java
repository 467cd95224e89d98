/*
 * Plays the shop: it opens from the cover, the NPC's three lines are tapped through with a frame
 * drawn after each, and a prize is redeemed with tickets through the address form.
 */
package com.fenvania.taoniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.dravadex.mobile.catchYang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void npcLinesThenPrizesRedeemedWithTickets() {
		Games.returningPlayer();
		DZPokerActivity game = Games.start();
		Games.tap(game, 510, 370);
		GameShopView shop = (GameShopView) game.cur_view;
		// A drawn frame lets the shop show its NPC dialog before the taps.
		Games.frame(game);
		for (int i = 0; i < 3; i++) {
			assertTrue(shop.isshowNpc_dialog);
			Games.tap(game, 400, 240);
			Games.frame(game);
		}
		assertFalse(shop.isshowNpc_dialog);

		DZPokerActivity.my_player.player_ph_jiangjuan = 7000;
		Games.tap(game, 120, 300);// the first prize, 6800 tickets
		((EditText) Games.dialog().findViewById(R.id.edit_tx1)).setText("张三");
		((EditText) Games.dialog().findViewById(R.id.edit_tx2)).setText("13800000000");
		((EditText) Games.dialog().findViewById(R.id.edit_tx3)).setText("北京市海淀区");
		Games.click(R.id.bt_tijiao_regis);
		// 7000 - 6800 = 200 tickets left.
		assertEquals(200, DZPokerActivity.my_player.player_ph_jiangjuan);
		assertTrue(Games.toasts().contains("恭喜你兑奖成功"));
		// The same prize again is refused, since 200 is below 6800.
		Games.tap(game, 120, 300);
		assertEquals("你的奖卷不足，暂时无法兑奖", ShadowToast.getTextOfLatestToast());
		// The shop's back spot returns to the cover.
		Games.tap(game, 700, 388);
		assertTrue(game.cur_view instanceof GameFengMianView);
	}
}
