/*
 * Turns a reward id (1–25, the id_type_ constants) into an item id and an amount, fixed once when
 * the object is built. The constructor calls setData, which picks the item id for the reward's
 * group. It then either draws an amount from Tools.getRandomInt within that tier's bounds or uses
 * a fixed count. getItemId and getItemNumber return the stored values.
 */
package com.ralbetra.gamingmodel;

import com.ralbetra.util.Tools;

public class Eggs {
	private int id = 0;
	public static final int id_type_diamond1 = 1;// 获得钻石1,
	public static final int id_type_diamond2 = 2;// 获得钻石2,
	public static final int id_type_coin1 = 3;// 获得金币1,
	public static final int id_type_coin2 = 4;// 获得金币2,
	public static final int id_type_coin3 = 5;// 获得金币3,
	public static final int id_type_coin4 = 6;// 获得金币4,
	public static final int id_type_update1 = 7;// 升级宝箱1,
	public static final int id_type_update2 = 8;// 升级宝箱2,
	public static final int id_type_update3 = 9;// 升级宝箱3,
	public static final int id_type_update4 = 10;// 升级宝箱4,
	public static final int id_type_phone_value1 = 11;// 获得话费、Q币1,
	public static final int id_type_phone_value2 = 12;// 获得话费、Q币2,
	public static final int id_type_phone_value3 = 13;// 获得话费、Q币3,
	public static final int id_type_phone_value4 = 14;// 获得话费、Q币4,
	public static final int id_type_phone_value5 = 15;// 获得话费、Q币5,
	public static final int id_type_jiangquan1 = 16;// 获得奖券1,
	public static final int id_type_jiangquan2 = 17;// 获得奖券2,
	public static final int id_type_jiangquan3 = 18;// 获得奖券3,
	public static final int id_type_jiangquan4 = 19;// 获得奖券4,
	public static final int id_type_jiangquan5 = 20;// 获得奖券5,
	public static final int id_type_jiangquan6 = 21;// 获得奖券6,
	public static final int id_type_item_huoji = 22;// 获得热武器
	public static final int id_type_item_banzhi = 23;// 获得麻痹道具
	public static final int id_type_item_watch = 24;// 获得冻结道具
	public static final int id_type_item_diao_diamond = 25;// 获得吊钻石

	public Eggs(int id) {
		this.id = id;
		// The random amount is drawn here once, so every later getItemNumber call on this object
		// returns the same value; calling setData again draws a new one.
		setData();
	}

	/**
	 * Both stay 0 until setData assigns them.
	 */
	int get_item_id;
	int getNumber;

	public int getId() {
		return id;
	}

	public int getItemId() {
		return get_item_id;
	}

	public int getItemNumber() {
		return getNumber;
	}

	public void setData() {
		// Ids outside 1–25 match no case, so item id and amount stay 0.
		switch (id) {
		// Both diamond tiers share item 101 and differ only in the amount range.
		case id_type_diamond1:
			// 获得钻石1,
			get_item_id = 101;
			getNumber = Tools.getRandomInt(10, 50);
			break;
		case id_type_diamond2:
			// 获得钻石2,
			get_item_id = 101;
			getNumber = Tools.getRandomInt(100, 200);
			break;
		// The six ticket tiers share item 103, with ranges rising from 1–2 to 100–500.
		// Neighbouring ranges share an endpoint; for example, 2 is a bound of both tier 1 and tier
		// 2.
		case id_type_jiangquan1:
			// 获得奖券1,
			get_item_id = 103;
			getNumber = Tools.getRandomInt(1, 2);
			break;
		case id_type_jiangquan2:
			// 获得奖券2,
			get_item_id = 103;
			getNumber = Tools.getRandomInt(2, 5);
			break;
		case id_type_jiangquan3:
			// 获得奖券3,
			get_item_id = 103;
			getNumber = Tools.getRandomInt(5, 10);
			break;
		case id_type_jiangquan4:
			// 获得奖券4,
			get_item_id = 103;
			getNumber = Tools.getRandomInt(10, 50);
			break;
		case id_type_jiangquan5:
			// 获得奖券5,
			get_item_id = 103;
			getNumber = Tools.getRandomInt(50, 100);
			break;
		case id_type_jiangquan6:
			// 获得奖券6,
			get_item_id = 103;
			getNumber = Tools.getRandomInt(100, 500);
			break;

		// The four coin tiers share item 102, with ranges from 100–500 up to 5000–20000.
		case id_type_coin1:
			// 获得金币1,
			get_item_id = 102;
			getNumber = Tools.getRandomInt(100, 500);
			break;
		case id_type_coin2:
			// 获得金币2,
			get_item_id = 102;
			getNumber = Tools.getRandomInt(500, 1000);
			break;
		case id_type_coin3:
			// 获得金币3,
			get_item_id = 102;
			getNumber = Tools.getRandomInt(1000, 5000);
			break;
		case id_type_coin4:
			// 获得金币4,
			get_item_id = 102;
			getNumber = Tools.getRandomInt(5000, 20000);
			break;

		// The update boxes set no amount, so getItemNumber returns 0 for them.
		case id_type_update1:
			// 升级宝箱1,
			get_item_id = 700;
			break;
		case id_type_update2:
			// 升级宝箱2,
			get_item_id = 700;
			break;
		case id_type_update3:
			// 升级宝箱3,
			get_item_id = 700;
			break;
		case id_type_update4:
			// 升级宝箱4,
			get_item_id = 700;
			break;

		// The phone-credit tiers share item 601 and use fixed amounts of 10, 20, 30, 50 and 100
		// rather than a random draw.
		case id_type_phone_value1:
			// 获得话费、Q币1,
			get_item_id = 601;
			getNumber = 10;
			break;
		case id_type_phone_value2:
			// 获得话费、Q币2,
			get_item_id = 601;
			getNumber = 20;
			break;
		case id_type_phone_value3:
			// 获得话费、Q币3,
			get_item_id = 601;
			getNumber = 30;
			break;
		case id_type_phone_value4:
			// 获得话费、Q币4,
			get_item_id = 601;
			getNumber = 50;
			break;
		case id_type_phone_value5:
			// 获得话费、Q币5,
			get_item_id = 601;
			getNumber = 100;
			break;

		// Each special item gives exactly one unit, each under its own item id.
		case id_type_item_huoji:
			// 获得热武器
			get_item_id = 602;
			getNumber = 1;
			break;
		case id_type_item_banzhi:
			// 获得麻痹道具
			get_item_id = 610;
			getNumber = 1;
			break;
		case id_type_item_watch:
			// 获得冻结道具
			get_item_id = 603;
			getNumber = 1;
			break;
		case id_type_item_diao_diamond:
			// 获得吊钻石
			get_item_id = 609;
			getNumber = 1;
			break;
		}
	}
}
