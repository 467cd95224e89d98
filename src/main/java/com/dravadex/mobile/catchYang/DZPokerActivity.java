/*
 * Runs the game's single Activity. It fits an 800x480 design to the screen, restores the saved
 * player from the "setting" preferences, starts the command, stamina and network threads, and
 * shows the cover view on a MySurfaceView. Worker threads and views post numbered messages to
 * myHandler, which runs on the UI thread. There it sends login and register requests, applies
 * server replies to the static my_player, and swaps cur_view, always releasing the old view first.
 * Purchases set yijie_chargeIndex and isCanChargePay before calling the payment SDK, and
 * PayListener reads that index back to grant rewards and count outcomes. Most state lives in
 * static fields that other classes read and write directly; saveMyInfo and realexit write it back
 * to preferences.
 */
package com.dravadex.mobile.catchYang;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.dataanilays.EachGamePlayDataAnilays;
import com.fenvania.taoniu.GameFengMianView;
import com.fenvania.taoniu.GameMainMenuView;
import com.fenvania.taoniu.GameShopView;
import com.fenvania.taoniu.MySurfaceView;
import com.fenvania.taoniu.FenvaNiaView;
import com.fenvania.taoniu.SuperView;
import com.fenvania.taoniu.ThreadTili;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.vo.CatchSheepQualifyingClientData;
import com.vo.CatchSheepQualifyingReward;
import com.vo.PlayerInfo;
import com.vo.SingleGoodsNum;
import com.ralbetra.connected.ChatClient;
import com.ralbetra.connected.CommandJob;
import com.ralbetra.connected.CommandMap;
import com.ralbetra.gamingmodel.Daoju;
import com.ralbetra.gamingmodel.Player;
import com.ralbetra.util.SecurityTool;
import com.ralbetra.util.SoundPlay;
import com.ralbetra.util.TimeTask;
import com.ralbetra.util.Tools;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jboss.netty.handler.timeout.TimeoutException;

/**
 * 游戏主 Activity，负责联网登录、支付与存档
 */
public class DZPokerActivity extends Activity {
    /**
     * Static handle to the running instance, assigned first in onCreate. Views, the handler cases
     * and the nested listeners reach the handler and fields through it; each new instance replaces
     * it.
     */
    public static DZPokerActivity dzPokerActivity;
    /**
     * Surface that draws whichever SuperView is current; every view switch in the handler passes
     * the new view to setCur_running_view.
     */
    public MySurfaceView _mySurfaceView_instance;
    /**
     * Play-statistics counters, created once per process in onCreate. The list dialog, its adapter
     * and PayListener increment its fields, and realexit sends getTotalSendString() to the server.
     */
    public static EachGamePlayDataAnilays cur_eachGameDataAni_instance;
    public Vibrator my_vibra;
    public boolean isPlayVibr = true;// 控制振动停止还是播放效果

    /**
     * Raw screen size in pixels, read from DisplayMetrics in onCreate before the scale factors are
     * derived from it.
     */
    public static int widthPixels, heightPixels;
    /**
     * Static so the stamina thread is started once per process; realexit stops its runnable and
     * clears this reference.
     */
    static Thread tiliThread;// 体力增加子线程
    public static boolean isDebug = false;

    public static Context context;
    /**
     * Shared command queue worker, created and started once per process in onCreate and reused by
     * later instances.
     */
    public static CommandJob commandJob;
    public static byte gameState;
    /**
     * Screen-to-design ratios against the 800x480 layout, computed in onCreate.
     */
    public static float scalex, scaley;//横屏版
    /**
     * The smaller of scalex and scaley, so the whole 800x480 area fits on screen; the leftover
     * space on the other axis goes into screen_offsetx or screen_offsety.
     */
    public static float real_scale;
    public static float screen_offsetx = 0;
    public static float screen_offsety = 0;
    public static float screen_density = 0;//屏幕密度

    /**
     * Opened in onCreate before loadMyInfo; every Tools.saveDate_* call here, including those in
     * the handler and PayListener, writes through it, so it must be set before any of them run.
     */
    public static SharedPreferences settings;

