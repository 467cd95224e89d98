/*
 * Holds one run's tallies as public int fields that callers raise directly, and flattens them into
 * a single comma-separated string. getTotalSendString writes values only, no names, so a value's
 * position in that string is the only thing that tells which counter it came from.
 */
package com.dataanilays;

/**
 * Counts of the player's taps and purchase results in one run of the game, sent to the server as
 * statistics (1279) on exit.
 */
public class EachGamePlayDataAnilays {
	/**
	 * Every counter starts at 0, as Java ints do, and nothing in this class resets or bounds them;
	 * an increment past Integer.MAX_VALUE wraps negative.
	 */
	public int _mainmenu_dia_chacha_button_touch_times;
	public int _mainmenu_coin_chacha_button_touch_times;
	public int _mainmenu_tili_chacha_button_touch_times;
	public int _2_tili_touch_button_times;
	public int _5_tili_touch_button_times;
	public int _mainmenu_dia_negative_button_touch_times;
	public int _2000_coin_touch_button_times;
	public int _6000_coin_touch_button_times;
	public int _20000_coin_touch_button_times;
	public int _2yuan_50_dia_touch_button_times;
	public int _4yuan_120_dia_touch_button_times;
	public int _10yuan_360_dia_touch_button_times;
	public int _15yuan_560_dia_touch_button_times;
	public int _first_charge_gift_chacha;
	public int _crazy_mode_button_buyCharge_touch_chacha_times;
	public int _2yuan_50_dia_buy_failed_times;
	public int _4yuan_120_dia_buy_failed_times;
	public int _10yuan_360_dia_buy_failed_times;
	public int _15yuan_560_dia_buy_failed_times;
	public int _first_charge_gift_failed;
	public int _crazy_mode_button_buyCharge_touch_faild_times;
	public int _first_charge_gift_sucess;
	public int _crazy_mode_button_buyCharge_touch_sucess_times;
	public int _2yuan_50_dia_buy_suceess_times;
	public int _4yuan_120_dia_buy_suceess_times;
	public int _10yuan_360_dia_buy_suceess_times;
	public int _15yuan_560_dia_buy_suceess_times;
	public int _set_control_myself_mode;
	public int _set_control_gravity_mode;
	public int _wujin_mode_button_touch_times;
	public int _crazy_mode_button_touch_times;
	public int _mainmenu_tili_positive_button_touch_times;
	public int _mainmenu_coin_positive_button_touch_times;
	public int _mainmenu_dia_positive_button_touch_times;
	public int _crazy_mode_button_back_touch_times;
	public int _wujin_mode_button_back_touch_times;
	public int _crazy_mode_button_start_touch_times;
	public int _wujin_mode_button_start_touch_times;
	public int _coin_update_button_touch_times;
	public int _shouTao_update_button_touch_times;
	public int _life_update_button_touch_times;
	public int _jifen_update_button_touch_times;
	public int _coin_update_sucess_times;
	public int _shouTao_update_sucess_times;
	public int _life_update_sucess_times;
	public int _jifen_update_sucess_times;

	/**
	 * The counters in declaration order, each followed by a comma.
	 */
	public String getTotalSendString() {
		// The array lists all 46 fields in exactly their declaration order. Moving, adding or
		// removing an entry shifts every later value in the output, and a field left out of this
		// list is never sent.
		int[] all = {
				_mainmenu_dia_chacha_button_touch_times, _mainmenu_coin_chacha_button_touch_times, _mainmenu_tili_chacha_button_touch_times,
				_2_tili_touch_button_times, _5_tili_touch_button_times, _mainmenu_dia_negative_button_touch_times,
				_2000_coin_touch_button_times, _6000_coin_touch_button_times, _20000_coin_touch_button_times,
				_2yuan_50_dia_touch_button_times, _4yuan_120_dia_touch_button_times, _10yuan_360_dia_touch_button_times,
				_15yuan_560_dia_touch_button_times, _first_charge_gift_chacha, _crazy_mode_button_buyCharge_touch_chacha_times,
				_2yuan_50_dia_buy_failed_times, _4yuan_120_dia_buy_failed_times, _10yuan_360_dia_buy_failed_times,
				_15yuan_560_dia_buy_failed_times, _first_charge_gift_failed, _crazy_mode_button_buyCharge_touch_faild_times,
				_first_charge_gift_sucess, _crazy_mode_button_buyCharge_touch_sucess_times, _2yuan_50_dia_buy_suceess_times,
				_4yuan_120_dia_buy_suceess_times, _10yuan_360_dia_buy_suceess_times, _15yuan_560_dia_buy_suceess_times,
				_set_control_myself_mode, _set_control_gravity_mode, _wujin_mode_button_touch_times,
				_crazy_mode_button_touch_times, _mainmenu_tili_positive_button_touch_times, _mainmenu_coin_positive_button_touch_times,
				_mainmenu_dia_positive_button_touch_times, _crazy_mode_button_back_touch_times, _wujin_mode_button_back_touch_times,
				_crazy_mode_button_start_touch_times, _wujin_mode_button_start_touch_times, _coin_update_button_touch_times,
				_shouTao_update_button_touch_times, _life_update_button_touch_times, _jifen_update_button_touch_times,
				_coin_update_sucess_times, _shouTao_update_sucess_times, _life_update_sucess_times,
				_jifen_update_sucess_times,
		};
		// A worked example: with the first three counters at 3, 0 and 12, the string starts
		// "3,0,12,"; with every counter at 0 it is 46 "0," pairs, 92 characters.
		StringBuilder sb = new StringBuilder();
		for (int value : all) {
			// The last value also gets a comma, so the result always ends with ','. Java's
			// String.split(",") drops that trailing empty piece and yields 46 parts.
			sb.append(value).append(',');
		}
		return sb.toString();
	}
}
