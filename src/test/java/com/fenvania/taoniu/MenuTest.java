/*
 * Drives the main menu's item upgrades against their coin and diamond prices. openMenu saves a
 * returning player so the intro is skipped, starts the game and taps the cover's menu spot. Each
 * test then sets the player's money or item levels directly and taps item columns, checking
 * levels, balances and toasts.
 */
package com.fenvania.taoniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.dravadex.mobile.catchYang.R;
import com.ralbetra.gamingmodel.Daoju;
import com.ralbetra.gamingmodel.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * X of the four item columns in design units, 190 apart; every upgrade tap uses y 300.
	 */
	private static final int[] ITEM_X = {120, 310, 500, 690};

	private static DZPokerActivity openMenu() {
		Games.returningPlayer();
		DZPokerActivity game = Games.start();
		Games.tap(game, 170, 227);
		assertTrue(game.cur_view instanceof GameMainMenuView);
		return game;
	}

	@Test
	public void itemsUpgradeItsDetailShowsAndBackReturnsToTheCover() {
		DZPokerActivity game = openMenu();
		Player me = DZPokerActivity.my_player;
		me.player_Coin_Bet = 10000;
		me.pl_diamond = 2000;
		for (int i = 0; i < 5; i++) {// coin item: 1000 and 3000 coins, then 50, 300 and 800 diamonds
			Games.tap(game, ITEM_X[0], 300);
		}
		assertEquals(5, me.getCoinItem().level);
		// Coins: 10000 - 1000 - 3000 = 6000; diamonds: 2000 - 50 - 300 - 800 = 850.
		assertEquals(6000, me.player_Coin_Bet);
		assertEquals(850, me.pl_diamond);
		Games.tap(game, ITEM_X[2], 300);// life item: one more heart
		assertEquals(1, me.getLifeItem().level);
		assertEquals(2, me.player_blood);

		// A tap above and to the right of the item opens its detail dialog, which must be closed
		// by its exit button before later taps reach the surface.
		Games.tap(game, ITEM_X[2] + 50, 150);
		assertEquals(Daoju.daojuIntrodution[2][1], ((TextView) Games.dialog().findViewById(R.id.txview_item)).getText().toString());
		Games.click(R.id.bt_exit);

		// The menu's back spot; the menu's work ends on the cover.
		Games.tap(game, 523, 388);
		assertTrue(game.cur_view instanceof GameFengMianView);
	}

	@Test
	public void upgradeIsRefusedAtLevelFiveOrWhenShort() {
		DZPokerActivity game = openMenu();
		Player me = DZPokerActivity.my_player;
		// With the level already at five, the next tap is refused whatever the player holds.
		me.getJiFenItem().level = 5;
		Games.tap(game, ITEM_X[3], 300);
		assertEquals("无法升级", ShadowToast.getTextOfLatestToast());
		Games.tap(game, ITEM_X[1], 300);// 500 coins
		assertEquals("您的金币不足", ShadowToast.getTextOfLatestToast());
		// Level 3 with update_value_type 2 prices the next step in diamonds (200), which the new
		// player lacks.
		me.getShouTaoItem().level = 3;
		me.getShouTaoItem().update_value_type = 2;
		Games.tap(game, ITEM_X[1], 300);// 200 diamonds
		assertEquals("您的宝石不足", ShadowToast.getTextOfLatestToast());
		// A refused upgrade leaves the level unchanged.
		assertEquals(3, me.getShouTaoItem().level);
	}
}
