/*
 * Holds the server endpoint, the connection-type values and the integer keys of the text protocol.
 * Every key is four digits, and CommandJob reads the first four characters of a received message
 * as its key, so a key longer than four digits would not be recognised there. Client-sent and
 * server-sent keys share one namespace. CommandJob switches on only a subset of the received keys,
 * and SocketLinkState builds its heartbeat as Ping_KEY followed directly by the player id.
 */
package com.ralbetra.connected;

public class CommandMap {
	/**
	 * The server host and port. ChatClient.start takes its endpoint as arguments rather than
	 * reading these.
	 */
	public  static final String ip_address="203.0.113.10";
	public  static final int ip_port=19001;

	/**
	 * Values for ChatClient.setConnectType. ChatClient and ClientHandler post failure message -1
	 * only when the type is 0, this one.
	 */
	public  static final int TYPE_CONNECT_SERVER=0;
	public  static final int TYPE_CONNECT_ENTERROOM=1;
	public  static final int TYPE_CONNECT_MAINGAME=2;
	public static final int TIP_S=0;
	   /*----------客户端操作可以使用命令----------*/ 
	public static final int	User_Register_KEY		= 1001;         //注册;
	/**
	 * A received 1002 reaches the activity handler through CommandJob as what 1, not as 1002.
	 */
	public static final int	User_Login_KEY			= 1002;         //登入;
	public static final int	User_Auto_Register_Key	= 1003;			//自动注册
	public static final int	User_Update_Key			= 1004;			//用户更新；
	public static final int User_Update_Error_Key   =1005;				//用户更新错误处理；
	public static final int	User_Reconnection_KEY	= 1006;			//断线重连处理
	public static final int Enter_Room_Key          = 1007;			//进入房间；
	/**
	 * Declared among the 1007 and 1008 keys although its value is 1024, so declaration order here
	 * does not follow the values.
	 */
	public static final int Room_Duel_Regularly_Time_Result = 1024;//擂主决斗规定时间返回
	
	public static final int Quit_Room_Key           = 1008;			//退出房间；
	public static final int Queue_Num_Key           = 1009;			//队列更新
	public static final int Quit_Queue_Key          = 1010;			//退出队列
    public static final int Get_Goods_Key   		= 1011;			//用户得到物品
    public static final int Get_Commodity_Key       = 1012;			//商品信息更新
    public static final int Get_PropsInRoom_Key           = 1013;			//房间道具信息更新
    public static final int Player_Login_Reward_Key      = 1014;           //玩家登入加金币
    public static final int Player_Request_Itself_Info      = 1015;             //玩家请求自身账户信息
    public static final int Player_Out_Time_Idle_Kicked        = 1016;		//玩家超过回合，进入空闲被踢
    public static final int Player_Chips_Limited_Min_KickEd    = 1017;          //玩家筹码较少，被踢
    public static final int Player_Chips_Limited_Max_KickEd      = 1018;          //玩家筹码太多，被踢
    /**
     * One of the keys CommandJob forwards with the key itself as msg.what.
     */
    public static final int System_Time_key                = 1019;			 //同步系统时间
    public static final int Player_Get_Room_Duel_Regularly_Time    = 1023;//获取房间下玩家擂主决斗时常规定时间
    /*----------客户端操作可以使用命令----------*/ 
	
	/*----------客户端操作可以使用命令----------*/ 
	public static final int Catch_Sheep_Qualifying_Ranking_Request = 1508;//请求排名
	/**
	 * CommandJob forwards 1509, 1511, 1512, 1513, 1515 and 1520 with the key as msg.what. The
	 * other keys in this group, 1514 among them, fall to its default and are dropped.
	 */
	public static final int Catch_Sheep_Qualifying_Ranking_Response = 1509;//请求排名返回
	public static final int Catch_Sheep_Qualifying_Challenge_Request = 1510;//请求排名请求挑战
	public static final int Catch_Sheep_Qualifying_Challenge_Response_Success = 1511;//回应挑战请求成功
	public static final int Catch_Sheep_Qualifying_Challenge_Response_Error = 1512;//回应挑战请求失败
	/**
	 * A received 1513 is forwarded like the ranking replies. The timed heartbeat that
	 * SocketLinkState sends uses Ping_KEY, not this key.
	 */
	public static final int Catch_Sheep_Qualifying_Challenge_Heart = 1513;//定时发送心跳
	public static final int Catch_Sheep_Qualifying_Challenge_Update_Result = 1514;//心跳返回更新数据包
	public static final int Catch_Sheep_Qualifying_Challenge_Server_Result = 1515;//服务端战斗结束返回数据
	public static final int Catch_Sheep_Qualifying_Get_Reward = 1520;//挑战成功时领取奖励
	public static final int Catch_Sheep_Smash_Egg_Request = 1518;//砸蛋掉落数据包
	/*---------客户端操作可以使用重连连接服务器命令----------*/ 
	public static final int	Ping_KEY = 1000;         //心跳;

