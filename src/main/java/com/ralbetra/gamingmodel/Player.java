/*
 * Holds one player's account strings, currencies, level, counters and record statistics as public
 * fields. It also holds arr_item, a list of Daoju whose first four positions are read by
 * fixed-index getters.
 */
package com.ralbetra.gamingmodel;

import com.ralbetra.util.ArrayList;

public class Player {

	public String player_main_id = "";
	public String player_nick_name = "";
	public String player_pass_word = "";
	public String player_chenghao = "";
	public int player_exp, player_blood = 1;
	public int id;
	public long player_Coin_Bet = 0, player_Coin_Bet_temp = 0, pl_jifen = 0, pl_diamond = 0, pl_diamond_temp = 0;
	public int pl_tili = 5, player_lv = 1, player_temp_lv = 1, player_buy_shenzi_number = 0, player_buy_shenzi_number_temp = 0, player_tiaozhan_number = 10, player_shenzi_number = 10;
	public long player_ph_jiangjuan = 0;
	public int pl_record_buyang_number = 0,pl_record_buyang_beAttack = 0, pl_record_lang_beAttack = 0;
	public int pl_record_buyang_suceee_duobi = 0, pl_record_buyang_suceee_zhualang = 0, pl_record_buyang_lianji_times = 0;
	public int pl_record_buyang_updateTims_shop = 0, pl_record_buyang_sucess_rate_max = 0, pl_record_buyang_max_jifen = 0, pl_record_buyang_max_jifen_newmode = 0, pl_record_buyang_max_lianji = 0, pl_record_buyang_gametimes = 0, pl_record_buyang_move_distance = 0;
	public int pl_have_bacaught_yang_number_xf;
	public int pl_have_bacaught_yang_number_for_bigYangFlush, pl_have_bacaught_yang_number_for_bigYangFlush3;
	public int pl_have_bacaught_Random_task_yang_number, pl_have_bacaught_Touyang_number_xf;

	/**
	 * Sets nothing from its arguments; every field keeps its declared default, the same as with
	 * the no-argument constructor.
	 */
	public Player(String id, String pass) {
	}

	public Player() {
	}

	/**
	 * Each getter casts the element at a fixed index: 0, 1, 2 or 3. So the list must hold Daoju
	 * objects at indexes 0 to 3 before any getter is called.
	 */
	public ArrayList	arr_item	= new ArrayList();

	public Daoju getLifeItem() {
		return (Daoju) arr_item.elementAt(2);
	}

	public Daoju getCoinItem() {
		return (Daoju) arr_item.elementAt(0);
	}

	public Daoju getShouTaoItem() {
		return (Daoju) arr_item.elementAt(1);
	}

	public Daoju getJiFenItem() {
		return (Daoju) arr_item.elementAt(3);
	}

}
