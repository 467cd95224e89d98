package com.fenvania.taoniu;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.util.TimeTask;

/**
 * Second ticks of the stamina refill (one point every player_tili_add_time seconds, up to 5, with
 * the HUD chips following pl_tili) and of the challenge cooldown (player_tiaozhan_cd_time
 * seconds, message 15111 each second).
 */
public class ThreadTili implements Runnable {
	public static final int tili_max = 5;
	public static final int tili_add_time = 300;// 每5分钟恢复1点体力
	public static final int tiaozhan_cd_time = 300;// 挑战冷却5分钟
	public boolean isRun = true;
	public TimeTask timer_tiaozhan_reduce;// 挑战冷却, null 时可以挑战
	TimeTask timer_tili_add = new TimeTask(1000);

	public void setTimer_tiaozhan(TimeTask timer) {
		timer_tiaozhan_reduce = timer;
	}

	@Override
	public void run() {
		while (isRun) {
			// The ticks run on the UI thread, where the screens change the same data.
			timer_tili_add.updateTimeRunning();
			if (timer_tili_add.isTimeOver()) {
				timer_tili_add.setClear();
				DZPokerActivity.dzPokerActivity.myHandler.post(new Runnable() {
					@Override
					public void run() {
						updateTili();
					}
				});
			}
			TimeTask timer = timer_tiaozhan_reduce;
			if (timer != null) {
				timer.updateTimeRunning();
				if (timer.isTimeOver()) {
					timer.setClear();
					DZPokerActivity.dzPokerActivity.myHandler.post(new Runnable() {
						@Override
						public void run() {
							updateTiaozhan();
						}
					});
				}
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	void updateTili() {
		if (DZPokerActivity.my_player.pl_tili < tili_max) {
			GameFengMianView.player_tili_add_time--;
			if (GameFengMianView.player_tili_add_time <= 0) {
				GameFengMianView.player_tili_add_time = tili_add_time;
				DZPokerActivity.my_player.pl_tili++;
			}
		} else {
			GameFengMianView.player_tili_add_time = tili_add_time;
		}
		while (GameFengMianView.list_player_tili.size() < Math.min(DZPokerActivity.my_player.pl_tili, tili_max)) {
			GameMainMenuView.addBlood();
		}
	}

	void updateTiaozhan() {
		if (timer_tiaozhan_reduce == null) {
			return;
		}
		GameFengMianView.player_tiaozhan_cd_time--;
		if (GameFengMianView.player_tiaozhan_cd_time <= 0) {
			GameFengMianView.player_tiaozhan_cd_time = tiaozhan_cd_time;
			timer_tiaozhan_reduce = null;
		}
		DZPokerActivity.dzPokerActivity.myHandler.sendEmptyMessage(15111);
	}
}