	/*----------客户端操作可以使用断线重连接服务器命令----------*/ 
	
	
	/*----------客户端接收命令----------*/ 
	public static final int	User_Register_Success_Key		= 1231;			        //注册成功;
	/**
	 * A received 1232 reaches the activity handler as what -3, while 1231 keeps its own value.
	 */
	public static final int	User_Register_Success_Fast_Key	= 1232;			//快速注册成功;
	public static final int	Change_Room_Key          = 1228;			//房间变换;
	public static final int	User_Feedback_Key        = 1233;			        //用户反馈;
	public static final int	User_Feedback_Error_Key  = 1234;			//反馈错误;
	public static final int	User_LoginOut_Key        = 1235;			        //离开一切游戏房间
	public static final int	User_Update_Error        = 1236;			        //用户更新错误;
	/**
	 * Forwarded by CommandJob under its own value 1237. The other received keys from 1228 to 1248
	 * have no case there.
	 */
	public static final int	System_Update_GoodsNum_Notify  = 1237;			 //道具全局更新
	public static final int	System_Broadcast_Announcement  = 1240;		 //系统广播公告，例如话费返还;
	public static final int	User_Broadcast_Say     = 1238;			              //用户广播，就是喇叭;
	public static final int	User_Broadcast_Say_Error  = 1239;			//用户广播，就是喇叭;
	public static final int	Use_Props_In_Room         = 1243;			//在房间使用道具;
	public static final int	Sell_Property          = 1245;			        //银币成交;
	public static final int	Sell_Property_Error   = 1246;			        //银币成交失败;
	public static final int	User_Buy_Commodity          = 1241;			//购买道具;
	public static final int	User_Buy_Commodity_Error   = 1242;			//购买道具失败;
	public static final int	User_Pay_Notify             = 1248;			//玩家付款通知；
	
	public static final int Player_Custom_Say          = 1230;		    //自定义说话
	public static final int Player_Shortcut_Say          = 1229;		    //快捷说话
	
	/**
	 * Table actions start here. CommandJob has no case for any key from 1200 to 1227, so such
	 * messages reaching it are dropped.
	 */
	public static final int Player_Ready_Key          = 1200;		    //玩家准备
	public static final int Player_GenZhu_Key          = 1201;		    //玩家跟注
	public static final int Player_JiaZhu_Key          = 1202;	 	    //玩家加注
	public static final int Player_KanPai_Key           = 1203;		    //玩家看牌
	public static final int Player_BiPai_Key            = 1204;		    //玩家比牌
	public static final int Player_QiPai_Key            = 1205;		    //玩家弃牌
	public static final int Player_YaMan_Launch_Key    = 1206;	 	    //玩家亏满请求
	public static final int Player_YaMan_Accepted_Key     = 1207;	 	//玩家接受亏满
	public static final int Player_YaMan_Refuse_Key     = 1208;          //玩家取消亏满
	
	
	public static final int Update_Room_Info_Key        = 1209;			//更新房间信息
	public static final int Update_Player_Info_Key      = 1210;			//更新玩家信息
	public static final int Room_Change_Ready_Key       = 1211;			//房间更改处于预备状态;
	public static final int Room_Change_Idle_Key        = 1212;			//房间更改处于空闲状态;
	
	public static final int Game_Start_Key               = 1213;			// 游戏开始/洗牌切牌状态
	public static final int Update_Operation_Seat_Key  = 1214;		    //更新操作玩家信息（轮到某人看牌 ，跟注或弃牌）；
	
	
	public static final int Server_KanPai_Poker_Key          = 1215;  //服务端看牌返回的数据
	public static final int Server_KanPai_Broadcast_Key          = 1216;	//服务端看牌广播，牌数据虚化
	public static final int Server_BiPai_Broadcast_Key         = 1218;	//服务端比牌广播，牌数据翻开
	public static final int Server_CompleteRound_Key        = 1219;		//完成一回合
	public static final int Server_YaMan_Launch_Key         = 1220;		 //服务端接收亏满请求数据
	public static final int Server_YaMan_Refuse_Key        = 1221;		    //服务端拒绝亏满比赛
	public static final int Server_YaMan_Accept_Broadcast_Key         = 1222;	//服务端接受亏满广播
	public static final int Winner_Info_Key                      = 1224;	//赢得的标志
	public static final int Game_Over_Key                         = 1225;	//游戏结束
	public static final int Server_Kick_Idle_Timeout        = 1226;	//空闲超时被踢
	public static final int Server_Notify_Player_In_Romm     = 1227;	//告知有玩家进入房间

	/*----------登录返回,前面的处理-----------*/
	public static final int	Register_Error_Key			= 5002;
	/**
	 * 5003 is forwarded as what 5003, and 5001 below as what 4. 5002 and the error keys 5000 and
	 * 5004 to 5009 have no case in CommandJob.
	 */
	public static final int	UserName_Password_Error_Key	= 5003;
	
