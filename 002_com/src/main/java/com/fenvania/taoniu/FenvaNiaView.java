package com.fenvania.taoniu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The play screen: one round of catching sheep.
 */
public class FenvaNiaView extends SuperView {
	public static boolean isControlGameMode_move_self;// false 重力感应, true 触摸控制
	public static int ShowNpc_flashCount;
	public static boolean isShowNpc_flash;
	public static boolean isshowGameIntroduction = true;
	public static boolean isfirstGoToFengkuang = true;
	public static boolean isFutimer_stop;

	public Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
		}
	};

	public FenvaNiaView(Context context) {
		loadRes();
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public void loadRes() {
	}

	@Override
	public void release() {
		isGameloading = true;
	}
}