    /**
     * The one player record shared by the whole game. Being static, it survives a recreated
     * Activity within the same process, which is why initPlayerDaoju only fills the item list when
     * it is empty.
     */
    public static Player my_player = new Player();
    /**
     * Built as a field while the Activity is constructed, so its messages are handled on the main
     * thread. Worker threads post here instead of touching views or showing Toasts themselves.
     * msg.what selects the case, and server replies arrive as text in msg.obj.
     */
    public Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // -1 is posted by showCannotConnectNetMessage when the connection attempt throws
                // an error not caught by a more specific handler.
                case -1: {// 提示服务器连接失败
                    clearLoading();
                    Toast.makeText(getApplicationContext(), "服务器连接失败,请尝试重新连接", Toast.LENGTH_SHORT).show();
                }
                break;
                // Case 7 sends only userName and the hashed password, without the package and
                // device fields that case -3 and autoLoginIntogame add.
                case 7: {// 发送登录请求
                    Map<String, String> loginMap = new HashMap<String, String>();
                    loginMap.put("userName", my_player.player_main_id);
                    // SecurityTool hashes the password with SHA-1 before it is sent. Outgoing text
                    // is always the command key as a decimal string followed directly by the JSON
                    // body.
                    loginMap.put("password", SecurityTool.encode(
                            "SHA-1", my_player.player_pass_word));
                    String json = JSON.toJSONString(loginMap,
                            SerializerFeature.WriteMapNullValue);
                    ChatClient.getSingleChatClient()
                            .sendMessage(String.valueOf(CommandMap.User_Login_KEY) + json);
                }
                break;
                case 3000: {// 点击充值按钮,弹出dialog
                    // Must be set before showDialog, because ItemAdapter reads this static index
                    // to choose its rows; 3 selects the four diamond packs.
                    DZPokerActivity.showDialogIndex = showdialog_index_diamond;
                    dzPokerActivity.showDialog(dzPokerActivity);
                }
                break;
                // The server accepted a challenge. One of the day's challenges is spent and saved
                // at once, the ranking dialog closes, and play switches to FenvaNiaView in
                // challenge mode. The cast expects the cover view to be current.
                case CommandMap.Catch_Sheep_Qualifying_Challenge_Response_Success: {
                    my_player.player_tiaozhan_number--;
                    Tools.saveDate_Int(DZPokerActivity.settings, "player_tiaozhan_number", my_player.player_tiaozhan_number);
                    ((GameFengMianView) cur_view).dia_paihang.cancel();
                    GameFengMianView.isGameMode_tiaozhan = true;//是否是挑战模式
                    GameFengMianView.isGameModeOther = false;
                    // The old view is released before the new one is assigned and handed to the
                    // surface; every view switch in this handler follows the same order.
                    cur_view.release();
                    cur_view = new FenvaNiaView(dzPokerActivity);
                    _mySurfaceView_instance.setCur_running_view(cur_view);

                    // Starts the challenge timer inside the shared ThreadTili. Case 15111 treats a
                    // non-null timer_tiaozhan_reduce as a cooldown still running.
                    runnable.setTimer_tiaozhan(new TimeTask(1000));
                    // Keeps case 15111 from casting cur_view to GameFengMianView while the game
                    // view is showing.
                    GameFengMianView.isCanUpdateTimer_stop = false;
                }
                break;
                case CommandMap.System_Update_GoodsNum_Notify: {// 获取玩家货币信息
                    String json = msg.obj.toString();
                    // Drops the first four characters of the reply and parses the rest as JSON.
                    // Every reply case below strips the same four characters.
                    String json_01 = json.substring(4, json.length());
                    List<SingleGoodsNum> list_sgn = JSON.parseArray(json_01, SingleGoodsNum.class);
                    for (int i = 0; i < list_sgn.size(); i++) {
                        SingleGoodsNum sgn_one = list_sgn.get(i);
                        if (sgn_one != null) {
                            int goods_id = sgn_one.getGoodsId();
                            long goods_num = sgn_one.getGoodsNum();
                            // Only ids 101, 102, 105 and 107 are applied, and null entries are
                            // skipped. The server amount replaces the local value rather than
                            // being added to it.
                            if (goods_id == 101) {// 钻石
                                my_player.pl_diamond = goods_num;
                            } else if (goods_id == 102) {// 金币
                                my_player.player_Coin_Bet = goods_num;
                            } else if (goods_id == 105) {// 积分
                                my_player.pl_jifen = goods_num;
                            } else if (goods_id == 107) {// 奖券
                                my_player.player_ph_jiangjuan = goods_num;

                            }
                        }
                    }
                }
                break;
                case CommandMap.Catch_Sheep_Qualifying_Challenge_Server_Result: {// 挑战完成的结果
                    String json = msg.obj.toString();
                    String json_01 = json.substring(4, json.length());
                    Log.e("挑战完成的结果===", "挑战完成的结果" + json_01);
                    // Only the exact text "1" counts as a win and sends message 1 to the game
                    // view. Any other text, including an empty reply, sends 2. The casts expect
                    // FenvaNiaView to be current.
                    if (json_01.equals("1")) {// 玩家结束挑战 赢
                        ((FenvaNiaView) dzPokerActivity.cur_view).myHandler
                                .sendEmptyMessage(1);
                    } else {// 玩家结束挑战 输
                        ((FenvaNiaView) dzPokerActivity.cur_view).myHandler
                                .sendEmptyMessage(2);
                    }
                }
                break;
                case CommandMap.Catch_Sheep_Qualifying_Challenge_Heart: {// 挑战心跳, 交给游戏界面回复 1514
                    // The heartbeat is forwarded only while the game view is showing; otherwise it
                    // is dropped.
                    if (cur_view instanceof FenvaNiaView) {
                        ((FenvaNiaView) cur_view).myHandler.sendEmptyMessage(CommandMap.Catch_Sheep_Qualifying_Challenge_Heart);
                    }
                }
                break;
                case CommandMap.Catch_Sheep_Qualifying_Challenge_Response_Error: {// 挑战请求失败, 提示原因
                    String json = msg.obj.toString();
                    String json_01 = json.substring(4, json.length());
                    // Default text for codes not listed. For example, "-6" shows the lower-rank
                    // message, while an unknown "9" keeps this text.
                    String str = "暂时不能挑战";
                    if (json_01.equals("-1") || json_01.equals("-2")) {
                        str = "上传数据格式不对";
                    } else if (json_01.equals("-3")) {
                        str = "type的范围超出";
                    } else if (json_01.equals("1")) {
                        str = "处于被挑战状态，不能晋级";
                    } else if (json_01.equals("-4")) {
                        str = "服务器内部错误";
                    } else if (json_01.equals("-7")) {
                        str = "不在等级范围内不能晋级";
                    } else if (json_01.equals("2")) {
                        str = "没有可选择的目标，不能晋级";
                    } else if (json_01.equals("3")) {
                        str = "你选择的对手正在被挑战，请稍候或选择其它对手";
                    } else if (json_01.equals("-5")) {// 不能挑战段位不同的对手
                        str = "你不能挑战段位不同的对手";
                    } else if (json_01.equals("-6")) {// 不能挑战比自己名次低的对手
                        str = "不能挑战比自己名次低的对手";
                    }
                    // Clears the chosen opponent on both sides, so the next attempt starts from a
                    // fresh selection.
                    GameFengMianView.cur_tz_player_two_csqli = null;
                    GameFengMianView.cur_tz_player_two_PlayerInfo = null;
                    Toast.makeText(dzPokerActivity, "" + str, Toast.LENGTH_SHORT)
                            .show();
                }
                break;
                case CommandMap.Catch_Sheep_Qualifying_Get_Reward: {// 竞技场奖励列表
                    String json = msg.obj.toString();
                    String json_01 = json.substring(4, json.length());
                    List<CatchSheepQualifyingReward> list_reward = JSON.parseArray(json_01,
                            CatchSheepQualifyingReward.class);
                    ((GameFengMianView) cur_view).list_reward = list_reward;
                }
                break;
                case CommandMap.System_Time_key: {// 服务器返回当前时间, 用于每天重置10次挑战
                    String json = msg.obj.toString();
                    String json_01 = json.substring(4, json.length());
                    // The reply is parsed in the "yyyy-MM-dd HH:mm:ss" form; parse errors are only
                    // printed.
                    SimpleDateFormat temp_ds = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        date = temp_ds.parse(json_01);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    long timer = date.getTime();
                    // The first time ever received becomes the reference. A later reply more than
                    // 24 hours (86,400,000 ms) past it moves the reference and refills the
                    // challenges to 10. For example, a reply 25 hours after the reference refills
                    // them; one 23 hours after changes nothing.
                    if (first_login_PVP_timer == 0) {
                        first_login_PVP_timer = timer;
                    } else {
                        if (timer - first_login_PVP_timer > 24 * 60 * 60 * 1000) {
                            first_login_PVP_timer = timer;
                            my_player.player_tiaozhan_number = 10;
                            Tools.saveDate_Int(DZPokerActivity.settings, "player_tiaozhan_number", my_player.player_tiaozhan_number);
                        }
                    }

                    // Saved on every reply, so the daily reference survives a restart; loadMyInfo
                    // reads it back with 0 as the "not set yet" value.
                    Tools.saveDate_Long(DZPokerActivity.settings, "first_login_PVP_timer",
                            first_login_PVP_timer);
                    Log.e("timer=======", timer + "");
                }
                break;
                case CommandMap.Catch_Sheep_Qualifying_Ranking_Response: {// 玩家请求获取竞技场更新后的 用户信息,用户详细信息
                    String json = msg.obj.toString();
                    String json_01 = json.substring(4, json.length());
                    CatchSheepQualifyingClientData catchSheepQualifyingClientData = JSON
                            .parseObject(
                                    json_01,
                                    CatchSheepQualifyingClientData.class);
                    ((GameFengMianView) cur_view).list_csqli = catchSheepQualifyingClientData
                            .getCatchSheepQualifyingInfos();
                    ((GameFengMianView) cur_view).list_plinfo = catchSheepQualifyingClientData
                            .getPlayerAgents();
                    // Finds the player's own entry by the id stored in case 1. If the id is
                    // absent, index stays 0 and the first entry is used. The same index is read
                    // from list_csqli, so the two lists are treated as parallel.
                    int index = 0;
                    for (int i = 0; i < ((GameFengMianView) cur_view).list_plinfo
                            .size(); i++) {
                        if (((GameFengMianView) cur_view).list_plinfo.get(i)
                                .getId() == my_player.id) {
                            index = i;
                            break;
                        }
                    }
                    GameFengMianView.cur_tz_player_one_PlayerInfo = ((GameFengMianView) cur_view).list_plinfo
                            .get(index);
                    GameFengMianView.cur_tz_player_one_csqli = ((GameFengMianView) cur_view).list_csqli
                            .get(index);
                    // The loading dialog is cleared before the two ranking dialogs are shown on
                    // top of the cover view.
                    clearLoading();
                    ((GameFengMianView) cur_view).showPaiHangUi(dzPokerActivity);
                    ((GameFengMianView) cur_view).showPaiHangUi_npc(dzPokerActivity);
                }
                break;
                // After this toast, startDengluTips waits for a 2000 TimeTask and then posts 2000,
                // which logs in with the new account.
                case CommandMap.User_Register_Success_Key: {// 注册成功
                    clearLoading();
                    Toast.makeText(getApplicationContext(), "恭喜注册成功", Toast.LENGTH_SHORT)
                            .show();
                    startDengluTips();
                }
                break;
                case 4: {// 注册失败
                    // Clearing the credentials also means the next onCreate sees both empty and
                    // takes the quick-register path, and autoLoginIntogame sends nothing.
                    my_player.player_main_id = "";
                    my_player.player_nick_name = "";
                    my_player.player_pass_word = "";
                    clearLoading();
                    Toast.makeText(getApplicationContext(), "注册失败", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
                case CommandMap.UserName_Password_Error_Key: {// 登录失败
                    clearLoading();
                    my_player.player_main_id = "";
                    my_player.player_nick_name = "";
                    my_player.player_pass_word = "";
                    Toast.makeText(getApplicationContext(), "登录账号错误",
                            Toast.LENGTH_SHORT).show();
                }
                break;
                // The quick-register reply is a JSON map holding userName and password. Both are
                // stored on my_player and used at once for a full login with device fields; they
                // are written to preferences only when case 1 reports success.
                case -3: {// 收到快速注册的账号密码后发送登录请求
                    String json = msg.obj.toString();
                    String json_01 = json.substring(4, json.length());
                    Map<String, String> valueMap = JSON.parseObject(json_01,
                            new TypeReference<Map<String, String>>() {
                            });
                    my_player.player_pass_word = valueMap.get("password");
                    my_player.player_main_id = valueMap.get("userName");
                    Map<String, String> loginMap = new HashMap<String, String>();
                    loginMap.put("userName", my_player.player_main_id);
                    loginMap.put("password", SecurityTool.encode(
                            "SHA-1", my_player.player_pass_word));
                    loginMap.put("packageName", str_gamePackage);
                    loginMap.put("versionCode", str_versionName);
                    loginMap.put("channelSerial", str_chanl_serial);
                    loginMap.put("imeiCode", str_EMS);
                    loginMap.put("phoneType", str_phone_serial);
                    String json1 = JSON.toJSONString(loginMap,
                            SerializerFeature.WriteMapNullValue);// 登录的请求json
                    ChatClient.getSingleChatClient()
                            .sendMessage(String.valueOf(CommandMap.User_Login_KEY) + json1);
                }
                break;
                // Case 2 is posted by initConnectServer when no network is available. Progress is
                // saved and a fresh cover view is shown, which is also kept in gameFengMian for
                // the cases that use that field.
                case 2: {// 无网络时保存数据并回到封面界面
                    dzPokerActivity.saveMyInfo();
                    cur_view.release();
                    cur_view = gameFengMian = new GameFengMianView(dzPokerActivity);
                    _mySurfaceView_instance.setCur_running_view(cur_view);
                    GameFengMianView.isGameModeOther = false;
                }
                break;
                // Case 0 means connected. autoLoginIntogame sends a login only when both
                // credentials are present, and the toast mirrors that same check.
                case 0: {// 服务器连接成功
                    clearLoading();
                    autoLoginIntogame();
                    if (!my_player
                            .player_main_id
                            .equals("")
                            && !my_player.player_pass_word
                            .equals(""))
                        Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
                    else {
                        Toast.makeText(getApplicationContext(), "服务器连接成功", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                // Case 1 means login succeeded. The credentials are persisted here, then the
                // server's player id is parsed and kept for the ranking reply to find the player's
                // own entry.
                case 1: {// 存储数据,返回登陆的信息给登陆界面
                    clearLoading();
                    Log.e("DZPokerActivity 登录成功====", "登录成功");
                    Tools.saveDate_String(
                            DZPokerActivity.settings, "my_player.player_main_id",
                            my_player.player_main_id);
                    Tools.saveDate_String(
                            DZPokerActivity.settings, "my_player.player_nick_name",
                            my_player.player_nick_name);
                    Tools.saveDate_String(
                            DZPokerActivity.settings, "my_player.player_pass_word",
                            my_player.player_pass_word);
                    String json = msg.obj.toString();
                    String json_botString = json.substring(4, json.length());
                    PlayerInfo playerInfo = JSON.parseObject(json_botString,
                            PlayerInfo.class);
                    my_player.id = playerInfo.getId();
                    Log.e("my_player.id", my_player.id + "");
                }
                break;
                case 2000: {// 注册成功后自动登录
                    autoLoginIntogame();
                }
                break;
                // Case 107 reconnects as a normal login through initConnectServer.
                case 107: {// 以正常登陆方式连接服务器
                    dzPokerActivity.initConnectServer(CONNECT_TYPE_LOGIN);
                }
                break;
                // Case 6 sends the chosen user name, nickname and password, together with the
                // package, channel and device fields filled by loadGameVersionData.
                case 6: {// 发送用户注册请求
                    clearLoading();
                    Map<String, String> registerMap = new HashMap<String, String>();
                    registerMap.put("userName", my_player.player_main_id);
                    registerMap.put("nickName", my_player.player_nick_name);
                    registerMap.put("password", my_player.player_pass_word);
                    registerMap.put("packageName", str_gamePackage);
                    registerMap.put("versionCode", str_versionName);
                    registerMap.put("channelSerial", str_chanl_serial);
                    registerMap.put("imeiCode", str_EMS);
                    registerMap.put("phoneType", str_phone_serial);
                    String json = JSON.toJSONString(registerMap,
                            SerializerFeature.WriteMapNullValue);// 注册的请求json
                    ChatClient.getSingleChatClient()
                            .sendMessage(String.valueOf(CommandMap.User_Register_KEY) + json);

                }
                break;
                // Case 5 is a quick register: no credentials, only package and device data. It is
                // sent from a separate thread, as autoLoginIntogame also does.
                case 5: {// 发送快速注册请求
                    clearLoading();
                    new Thread(new Runnable() {
                        public void run() {
                            Map<String, String> registerMap = new HashMap<String, String>();
                            registerMap.put("packageName", str_gamePackage);
                            registerMap.put("versionCode", str_versionName);
                            registerMap.put("channelSerial", str_chanl_serial);
                            registerMap.put("imeiCode", str_EMS);
                            registerMap.put("phoneType", str_phone_serial);
                            String json = JSON.toJSONString(registerMap,
                                    SerializerFeature.WriteMapNullValue);// 注册的请求json
                            ChatClient
                                    .getSingleChatClient()
                                    .sendMessage(String.valueOf(CommandMap.User_Auto_Register_Key) + json);
                        }
                    }).start();

                }
                break;
                // Cases 104 and 103 show the two result dialogs through gameFengMian, which holds
                // the last cover view created even when another view is current.
                case 104: {// 弹出 gamewinorlose 对话框
                    dzPokerActivity.gameFengMian.showDialogLogin(dzPokerActivity,
                            R.layout.gamewinorlose);
                }
                break;
                case 103: {// 弹出 gamewinorlose1 对话框
                    dzPokerActivity.gameFengMian.showDialogLogin(dzPokerActivity,
                            R.layout.gamewinorlose1);
                }
                break;
                // Cases 102, 105 and 106 switch to the main menu, game and shop views. 102 also
                // clears the cover-view timer flag so case 15111 stops updating.
                case 102: {// 退出到主菜单界面
                    cur_view.release();
                    cur_view = new GameMainMenuView(dzPokerActivity);
                    _mySurfaceView_instance.setCur_running_view(cur_view);
                    GameFengMianView.isCanUpdateTimer_stop = false;
                }
                break;
                case 105: {// 跳转到游戏主界面
                    cur_view.release();
                    cur_view = new FenvaNiaView(dzPokerActivity);
                    _mySurfaceView_instance.setCur_running_view(cur_view);
                }
                break;
                case 106: {// 跳转到商店界面
                    cur_view.release();
                    cur_view = new GameShopView(dzPokerActivity);
                    _mySurfaceView_instance.setCur_running_view(cur_view);

                }
                break;
                case 300: {// 显示充值界面
                    gameFengMian.showChargeUi(dzPokerActivity, R.layout.charge1);
                }
                break;
                // On first entry, if the crazy-mode gift (index 3) is not yet bought, it is
                // offered; otherwise nothing happens. After first entry, the first-charge gift
                // (index 0) is offered. PayListener sends 301 again after index 0 callbacks while
                // isfirstGoToGame holds, which leads into the index 3 offer.
                case 301: {// 首次进入时购买疯狂模式礼包, 否则购买首充礼包
                    if (isfirstGoToGame) {
                        if (!isfirstChongZhiDone_08_charge_07) {
                            // isCanChargePay is set before pay so onKeyDown swallows Back until a
                            // PayListener callback clears it.
                            yijie_chargeIndex = 3;
                            isCanChargePay = true;
                            SFCommonSDKInterface.pay(dzPokerActivity,
                                    yijie_chargeIndex + "", new PayListener());
                        }
                    } else {
                        yijie_chargeIndex = 0;
                        isCanChargePay = true;
                        SFCommonSDKInterface.pay(dzPokerActivity,
                                yijie_chargeIndex + "", new PayListener());
                    }
                }
                break;
                case 302: {// 购买首充礼包
                    yijie_chargeIndex = 0;
                    isCanChargePay = true;
                    SFCommonSDKInterface.pay(dzPokerActivity,
                            yijie_chargeIndex + "", new PayListener());
                }
                break;
                // Case 4000, on first entry, shows the "charge" layout with its step reset. Later,
                // only once per process (isfirstLoginGame) and only if the first-charge gift was
                // never bought, it posts 301, which then pays index 0 because isfirstGoToGame is
                // false.
                case 4000: {
                    if (isfirstGoToGame) {
                        GameFengMianView.is_Changerin = true;
                        gameFengMian.charge_one_step = 0;
                        isfirstLoginGame = false;
                        gameFengMian.showChargeUi(dzPokerActivity, R.layout.charge);
                    } else if (!isfirstChongZhiDone_10_charge_01 && isfirstLoginGame) {
                        isfirstLoginGame = false;
                        dzPokerActivity.myHandler.sendEmptyMessage(301);
                    }
                }
                break;
                case 15111: {// 更新挑战冷却按钮文字
                    // Runs only while the cover view's timer flag is set, because the cast assumes
                    // cur_view is GameFengMianView.
                    if (GameFengMianView.isCanUpdateTimer_stop) {
                        GameFengMianView fengmianView = (GameFengMianView) cur_view;
                        if (fengmianView.tx_tiaozhan_state != null) {
                            //如果不在挑战延时处理
                            if (dzPokerActivity.runnable.timer_tiaozhan_reduce == null) {
                                fengmianView.updatePaiHangList();
                                fengmianView.tx_tiaozhan_state.setText("可以挑战");
                            } else {
                                fengmianView.tx_tiaozhan_state
                                        .setText("下次挑战:"
                                                + GameFengMianView
                                                .getString(GameFengMianView.player_tiaozhan_cd_time));
                            }
                        }
                    }
                }
                break;
                // Case 7000 closes the ranking dialog and sends two requests. Their replies come
                // back as the System_Time_key and Catch_Sheep_Qualifying_Ranking_Response cases
                // above.
                case 7000: {// 请求服务器时间和竞技场玩家信息
                    dzPokerActivity.gameFengMian.dia_paihang.cancel();

                    ChatClient.getSingleChatClient().sendMessage(
                            String.valueOf(CommandMap.System_Time_key));
                    ChatClient.getSingleChatClient().sendMessage(
                            String.valueOf(CommandMap.Catch_Sheep_Qualifying_Ranking_Request));

                }
                break;
                // Pays whatever yijie_chargeIndex holds, as a decimal string. The adapter sets 8
                // to 11 before posting 2002, so a 50-diamond pack reaches the SDK as "8".
                case 2001:
                case 2002:// 调起支付
                    SFCommonSDKInterface.pay(dzPokerActivity,
                            yijie_chargeIndex + "", new PayListener());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Created and filled with sound effects once per process in onCreate.
     */
    public static SoundPlay soundPlay = null;
    public static boolean isPlaySoundEffect = true; // 设置是否播放音效
    public static boolean isPlayBgEffect = true; // 设置是否播放背景音乐
    public static int loginDayNumber = 0;// 连续登陆天数

    public static boolean isHaveGameTeachDone = false;
    // 是否完成首冲
    public static boolean isfirstChongZhiDone_10_charge_01 = false;
    public static boolean isfirstChongZhiDone_10_charge_02 = false;
    public static boolean isfirstChongZhiDone_10_charge_03 = false;
    public static boolean isfirstChongZhiDone_06_charge_05 = false;
    public static boolean isfirstChongZhiDone_10_charge_06 = false;
    public static boolean isfirstChongZhiDone_08_charge_07 = false;
    public static boolean isfirst_fuhuo_free = true; //是否已经免费复活
    public static final int competition_maxNumber = 4;// 竞技场最大人数

    public static int changeSpecilIndex = 0;// 记录怪物的模型
    /**
     * Static and initially true; the first 4000 message clears it, so that offer appears at most
     * once per process.
     */
    public static boolean isfirstLoginGame = true;

    public static int uiStep = 0;// 判断是主菜单进入的ui，还是商店进入的  0 商店进入的UI
    public static int shopin_index = 0;// 记录进入商店频道的index 0,1

    public static String game_qudao_message = "";// 渠道名字
    public static String game_cur_version = "";// 游戏当前版本
    public static String game_net_version = "";// 游戏最新版本
    public static boolean isShowVersionUi = false;// 是否显示版本ui
    public static String str_packageName = "";

    public static SensorManager mManager = null;
    public static Sensor mSensor = null;
    public static SensorEventListener mListener = null;

    /**
     * Cover view created in onCreate and replaced by case 2. Cases 104, 103, 300, 4000 and 7000
     * use it even when it is not the current view.
     */
    public GameFengMianView gameFengMian;
    private ItemAdapter adapter;
    ListView task_expand;

    /**
     * The view currently drawn and receiving Back. Handler cases release it before replacing it.
     */
    public SuperView cur_view, temp_view;// 当前View

    /**
     * Reference time in milliseconds for the daily challenge refill; 0 means none has been
     * received yet.
     */
    public long first_login_PVP_timer;// 上次从服务器取得的时间

    /**
     * Read by ItemAdapter in getCount, getView and the row click handler, and by the close button,
     * so it must be set before showDialog is called.
     */
    public static int showDialogIndex = 0;// 点击那个button弹出的dialog

    public static final int showdialog_index_blood = 1;// 点击体力list
    public static final int showdialog_index_coin = 2;// 点击金币list
    public static final int showdialog_index_diamond = 3;// 点击钻石list

    public static MediaPlayer medplayer, medplayer_yj;
    /**
     * Read by PayListener to decide the reward, so it must be set before each pay call. The values
     * used here are 0, 3, 6 and 8 to 11.
     */
    public static int yijie_chargeIndex = 0;// 记录当前支付的计费点index
    public static boolean isfirstGoToGame = true;// 是否第一次进入游戏

    /**
     * Only value 1 lets a diamond shortage in the list dialog reopen it with the diamond packs;
     * onCreate sets 1.
     */
    public static int gameUI_index = -1;// 游戏ui的显示index

    public static String showText = "";// 通用dia的text

    /**
     * Cancels and drops the loading dialog; does nothing when none is shown, so reply cases can
     * call it unconditionally.
     */
    public static void clearLoading() {
        if (dialog_login != null) {
            dialog_login.cancel();
            dialog_login = null;
        }
    }

    /**
     * Parallel with bloodNumber and bloodBuyBlood: position i gives the icon, the stamina gained
     * and the diamond cost. Position 1, for example, costs 200 diamonds for 5 stamina.
     */
    public static int[] blood_item_Id = {R.drawable.shangp1, R.drawable.shangp2,};// 体力
    public static String bloodNumber[] = {"2", "5"};
    public static String bloodBuyBlood[] = {"90", "200"};

    /**
     * Parallel with coinNumber and coinBuyNumber. Position 2, for example, costs 480 diamonds for
     * 20000 coins.
     */
    public static int[] coin_item_Id = {R.drawable.shangp3, R.drawable.shangp4,
            R.drawable.shangp5};
    public static String coinNumber[] = {"2000", "6000", "20000"};
    public static String coinBuyNumber[] = {"50", "148", "480"};

    /**
     * Display-only rows for the diamond packs. Buying one goes through the payment SDK with index
     * 8 plus the row position, and the diamonds are added in PayListener.onSuccess.
     */
    public static int[] diamond_item_Id = {R.drawable.shangp7, R.drawable.shangp8,
            R.drawable.shangp9,R.drawable.shangp10};
    public static String diamondNumber[] = {"50", "120", "360", "560"};
    public static String diamondBuyNumber[] = {"2元", "4元", "10元", "16元"};
    //8代表充值50钻石， 9代表充值120钻石，10代表充值360钻石，11代表充值560钻石
    public static final String str_charge_index[] = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};//计费点
    public static final String str_charge_real_value[] = {"1000", "400", "1000", "1000", "1000", "1000", "600", "600", "200", "400", "1000", "1000"
    };//实际价格（分）

    public static void setGameUIIndex(int in) {
        gameUI_index = in;
    }

    public static void initBgSound(Context context, int id) {
        medplayer = MediaPlayer.create(context, id);
    }

    public static void initYaojSound(Context context, int id) {
        medplayer_yj = MediaPlayer.create(context, id);
    }

    /**
     * Creates the player from resId only when none exists; an existing player keeps its track and
     * resId is ignored. Looping is enforced either way, and playback starts only when isPlayMusic
     * is true and the player is not already playing. onPause releases the player, so onResume
     * builds a new one.
     */
    public static void playMusic(boolean isPlayMusic, int resId) {
        if (medplayer == null) {
            initBgSound(context, resId);
            medplayer.setLooping(true);
            if (isPlayMusic)
                medplayer.start();
            Log.e("medplayer==null", "medplayer==null");
        } else if (medplayer != null) {
            if (!medplayer.isLooping())
                medplayer.setLooping(true);
            if (isPlayMusic) {
                if (!medplayer.isPlaying()) {
                    medplayer.start();
                }
            }
            Log.e("medplayer!=null", "medplayer!=null");
        }
    }

    /**
     * Releases after stopping, so the next playMusic creates a fresh player.
     */
    public static void stopMusic() {
        if (medplayer != null && medplayer.isPlaying()) {
            medplayer.stop();
        }
        releaseMusic();
    }

    public static void releaseMusic() {
        if (medplayer != null) {
            medplayer.release();
            medplayer = null;
        }
    }

    /**
     * Does nothing until initVibr has set my_vibra. The pattern starts with a 100 ms wait before
     * the first pulse.
     */
    public void PlayVibr(boolean isPlayvib) {
        if (my_vibra != null) {
            if (isPlayvib) {
                long[] pattern = {100, 10, 100, 1000}; // OFF/ON/OFF/ON，-1 表示不重复
                my_vibra.vibrate(pattern, -1);
            }
        }
    }

    /**
     * Shows a modal notice whose only button dismisses it.
     */
    public static void notNetWork(String str, Context con) {

        StringBuffer temp = new StringBuffer();
        temp.append(str);
        new AlertDialog.Builder(con).setTitle("提示")
                .setMessage(temp.toString())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    public static void setAnimation(View viewById) {
    }

    /**
     * Dims the background to alpha 10 while pressed and restores 255 on release. Returning false
     * leaves the event to the view's own handling, so click listeners still fire.
     */
    public static void setBtChange(final View comVi) {
        comVi.setOnTouchListener(new View.OnTouchListener() {// 设置触摸监听

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Drawable dr = comVi.getBackground(); // 拿到 drawable
                    dr.setAlpha(10);
                    comVi.setBackgroundDrawable(dr);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Drawable dr = comVi.getBackground(); // 拿到 drawable
                    dr.setAlpha(255);
                    comVi.setBackgroundDrawable(dr);
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static handles are assigned first, because the views created later in onCreate and
        // the handler cases read them.
        dzPokerActivity = this;
        context = this;
        str_packageName = DZPokerActivity.this
                .getPackageName();
        // 初始换屏幕尺寸
        getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
        screen_density = dm.density;
        Log.e("dm.density==", "" + dm.density);
        // 以 800x480 为基准等比缩放, 多余部分居中留边
        scalex = widthPixels / 800.0f;
        scaley = heightPixels / 480.0f;
        Log.e("scalex===" + scalex, "scaley===" + scaley);
        // Example: on 1280x720, scalex is 1.6 and scaley is 1.5, so real_scale becomes 1.5 and
        // screen_offsetx is (1280 - 1200) / 2 = 40. On 800x600, real_scale is 1.0 and
        // screen_offsety is (600 - 480) / 2 = 60.
        if (scalex < scaley) {
            real_scale = scalex;
            screen_offsety = (heightPixels - real_scale
                    * 480.0f) / 2;
            Log.e("screen_offsety=======", "" + screen_offsety);
            screen_offsetx = 0;
        } else if (scalex > scaley) {
            real_scale = scaley;
            screen_offsetx = (widthPixels - real_scale
                    * 800.0f) / 2;
            Log.e("screen_offsetx", "" + screen_offsetx);
            screen_offsety = 0;
        } else {
            real_scale = scalex;
            screen_offsetx = 0;
            screen_offsety = 0;
        }

        // Opened before loadMyInfo and before anything below that saves.
        settings = getSharedPreferences("setting", 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires requestWindowFeature before setContentView, which happens near the end
        // of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Items must exist before loadMyInfo, because it reads a saved level for each item already
        // in the list.
        initPlayerDaoju();
        loadMyInfo();

        // Depends on str_packageName, which is set at the top of onCreate.
        loadGameVersionData();

        // Only one queue and one worker thread exist per process; a recreated Activity reuses
        // them. Any command model left from an earlier instance is dropped just below.
        if (commandJob == null) {
            commandJob = new CommandJob();
            commandJob.setCommandQueue(new ConcurrentLinkedQueue<>());
            new Thread(commandJob).start();
        }

        if (CommandJob.cur_commandModel != null) {

            CommandJob.cur_commandModel = null;

        }

        // The quick-register path is taken only when both credentials are empty; if either one is
        // saved, a normal login is attempted.
        if (my_player.player_main_id.equals("")
                && my_player.player_pass_word.equals("")) {// 如果没有登陆服务器
            initConnectServer(CONNECT_TYPE_AUTOQUICK);
            Log.e("快速登陆", "快速登陆");
        } else {// 如果有登陆过服务器
            initConnectServer(CONNECT_TYPE_LOGIN);
            Log.e("服务器登陆", "服务器登陆");
        }

        // Offline recovery uses the game_exitTime loaded by loadMyInfo; a value of 0 (nothing
        // saved yet) skips it.
        game_dengluTime = System.currentTimeMillis();
        if (game_exitTime != 0) {
            long time = game_dengluTime - game_exitTime;
            if (time > 0) {
                // 离线期间每5分钟恢复1点体力
                int tili_add = (int) (time / (1000 * 5 * 60));
                Log.e("玩家体力增加========", "玩家体力增加为" + tili_add);
                my_player.pl_tili = my_player.pl_tili + tili_add;
                if (my_player.pl_tili >= 5) {
                    my_player.pl_tili = 5;
                }
                // player_tiaozhan_cd_time counts seconds, with 300 treated as the idle value. If
                // the time away covers what was left, the cooldown resets and its timer is
                // cleared. Otherwise, for example 200 s left and 50 s away, it becomes 150 and the
                // timer restarts.
                long time_second = time / 1000;
                if (time_second >= GameFengMianView.player_tiaozhan_cd_time) {
                    GameFengMianView.player_tiaozhan_cd_time = 300;
                    runnable.timer_tiaozhan_reduce = null;
                } else {
                    if (GameFengMianView.player_tiaozhan_cd_time != 300) {
                        GameFengMianView.player_tiaozhan_cd_time = (int) (GameFengMianView.player_tiaozhan_cd_time - time_second);
                        runnable.setTimer_tiaozhan(new TimeTask(1000));
                    }
                }
            }

        }
        // 获取传感器管理对象
        mManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // 获取默认加速度传感器对象
        mSensor = mManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // Sound effects are loaded once per process. Entries of -1 are skipped, and each load has
        // its own try, so one failure leaves the others loaded.
        if (soundPlay == null) {
            soundPlay = new SoundPlay();
            soundPlay.initSounds(context);
            // 加载音效
            for (int i = 0; i < soundPlay.id_music.length; i++) {
                try {
                    if (soundPlay.id_music[i] != -1) {
                        soundPlay.loadSfx(context, soundPlay.id_music[i], i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // A new cover view is created each time, but it becomes the content only when this
        // instance has no surface yet.
        gameFengMian = new GameFengMianView(dzPokerActivity);
        if (_mySurfaceView_instance == null) {
            _mySurfaceView_instance = new MySurfaceView(dzPokerActivity);
            cur_view = gameFengMian;
            _mySurfaceView_instance.setCur_running_view(gameFengMian);
            setContentView(_mySurfaceView_instance);
        }

        // The stamina thread runs the shared ThreadTili; it is started once per process and
        // stopped by realexit.
        if (tiliThread == null) {
            tiliThread = new Thread(runnable);
            tiliThread.start();
        }

        // The payment SDK is initialised here, before any handler case can call pay.
        SFCommonSDKInterface.onInit(this);

        setGameUIIndex(1);

        if (cur_eachGameDataAni_instance == null) {
            cur_eachGameDataAni_instance = new EachGamePlayDataAnilays();
        }
    }

    public static final int CONNECT_TYPE_AUTOQUICK = 1;// 自动登陆
    public static final int CONNECT_TYPE_REGI = 2;// 注册
    public static final int CONNECT_TYPE_LOGIN = 3;// 正常登陆

    public static int connect_type_special;// 当前连接方式

    /**
     * Connecting runs on a new thread so the UI thread does not wait for it. The connect type is
     * stored in the static field before initClientConnect starts. Without a network, message 2
     * saves the game and returns to the cover view.
     */
    public void initConnectServer(final int type) {
        if (Tools.isNetworkAvailable(this)) {
            new Thread(new Runnable() {
                public void run() {
                    DZPokerActivity.connect_type_special = type;
                    initClientConnect();
                }
            }).start();
        } else {
            myHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Runs on the worker thread from initConnectServer. The server address comes from the
     * "server_ip" and "server_port" preferences, falling back to the CommandMap defaults. Only the
     * final generic catch reports to the player; the three specific exceptions are only logged.
     */
    public void initClientConnect() {
        try {
            // 程序 开始初始化 ChatClient单例
            ChatClient.getSingleChatClient().setConnectType(0);
            ChatClient.getSingleChatClient().start(settings.getString("server_ip", CommandMap.ip_address),
                    settings.getInt("server_port", CommandMap.ip_port));
        } catch (UnknownHostException e) {
            Log.e("联网抛出超时异常 UnknownHostException", "抛出超时异常");
        } catch (TimeoutException e) {
            Log.e("联网抛出超时异常 TimeoutException", "抛出超时异常");

        } catch (ConnectException e) {
            Log.e("联网抛出超时异常 ConnectException", "抛出超时异常");

        } catch (Exception e) {
            Log.e("联网异常---DZPokerActivity", "联网异常--DZPokerActivity");
            showCannotConnectNetMessage();
        }
    }

    public static boolean isShouldTips1;
    public static boolean isShouldPush_chongzi;

    /**
     * 读取版本号与设备信息
     */
    public void loadGameVersionData() {
        String packageName = str_packageName;

        PackageInfo packageInfo;
        try {
            packageInfo = this.getPackageManager().getPackageInfo(
                    packageName, 0);

            str_versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        str_EMS = tm.getDeviceId();// 获取唯一标识 EMS
        String deviceModel = Build.MODEL;
        String deviceBrand = Build.BRAND;
        str_phone_serial = deviceModel + deviceBrand;

    }

    /**
     * Adds four items with ids 0 to 3 only when the list is empty. Since my_player is static, a
     * second onCreate in the same process leaves the existing items untouched.
     */
    public void initPlayerDaoju() {
        if (my_player.arr_item.size() == 0) {
            for (int i = 0; i < 4; i++) {
                Daoju dj = new Daoju(i);
                dj.initDjData();
                my_player.arr_item.addElement(dj);
            }
        } else {
            return;
        }
    }

    public void initVibr() {
        my_vibra = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * Reads the same "setting" file as settings (MODE_PRIVATE is 0). Missing keys fall back to the
     * current field values for blood, coins, diamonds and shenzi, otherwise to fixed defaults such
     * as level 1, stamina 5, 10 challenges and a 300 s cooldown. Keys must match their writers
     * exactly, including "game_eixtTime".
     */
    public void loadMyInfo() {// 加载玩家信息

        SharedPreferences sharedPreferences = getSharedPreferences("setting",
                Context.MODE_PRIVATE);

        game_exitTime = sharedPreferences.getLong("game_eixtTime", 0);

        my_player.player_exp = sharedPreferences.getInt("player_exp", 0);

        my_player.player_blood = sharedPreferences.getInt("player_blood",
                my_player.player_blood);

        my_player.player_lv = sharedPreferences.getInt("player_lv", 1);
        my_player.player_Coin_Bet = sharedPreferences.getLong(
                "player_Coin_Bet", my_player.player_Coin_Bet);

        my_player.pl_diamond = sharedPreferences.getLong("pl_diamond",
                my_player.pl_diamond);
        my_player.pl_tili = sharedPreferences.getInt("pl_tili", 5);

        my_player.player_temp_lv = sharedPreferences.getInt("player_temp_lv",
                1);

        my_player.player_shenzi_number = sharedPreferences.getInt(
                "player_shenzi_number", my_player.player_shenzi_number);

        my_player.pl_record_buyang_number = sharedPreferences.getInt(
                "pl_record_buyang_number", 0);

        my_player.pl_record_buyang_beAttack = sharedPreferences.getInt(
                "pl_record_buyang_beAttack", 0);

        my_player.pl_record_lang_beAttack = sharedPreferences.getInt(
                "pl_record_lang_beAttack", 0);

        my_player.pl_record_buyang_suceee_duobi = sharedPreferences.getInt(
                "pl_record_buyang_suceee_duobi", 0);

        my_player.pl_record_buyang_suceee_zhualang = sharedPreferences.getInt(
                "pl_record_buyang_suceee_zhualang", 0);

        my_player.pl_record_buyang_lianji_times = sharedPreferences.getInt(
                "pl_record_buyang_lianji_times", 0);

        my_player.pl_record_buyang_updateTims_shop = sharedPreferences
                .getInt("pl_record_buyang_updateTims_shop", 0);

        my_player.pl_record_buyang_sucess_rate_max = sharedPreferences
                .getInt("pl_record_buyang_sucess_rate_max", 0);

        my_player.pl_record_buyang_max_jifen = sharedPreferences.getInt(
                "pl_record_buyang_max_jifen", 0);

        my_player.pl_record_buyang_max_jifen_newmode = sharedPreferences
                .getInt("pl_record_buyang_max_jifennewmode", 0);

        my_player.pl_record_buyang_max_lianji = sharedPreferences.getInt(
                "pl_record_buyang_max_lianji", 0);

        my_player.pl_record_buyang_gametimes = sharedPreferences.getInt(
                "pl_record_buyang_gametimes", 0);

        my_player.pl_record_buyang_move_distance = sharedPreferences.getInt(
                "pl_record_buyang_move_distance", 0);

        GameFengMianView.player_tili_add_time = sharedPreferences.getInt("player_tili_add_time", GameFengMianView.player_tili_add_time);

        // Reads keys "player_dj_level0" to "player_dj_level3" for the items created by
        // initPlayerDaoju, then calls initDjData so each item's data follows its restored level.
        for (int i = 0; i < my_player.arr_item.size(); i++) {
            Daoju dj_i = (Daoju) my_player.arr_item.elementAt(i);
            dj_i.level = sharedPreferences.getInt("player_dj_level" + i, 0);
            dj_i.initDjData();
        }
        // Empty-string defaults feed onCreate's choice between quick register and login.
        my_player.player_main_id = sharedPreferences.getString("my_player.player_main_id", "");
        my_player.player_nick_name = sharedPreferences.getString("my_player.player_nick_name", "");
        my_player.player_pass_word = sharedPreferences.getString("my_player.player_pass_word", "");
        isfirstGoToGame = sharedPreferences.getBoolean("DZPokerActivity.isfirstGoToGame", true);
        isfirstChongZhiDone_10_charge_01 = sharedPreferences.getBoolean("isfirstChongZhiDone_10_charge_01", false);
        isfirstChongZhiDone_10_charge_02 = sharedPreferences.getBoolean("isfirstChongZhiDone_10_charge_02", false);
        isfirstChongZhiDone_10_charge_03 = sharedPreferences.getBoolean("isfirstChongZhiDone_10_charge_03", false);
        isfirstChongZhiDone_06_charge_05 = sharedPreferences.getBoolean("isfirstChongZhiDone_06_charge_05", false);
        isfirstChongZhiDone_10_charge_06 = sharedPreferences.getBoolean("isfirstChongZhiDone_10_charge_06", false);
        isfirstChongZhiDone_08_charge_07 = sharedPreferences.getBoolean("isfirstChongZhiDone_08_charge_07", false);

        my_player.player_tiaozhan_number = sharedPreferences.getInt("player_tiaozhan_number", 10);// 每天最多挑战10次
        GameFengMianView.player_tiaozhan_cd_time = sharedPreferences.getInt("player_tiaozhan_cd_time", 300);
        first_login_PVP_timer = sharedPreferences.getLong("first_login_PVP_timer", 0);

        my_player.player_buy_shenzi_number = sharedPreferences.getInt("player_buy_shenzi_number", 0);
        isfirst_fuhuo_free = sharedPreferences.getBoolean("DZPokerActivity.isfirst_fuhuo_free", true);

        FenvaNiaView.isshowGameIntroduction = sharedPreferences.getBoolean("isshowGameIntroduction", true);
        FenvaNiaView.isfirstGoToFengkuang = sharedPreferences.getBoolean("isfirstGoToFengkuang", true);
    }

    /**
     * Writes back most of what loadMyInfo reads. The challenge count, cooldown, PVP reference,
     * purchase flags and bought-shenzi count are not written here; those that this class changes
     * are saved where they change, in the handler, realexit and PayListener.
     */
    public void saveMyInfo() {
        // Saves game_exitTime as it stands; realexit stamps it just before calling this, so other
        // callers save the previous value.
        Tools.saveDate_Long(settings, "game_eixtTime", game_exitTime);

        Tools.saveDate_Int(settings, "player_exp", my_player.player_exp);

        Tools.saveDate_Int(settings, "player_blood", my_player.player_blood);

        Tools.saveDate_Int(settings, "player_lv", my_player.player_lv);
        Tools.saveDate_Long(settings, "player_Coin_Bet",
                my_player.player_Coin_Bet);

        Tools.saveDate_Long(settings, "pl_diamond", my_player.pl_diamond);

        Tools.saveDate_Int(settings, "pl_tili", my_player.pl_tili);

        Tools.saveDate_Int(settings, "player_temp_lv", my_player.player_temp_lv);

        Tools.saveDate_Int(settings, "player_shenzi_number",
                my_player.player_shenzi_number);

        Tools.saveDate_Int(settings, "pl_record_buyang_number",
                my_player.pl_record_buyang_number);
        Log.e(" DZPokerActivity.my_player.pl_record_buyang_number",
                DZPokerActivity.my_player.pl_record_buyang_number + "");

        Tools.saveDate_Int(settings, "pl_record_buyang_beAttack",
                my_player.pl_record_buyang_beAttack);

        Tools.saveDate_Int(settings, "pl_record_lang_beAttack",
                my_player.pl_record_lang_beAttack);

        Tools.saveDate_Int(settings, "pl_record_buyang_suceee_duobi",
                my_player.pl_record_buyang_suceee_duobi);

        Tools.saveDate_Int(settings, "pl_record_buyang_suceee_zhualang",
                my_player.pl_record_buyang_suceee_zhualang);

        Tools.saveDate_Int(settings, "pl_record_buyang_lianji_times",
                my_player.pl_record_buyang_lianji_times);

        Tools.saveDate_Int(settings, "pl_record_buyang_updateTims_shop",
                my_player.pl_record_buyang_updateTims_shop);

        Tools.saveDate_Int(settings, "pl_record_buyang_sucess_rate_max",
                my_player.pl_record_buyang_sucess_rate_max);

        Tools.saveDate_Int(settings, "pl_record_buyang_max_jifen",
                my_player.pl_record_buyang_max_jifen);

        Tools.saveDate_Int(settings, "pl_record_buyang_max_jifennewmode",
                my_player.pl_record_buyang_max_jifen_newmode);

        Tools.saveDate_Int(settings, "pl_record_buyang_max_lianji",
                my_player.pl_record_buyang_max_lianji);

        Tools.saveDate_Int(settings, "pl_record_buyang_gametimes",
                my_player.pl_record_buyang_gametimes);

        Tools.saveDate_Int(settings, "pl_record_buyang_move_distance",
                my_player.pl_record_buyang_move_distance);

        Tools.saveDate_Int(settings, "player_tili_add_time",
                GameFengMianView.player_tili_add_time);

        for (int i = 0; i < my_player.arr_item.size(); i++) {
            Daoju dj_i = (Daoju) my_player.arr_item.elementAt(i);
            Tools.saveDate_Int(settings, "player_dj_level" + i, dj_i.level);
        }
        Tools.saveDate_String(settings,
                "my_player.player_main_id", my_player.player_main_id);
        Tools.saveDate_String(settings,
                "my_player.player_nick_name", my_player.player_nick_name);
        Tools.saveDate_String(settings,
                "my_player.player_pass_word", my_player.player_pass_word);
        Tools.saveDate_Boolean(settings,
                "DZPokerActivity.isfirstGoToGame", isfirstGoToGame);


        Tools.saveDate_Boolean(settings, "DZPokerActivity.isfirst_fuhuo_free",
                isfirst_fuhuo_free);

        Tools.saveDate_Boolean(settings,
                "isshowGameIntroduction", FenvaNiaView.isshowGameIntroduction);
        Tools.saveDate_Boolean(settings,
                "isfirstGoToFengkuang", FenvaNiaView.isfirstGoToFengkuang);

    }

    /**
     * Fixed strings sent with the login, register and statistics messages. The empty ones are
     * filled by loadGameVersionData before any request is built.
     */
    public String str_second_merchand = "DC1111";
    public String str_gamePackage = "com.ttby.ccshop.150612";
    public String str_versionName = "";

    public String str_chanl_serial = "Q10005";
    public String str_EMS = "";
    public String str_phone_serial = "";
    public static boolean isShouldPush_chongzi_special;

    public static boolean isHaveSend_ten_chargeDone;


    /**
     * Only the positive button acts, calling realexit; the negative button and cancelling the
     * dialog leave the game running.
     */
    public void exitGame() {
        AlertDialog.Builder builder = new AlertDialog.Builder(dzPokerActivity);
        builder.setTitle(getResources().getString(R.string.isExit)).setNegativeButton(
                getResources().getString(R.string.button_cacel),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                }).setPositiveButton(
                getResources().getString(R.string.button_ok),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        realexit();
                    }
                }).setCancelable(true).setOnCancelListener(
                new DialogInterface.OnCancelListener() {

                    public void onCancel(DialogInterface arg0) {

                    }
                }).show();// 显示对话框
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 判断是否点的返回键
            // Back is swallowed while a payment is pending; otherwise the current view's onKeyDown
            // decides whether the key is consumed. Other keys use the default handling.
            if (isCanChargePay) {
                return true;
            } else {
                return cur_view.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases the music; onResume creates a new player.
        stopMusic();
        Log.e("DZPokerActivity --onPause()", "onPause");
    }
    /**
     * Set true before each pay call and cleared by every PayListener callback.
     */
    public static boolean isCanChargePay;// 是否正在支付

    @Override
    public void onRestart() {
        super.onRestart();
        Log.e("DZPokerActivity--onRestart()", "onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("DZPokerActivity--播放音乐", "DZPokerActivity--播放音乐");
        playMusic(isPlayBgEffect, R.raw.buyangbj);
        Log.e("DZPokerActivity--onResume()", "onResume");
    }

    /**
     * Order matters: stop the stamina loop, stamp and save the exit time with the cooldown, add
     * the session's seconds to the play time, save everything, send statistics, then finish and
     * end the process. Example: a login and exit 750,000 ms apart add 750 seconds.
     */
    public void realexit() {
        runnable.isRun = false;
        tiliThread = null;
        dzPokerActivity.game_exitTime = System.currentTimeMillis();
        Tools.saveDate_Long(DZPokerActivity.settings,
                "game_eixtTime", game_exitTime);

        Tools.saveDate_Int(settings,
                "player_tiaozhan_cd_time", GameFengMianView.player_tiaozhan_cd_time);

        my_player.pl_record_buyang_gametimes += (int) ((dzPokerActivity.game_exitTime - dzPokerActivity.game_dengluTime) / 1000);
        saveMyInfo();// after the session's play time is added, so that it is kept
        // The statistics text is getTotalSendString() followed by the package, channel and
        // merchant strings with no separators, sent after the Client_Statistics_Update key.
        String json_playdataRecord = cur_eachGameDataAni_instance.getTotalSendString()
                + str_gamePackage
                + str_chanl_serial
                + str_second_merchand;
        ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.Client_Statistics_Update) + json_playdataRecord);
        dzPokerActivity.finish();
        // Ending the process means static state such as my_player, commandJob and tiliThread is
        // rebuilt from preferences on the next launch.
        System.exit(0);
    }

    public long game_startTime = 0, game_exitTime = 0, game_dengluTime = 0;// 分别记录开始时间、退出时间、登录时间

    /**
     * Static loading dialog, closed through clearLoading by the reply cases.
     */
    public static Dialog dialog_login;

    /**
     * Builds a list dialog whose rows depend on the static showDialogIndex. The close button
     * counts the close against the list type, clears FenvaNiaView.isFutimer_stop and plays sound
     * 1.
     */
    public void showDialog(final Activity act) {
        final Dialog dia = new Dialog(act, R.style.my_dialog);
        LayoutInflater inflater = LayoutInflater.from(act);
        View v = inflater.inflate(R.layout.chatseconduigonggao_item, null);
        dia.setContentView(v);
        task_expand = (ListView) v.findViewById(R.id.listview_item);
        adapter = new ItemAdapter(act, dia);
        task_expand.setAdapter(adapter);
        Button bt = (Button) v.findViewById(R.id.bt_exit);
        bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dia.cancel();

                if (showDialogIndex == showdialog_index_diamond) {// 钻石
                    cur_eachGameDataAni_instance._mainmenu_dia_chacha_button_touch_times++;
                } else if (showDialogIndex == showdialog_index_coin) {// 金币
                    cur_eachGameDataAni_instance._mainmenu_coin_chacha_button_touch_times++;
                } else if (showDialogIndex == showdialog_index_blood) {// 体力
                    cur_eachGameDataAni_instance._mainmenu_tili_chacha_button_touch_times++;
                }

                FenvaNiaView.isFutimer_stop = false;
                soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
            }
        });

        // The dialog is centred with zero offsets, and a touch outside it also dismisses it.
        dia.setCanceledOnTouchOutside(true);// 点击dia外面可以取消
        Window w = dia.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        w.setAttributes(lp);
        dia.show();
    }

    /**
     * Rows come from the static item arrays selected by showDialogIndex. Rows are disabled, so
     * list selection does nothing and only the re_buy layout's click handler reacts.
     */
    class ItemAdapter extends BaseAdapter {
        Activity act;
        LayoutInflater mInflater;
        Dialog dia;

        public ItemAdapter(Activity act, final Dialog dia) {
            this.act = act;
            this.dia = dia;
            mInflater = LayoutInflater.from(act);
        }

        /**
         * Returns 2, 3 or 4 rows for stamina, coins or diamonds, and 0 for any other index.
         */
        public int getCount() {
            if (showDialogIndex == showdialog_index_blood) {
                return blood_item_Id.length;
            } else if (showDialogIndex == showdialog_index_coin) {
                return coin_item_Id.length;
            } else if (showDialogIndex == showdialog_index_diamond) {
                return diamond_item_Id.length;
            }
            return 0;

        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses row views through a ViewHolder kept in the tag. The click handler is reattached
         * on every bind, so it always captures the current position.
         */
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                view = mInflater.inflate(R.layout.listtask, null);
                holder = new ViewHolder();
                holder.image_view = (ImageView) view.findViewById(R.id.image_item);
                holder.image_view1 = (ImageView) view
                        .findViewById(R.id.image_dimand);
                holder.tx_1 = (TextView) view.findViewById(R.id.tx1);
                holder.tx_2 = (TextView) view.findViewById(R.id.tx2);
                holder.rel = (RelativeLayout) view.findViewById(R.id.re_buy);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (showDialogIndex == showdialog_index_blood) {
                holder.image_view1.setBackgroundResource(R.drawable.shangp7);
                holder.image_view.setBackgroundResource(blood_item_Id[position]);
                holder.tx_1.setText(bloodNumber[position]);
                holder.tx_2.setText(bloodBuyBlood[position]);
            } else if (showDialogIndex == showdialog_index_coin) {
                holder.image_view1.setBackgroundResource(R.drawable.shangp7);
                holder.image_view.setBackgroundResource(coin_item_Id[position]);
                holder.tx_1.setText(coinNumber[position]);
                holder.tx_2.setText(coinBuyNumber[position]);
            } else if (showDialogIndex == showdialog_index_diamond) {
                holder.image_view1.setVisibility(View.GONE);
                holder.image_view
                        .setBackgroundResource(diamond_item_Id[position]);
                holder.tx_1.setText(diamondNumber[position]);
                holder.tx_2.setText(diamondBuyNumber[position]);
            }
            holder.rel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    soundPlay.play(1, 0, DZPokerActivity.isPlaySoundEffect);
                    if (showDialogIndex == showdialog_index_blood) {

                        if (position == 0) {
                            cur_eachGameDataAni_instance._2_tili_touch_button_times++;
                        } else if (position == 1) {
                            cur_eachGameDataAni_instance._5_tili_touch_button_times++;
                        }
                        // Example: with 250 diamonds, position 1 costs 200, leaving 50, and adds 5
                        // stamina. This purchase does not clamp stamina to 5, unlike the offline
                        // recovery in onCreate.
                        if (my_player.pl_diamond >= Integer
                                .parseInt(bloodBuyBlood[position])) {
                            my_player.pl_diamond = my_player.pl_diamond
                                    - Integer.parseInt(bloodBuyBlood[position]);
                            my_player.pl_tili = my_player.pl_tili
                                    + Integer.parseInt(bloodNumber[position]);
                        } else {// 钻石不足
                            // On a shortage, the list closes and the shortage is counted; only
                            // when gameUI_index is 1 is message 3000 posted to reopen the dialog
                            // with the diamond packs.
                            dia.cancel();
                            cur_eachGameDataAni_instance._mainmenu_dia_negative_button_touch_times++;
                            if (gameUI_index == 1) {
                                dzPokerActivity.myHandler
                                        .sendEmptyMessage(3000);
                            }
                            Toast.makeText(act, "钻石不足", Toast.LENGTH_SHORT).show();
                        }

                    } else if (showDialogIndex == showdialog_index_coin) {
                        if (position == 0) {
                            cur_eachGameDataAni_instance._2000_coin_touch_button_times++;
                        } else if (position == 1) {
                            cur_eachGameDataAni_instance._6000_coin_touch_button_times++;
                        } else if (position == 2) {
                            cur_eachGameDataAni_instance._20000_coin_touch_button_times++;
                        }
                        // Example: position 2 with 500 diamonds leaves 20 and adds 20000 coins.
                        if (my_player.pl_diamond >= Integer
                                .parseInt(coinBuyNumber[position])) {
                            my_player.pl_diamond = my_player.pl_diamond
                                    - Integer
                                    .parseInt(coinBuyNumber[position]);
                            my_player.player_Coin_Bet += Integer
                                    .parseInt(coinNumber[position]);
                        } else {// 钻石不足
                            dia.cancel();
                            cur_eachGameDataAni_instance._mainmenu_dia_negative_button_touch_times++;
                            if (gameUI_index == 1) {
                                dzPokerActivity.myHandler
                                        .sendEmptyMessage(3000);
                            }

                        }
                    } else if (showDialogIndex == showdialog_index_diamond) {
                        // Nothing changes locally here. Row p sets index 8 + p, marks a payment as
                        // pending and posts 2002; the tap is counted whatever the payment result.
                        if (position == 0) {

                            yijie_chargeIndex = 8;
                            isCanChargePay = true;
                            dzPokerActivity.myHandler.sendEmptyMessage(2002);

                            cur_eachGameDataAni_instance._2yuan_50_dia_touch_button_times++;

                        } else if (position == 1) {
                            yijie_chargeIndex = 9;
                            isCanChargePay = true;
                            dzPokerActivity.myHandler.sendEmptyMessage(2002);

                            cur_eachGameDataAni_instance._4yuan_120_dia_touch_button_times++;
                        } else if (position == 2) {
                            yijie_chargeIndex = 10;
                            isCanChargePay = true;
                            dzPokerActivity.myHandler.sendEmptyMessage(2002);

                            cur_eachGameDataAni_instance._10yuan_360_dia_touch_button_times++;
                        } else if (position == 3) {
                            yijie_chargeIndex = 11;
                            isCanChargePay = true;
                            dzPokerActivity.myHandler.sendEmptyMessage(2002);

                            cur_eachGameDataAni_instance._15yuan_560_dia_touch_button_times++;
                        }

                    }
                }
            });
            return view;
        }

        private class ViewHolder {
            ImageView image_view, image_view1;
            TextView tx_1, tx_2;
            RelativeLayout rel;
        }
    }

    /**
     * Every callback clears isCanChargePay and is_Changerin and branches on yijie_chargeIndex as
     * left by the caller. Indexes 5 to 7 get no counters on cancel or failure.
     */
    class PayListener extends SFIPayResultListener {

        @Override
        public void onCanceled(String result) {
            isCanChargePay = false;
            if (yijie_chargeIndex == 0) {// 首充礼包
                cur_eachGameDataAni_instance._first_charge_gift_chacha++;
                if (isfirstGoToGame) {
                    dzPokerActivity.myHandler.sendEmptyMessage(301);
                }
            } else if (yijie_chargeIndex == 3) {// 疯狂模式礼包
                cur_eachGameDataAni_instance._crazy_mode_button_buyCharge_touch_chacha_times++;
                if (isfirstGoToGame) {
                    isfirstGoToGame = false;
                    Tools.saveDate_Boolean(settings, "DZPokerActivity.isfirstGoToGame",
                            isfirstGoToGame);
                    cur_view.isGameloading = true;
                    dzPokerActivity.myHandler.sendEmptyMessage(105);
                }
            } else if (yijie_chargeIndex != 5 && yijie_chargeIndex != 6
                    && yijie_chargeIndex != 7) {
                if (yijie_chargeIndex == 8) {
                    cur_eachGameDataAni_instance._2yuan_50_dia_buy_failed_times++;
                } else if (yijie_chargeIndex == 9) {
                    cur_eachGameDataAni_instance._4yuan_120_dia_buy_failed_times++;
                } else if (yijie_chargeIndex == 10) {
                    cur_eachGameDataAni_instance._10yuan_360_dia_buy_failed_times++;
                } else if (yijie_chargeIndex == 11) {
                    cur_eachGameDataAni_instance._15yuan_560_dia_buy_failed_times++;
                }
            }
            GameFengMianView.is_Changerin = false;
        }

        @Override
        public void onFailed(String result) {
            isCanChargePay = false;
            if (yijie_chargeIndex == 0) {// 首充礼包
                cur_eachGameDataAni_instance._first_charge_gift_failed++;
                if (isfirstGoToGame) {
                    dzPokerActivity.myHandler.sendEmptyMessage(301);
                }
            } else if (yijie_chargeIndex == 3) {// 疯狂模式礼包
                cur_eachGameDataAni_instance._crazy_mode_button_buyCharge_touch_faild_times++;
                if (isfirstGoToGame) {
                    isfirstGoToGame = false;
                    Tools.saveDate_Boolean(settings, "DZPokerActivity.isfirstGoToGame",
                            isfirstGoToGame);
                    cur_view.isGameloading = true;
                    dzPokerActivity.myHandler.sendEmptyMessage(105);
                }
            } else if (yijie_chargeIndex != 5 && yijie_chargeIndex != 6
                    && yijie_chargeIndex != 7) {
                if (yijie_chargeIndex == 8) {
                    cur_eachGameDataAni_instance._2yuan_50_dia_buy_failed_times++;
                } else if (yijie_chargeIndex == 9) {
                    cur_eachGameDataAni_instance._4yuan_120_dia_buy_failed_times++;
                } else if (yijie_chargeIndex == 10) {
                    cur_eachGameDataAni_instance._10yuan_360_dia_buy_failed_times++;
                } else if (yijie_chargeIndex == 11) {
                    cur_eachGameDataAni_instance._15yuan_560_dia_buy_failed_times++;
                }
            }
            GameFengMianView.is_Changerin = false;
        }

        @Override
        public void onSuccess(String result) {
            if (yijie_chargeIndex == 0) {// 首充礼包: 5000金币 + 200钻石
                Log.e("支付成功01", "支付成功01");
                cur_eachGameDataAni_instance._first_charge_gift_sucess++;
                my_player.player_Coin_Bet = 5000L + my_player.player_Coin_Bet;
                my_player.pl_diamond = 200L + my_player.pl_diamond;
                if (isfirstGoToGame) {
                    dzPokerActivity.myHandler.sendEmptyMessage(301);
                }
            } else if (yijie_chargeIndex == 3) {// 疯狂模式礼包
                isfirstChongZhiDone_08_charge_07 = true;
                Tools.saveDate_Boolean(settings, "isfirstChongZhiDone_08_charge_07",
                        isfirstChongZhiDone_08_charge_07);
                isfirstGoToGame = false;
                Tools.saveDate_Boolean(settings, "DZPokerActivity.isfirstGoToGame", isfirstGoToGame);
                cur_view.isGameloading = true;
                dzPokerActivity.myHandler.sendEmptyMessage(105);
                cur_eachGameDataAni_instance._crazy_mode_button_buyCharge_touch_sucess_times++;
            } else if (yijie_chargeIndex == 6) {// 体力不足时购买体力
                ((GameMainMenuView) cur_view).updateChanger_04_suceess();
            } else if (yijie_chargeIndex != 5 && yijie_chargeIndex != 6
                    && yijie_chargeIndex != 7) {
                if (yijie_chargeIndex == 8) {
                    my_player.pl_diamond = 50L + my_player.pl_diamond;
                    cur_eachGameDataAni_instance._2yuan_50_dia_buy_suceess_times++;
                } else if (yijie_chargeIndex == 9) {
                    my_player.pl_diamond = 120L + my_player.pl_diamond;
                    cur_eachGameDataAni_instance._4yuan_120_dia_buy_suceess_times++;
                } else if (yijie_chargeIndex == 10) {
                    my_player.pl_diamond = 360L + my_player.pl_diamond;
                    cur_eachGameDataAni_instance._10yuan_360_dia_buy_suceess_times++;
                } else if (yijie_chargeIndex == 11) {
                    my_player.pl_diamond = 560L + my_player.pl_diamond;
                    cur_eachGameDataAni_instance._15yuan_560_dia_buy_suceess_times++;
                }
            }
            // Cleared only after the rewards are applied.
            isCanChargePay = false;
            // The first-charge flag is set only here, so case 4000 stops offering the gift after a
            // success.
            if (yijie_chargeIndex == 0) {
                isfirstChongZhiDone_10_charge_01 = true;
                Tools.saveDate_Boolean(settings, "isfirstChongZhiDone_10_charge_01", true);
            }
            GameFengMianView.is_Changerin = false;
        }
    }

    public static boolean isShouldTips2;

    /**
     * Starts at most one thread per instance. It polls timer_auto_login until isTimeOver, then
     * drops the timer, posts 2000 and ends; since neither the timer nor the thread is recreated,
     * the automatic login fires at most once per instance.
     */
    public void startDengluTips()// 注册成功后延时自动登录
    {
        if (timer_auto_thread == null) {
            timer_auto_thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        if (timer_auto_login != null) {
                            timer_auto_login.updateTimeRunning();
                            if (timer_auto_login.isTimeOver()) {
                                timer_auto_login = null;
                                myHandler.sendEmptyMessage(2000);
                                break;
                            }
                        }
                    }

                }

            });
            timer_auto_thread.start();
        }
    }

    /**
     * Two-second countdown polled by the thread in startDengluTips.
     */
    TimeTask timer_auto_login = new TimeTask(2000);
    Thread timer_auto_thread;

    /**
     * Sends a login only when both credentials are present, building the same map as case -3 on a
     * separate thread. The password is masked in the log.
     */
    public void autoLoginIntogame() {
        Log.e("DZPokerActivity.my_player.player_main_id", my_player.player_main_id + "");
        Log.e("DZPokerActivity.my_player.player_pass_word", "******");
        if (!(my_player.player_main_id.equals(""))
                && !(my_player.player_pass_word.equals(""))) {
            new Thread(new Runnable() {// 线程插入消息
                public void run() {

                    String autoLoginName = my_player.player_main_id,
                            autoLoginPassWord = my_player.player_pass_word;

                    Map<String, String> loginMap = new HashMap<String, String>();
                    loginMap.put("userName", autoLoginName);
                    loginMap.put("password", SecurityTool.encode("SHA-1", autoLoginPassWord));
                    loginMap.put("packageName", str_gamePackage);
                    loginMap.put("versionCode", str_versionName);
                    loginMap.put("channelSerial", str_chanl_serial);
                    loginMap.put("imeiCode", str_EMS);
                    loginMap.put("phoneType", str_phone_serial);
                    String json = JSON.toJSONString(loginMap, SerializerFeature.WriteMapNullValue);// 登录的请求json
                    ChatClient.getSingleChatClient().sendMessage(String.valueOf(CommandMap.User_Login_KEY) + json);
                }
            }).start();

        }
    }

    public void setAnimation() {
        Animation anim_show_dimg = AnimationUtils.loadAnimation(
                dzPokerActivity, R.anim.back_scale0);
        anim_show_dimg.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                Log.e("onAnimationStart", "onAnimationStart");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.e("onAnimationRepeat", "onAnimationRepeat");
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }

    /**
     * Called from the connect worker thread, so it posts -1 to let the handler show the Toast on
     * the UI thread.
     */
    public void showCannotConnectNetMessage() {
        myHandler.sendEmptyMessage(-1);
    }

    /**
     * ThreadTili is shared: it drives the stamina thread started in onCreate, holds the challenge
     * timer used by the handler and onCreate, and is stopped through isRun in realexit.
     */
    public ThreadTili runnable = new ThreadTili();// 体力加载
}