	public static final int	UserName_Existed_Key		= 5001;
	
	
	/*----------错误处理-----------*/
	public static final int	Fatal_Error_Key				= 5000;
	public static final int	No_In_Queue_Key          	= 5004;			//没有在队列中
	public static final int	Refused_Enter_Room_Key      = 5005;			//拒绝进入房间
	public static final int	No_Seat_Key             	= 5006;			//没有座位
	public static final int	Error_Command_Key        	= 5007;			//指令错误；
	public static final int	No_In_Room_key        	    = 5008;			//不在房间；
	public static final int	No_Competence_Key        	= 5009;			//没有权限；
	
	
	/**
	 * None of the keys from here to the end has a case in CommandJob, so any of them received is
	 * dropped there.
	 */
	public static final int Get_Sew_Cow_Number_Request      = 	1414;
	public static final int  Sew_Cow_Number_Result          = 1415;
	
	

	
	/*----------资产相关-----------*/
	//免费领取
	public static final int Player_Allowance_Surplus_Count      =  1251;//查询剩余领取次数
	public static final int Playe_Allowance_Receive     =  1252;//免费领取资产
	public static final int Playe_Allowance_Receive_Error =  1253;//免费领取资产错误码
	//新手引导奖励
	public static final int  Player_Tutorials_Reward = 1254;//新手指引完成奖励
	public static final int Player_Tutorials_Reward_No = 1255;//新手指引完成奖励错误码
	//充值相关
	public static final int Player_Is_Recharge_First_Reward = 1256;//是否是商城的首次充值判断
	public static final int Player_Recharge_First_Reward = 1257; //商城第一次充值奖励翻倍
	//完成任务
	public static final int Player_Finish_Task_Daily = 1258;//完成日常任务
	//成就条件完成
	public static final int Player_Get_Achievement = 1259;//是否达成成就条件
	//房间内的广播战绩
	public static final int Player_Get_GameRecord_In_Room = 1277;//客户端请求查询房内及大厅在线人数
	public static final int Player_Get_GameRecord_In_Room_Error = 1278;//查询房内及大厅在线人数错误码
	//游戏战绩
	public static final int Player_Get_GameRecord = 1260;//查询游戏战绩
	public static final int Player_Get_GameRecord_Error = 1261;//游戏战绩查询错误码；
	//通过id查询其他玩家的战绩
	public static final int Player_Get_GameRecord_By_ID = 1260;//通过id查询其他玩家的战绩
	public static final int Player_Get_GameRecord_By_ID_Error = 1261;//他人游戏战绩查询错误码；
	//拉霸请求
	public static final int Player_Lottery_Continue_Key = 1281;//请求拉霸
	public static final int Player_Lottery_Continue_Result = 1282;//拉霸结果返回
	public static final int Player_Lottery_Continue_Error = 1283;//拉霸解锁失败或者剩余次数为0
	//计费
	public static final int Player_IapppaySMSBilling_Pay_Notify = 1302;//计费结果
	public static final int Player_CaiKeSMSBilling_Pay_Notify = 1303;//彩科计费结果
	//神州付请求以及回调
	public static final int Player_ShenZhouFu_Pay = 1272;//请求神州付
	public static final int Player_ShenZhouFu_Pay_Error = 1273;//神州付请求错误
	public static final int Player_ShenZhouFu_Pay_Notify = 1274;//神州付回掉
	//签到功能
	public static final int Player_Event_Daily_Reward = 1275;//每日登陆签到奖励
	public static final int Player_Event_Continue_Reward = 1276;//连续登陆签到领奖
	
	
	
	//銀聯
	public static final int Player_Upmp_Pay_Buy_TN = 1268;//請求
	public static final int Player_Upmp_Pay_Buy_Error = 1269;//錯誤碼
	public static final int Player_Upmp_Pay_Buy_Notify = 1270;//成功回調
	/**
	 * This and Player_Upmp_Pay_Buy are both 1267, so the same limit on switch labels applies.
	 */
	public static final int Player_update_game_version =    1267;   //Update CLIENT VERSION
	public static final int Player_Upmp_Pay_Buy =  1267;
	//话费
	public static final int Player_Charge_Calls = 1265;
	public static final int Player_Charge_Calls_Error = 1266;
	
	
	
	//翻牌
	public static final int Player_LiangPai_Key = 1271;//亮牌
	//抽奖
	public static final int Player_Lottery_CallCharge = 1262;//进入JP请求话费请求
	public static final int Player_Lottery_CallCharge_Result = 1263;//进入JP请求话费回调
	public static final int Player_Lottery_CallCharge_Error = 1264;//进入JP请求话费回调错误码
	
	public static final int Client_CallBack_Billing  = 1402;//告知服务器端客户计费成功
	public static final int Client_CallBack_Billing_error  = 1403;//告知服务器端客户计费失败
	
    public static final int Client_Statistics_Update=1279;
    public static final int Client_Statistics_Update_Error=1280;
   	
}
