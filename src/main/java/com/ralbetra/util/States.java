package com.ralbetra.util;

/**
 * 游戏状态。
 */
public class States
{
	/** logo画面 */
	public static final byte GM_LOGO = 1;
	/** 游戏菜单画面 */
	public static final byte GM_MENU = 2;
	/** 公告画面 */
	public static final byte GM_NOTICE = 4;
	/** 玩家信息画面 */
	public static final byte GM_PLAYERINFO = 3;
	/** 商店画面 */
	public static final byte GM_SHOP = 6;
	/** 帮助画面 */
	public static final byte GM_HELP = 7;
	/** 快速开始 */
	public static final byte GM_QUICKSTAET = 8;
	/**游戏画面静态游戏的桌面*/
	public static final byte GM_GAMEROOM=9;
	/**比赛房间的界面*/
	public static final byte GM_MATCHROOM=10;
	/**设置画面**/
	public static final byte GM_SET=11;
	/**快速大厅搜索快速登录等待房间**/
	public static final byte GM_Table=13;
	/**排行榜的榜单*/
	public static final byte GM_RANKINGLIST=18;
	/**launch登录*/
	public static final byte GM_LOGIN=15;
	/**活动功能界面*/
	public static final byte GM_HUODONG=19;
	/**教学功能界面*/
	public static final byte GM_TEACH=14;
	/**游戏一开始的对战模式*/
	public static final byte GM_FIRST_MENU=16;
}
