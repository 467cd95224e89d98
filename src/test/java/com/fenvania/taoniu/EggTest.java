/*
 * Tests the cover's egg screen: the price each egg takes, the toast each gives when it cannot be
 * paid, coin and ten-draw rewards that are credited after their animation, the delivery form of a
 * prize item, and upgrade boxes. openEggs starts a returning player, opens the egg screen and taps
 * past two guide lines. Draws are fixed by seeding Tools.random before the tap.
 */
package com.fenvania.taoniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.dravadex.mobile.catchYang.R;
import com.ralbetra.gamingmodel.Eggs;
import com.ralbetra.gamingmodel.Player;
import com.ralbetra.util.Tools;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EggTest {
	/**
	 * Both fields are set by openEggs, which every test calls first.
	 */
	private DZPokerActivity game;
	private GameFengMianView cover;

	/** The egg screen of a returning player, its guide lines read. */
	private void openEggs() {
		Games.returningPlayer();
		game = Games.start();
		cover = (GameFengMianView) game.cur_view;
		Games.tap(game, 625, 370);
		assertTrue(GameFengMianView.isshowEggUi);
		Games.tap(game, 400, 240);
		Games.tap(game, 400, 240);
	}

	@Test
	public void coinStrikeCreditsItsRewardWhenItLands() {
		openEggs();
		Player me = DZPokerActivity.my_player;
		me.player_Coin_Bet = 5000;
		// This seed puts get_item_type between 3 and 6. The tap takes 1000 coins at once, 5000 to
		// 4000, and cur_egg's item number is added only when its effect lands.
		Tools.random.setSeed(3);// the first draw gives coins
		Games.tap(game, 100, 240);
		assertEquals(4000, me.player_Coin_Bet);
		assertTrue(cover.get_item_type >= 3 && cover.get_item_type <= 6);
		long expected = 4000 + cover.cur_egg.getItemNumber();
		assertTrue(Games.playUntil(game, () -> me.player_Coin_Bet == expected, 5000));
	}

	@Test
	public void eachEggTakesItsPriceOrSaysWhatIsShort() {
		openEggs();
		Player me = DZPokerActivity.my_player;
		me.pl_diamond = 200;
		me.player_buy_shenzi_number = 99;
		// The egg at x 250 leaves 0 of 200 diamonds, and the one at x 400 leaves 0 of 99 ropes.
		// Each draw's effects must clear before the next tap.
		Games.tap(game, 250, 240);
		assertEquals(0, me.pl_diamond);
		assertTrue(Games.playUntil(game, () -> cover.list_egg_str_effect.isEmpty(), 3000));
		Games.tap(game, 400, 240);
		assertEquals(0, me.player_buy_shenzi_number);
		assertTrue(Games.playUntil(game, () -> cover.list_egg_str_effect.isEmpty(), 3000));
		// Ropes are already 0, so with coins and diamonds also at 0, the taps at x 100, 250, 400,
		// 550 and 700 must each refuse with their own toast, in that order, checked as the last
		// five toasts.
		me.player_Coin_Bet = 0;// whatever the two eggs gave
		me.pl_diamond = 0;
		for (int x = 100; x <= 700; x += 150) {
			Games.tap(game, x, 240);
		}
		assertEquals(List.of("你的金币不足", "你的钻石不足", "你的购买绳子数量不足", "你的金币数量不足", "你的钻石数量不足"),
				Games.toasts().subList(Games.toasts().size() - 5, Games.toasts().size()));
	}

	@Test
	public void tenDrawGivesTenRewardsCreditedAtOnce() {
		openEggs();
		// 8666 coins pay for the draw at x 550, which sets ten item types and ten effects at once.
		// Egg 3 reaching state 2 within the limit shows that the rewards land.
		DZPokerActivity.my_player.player_Coin_Bet = 8666;
		Games.tap(game, 550, 240);
		assertEquals(10, cover.list_item_10_type.size());
		assertEquals(10, cover.list_egg_str_effect.size());
		assertTrue(Games.playUntil(game, () -> cover.list_egg.get(3).getStates() == 2, 5000));
	}

	@Test
	public void crazyEggPrizeOpensTheDeliveryFormWhichChecksItsFields() {
		openEggs();
		DZPokerActivity.my_player.player_buy_shenzi_number = 99;
		Tools.random.setSeed(1);// the first draw gives a lighter (id 22)
		Games.tap(game, 400, 240);
		// Once the effect of item 22 has played, a form dialog opens; playUntil waits for it.
		assertEquals(22, cover.get_item_type);
		assertTrue(Games.playUntil(game, () -> Games.dialog() != null, 5000));
		Dialog form = Games.dialog();
		EditText name = form.findViewById(R.id.edit_tx1);
		EditText phone = form.findViewById(R.id.edit_tx2);
		EditText address = form.findViewById(R.id.edit_tx3);
		// One click of the submit button gives one toast, checked for name, then phone, then
		// address: seven characters fail the name, ten digits fail the phone, an empty address
		// fails, and a valid set closes the dialog.
		name.setText("张三李四王五赵");
		Games.click(R.id.bt_tijiao_regis);
		assertEquals("名称输入有误", ShadowToast.getTextOfLatestToast());
		name.setText("张三");
		phone.setText("1380000000");
		Games.click(R.id.bt_tijiao_regis);
		assertEquals("电话号码输入有误", ShadowToast.getTextOfLatestToast());
		phone.setText("13800000000");
		address.setText("");
		Games.click(R.id.bt_tijiao_regis);
		assertEquals("地址长度输入有误", ShadowToast.getTextOfLatestToast());
		address.setText("北京市海淀区");
		Games.click(R.id.bt_tijiao_regis);
		assertFalse(form.isShowing());
	}

	@Test
	public void upgradeBoxRaisesEveryItemToItsLevel() {
		openEggs();
		// Called directly with false. id_type_update2 sets the getCoinItem and getLifeItem levels
		// to 3, and id_type_update4 sets the getShouTaoItem and getJiFenItem levels to 5.
		cover.updatePlayerDataFromEggs(new Eggs(Eggs.id_type_update2), false);
		assertEquals(3, DZPokerActivity.my_player.getCoinItem().level);
		assertEquals(3, DZPokerActivity.my_player.getLifeItem().level);
		cover.updatePlayerDataFromEggs(new Eggs(Eggs.id_type_update4), false);
		assertEquals(5, DZPokerActivity.my_player.getShouTaoItem().level);
		assertEquals(5, DZPokerActivity.my_player.getJiFenItem().level);
	}
}
