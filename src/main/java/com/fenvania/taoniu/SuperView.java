package com.fenvania.taoniu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * One screen of the game. MySurfaceView draws the current screen every frame and hands it the
 * touches; timers and animations advance inside draw.
 */
public abstract class SuperView {
	/** While set, draw paints nothing; release sets it before freeing the images. */
	public boolean isGameloading;

	public abstract void draw(Canvas canvas, Paint paint);

	public abstract void onTouchEvent(MotionEvent event);

	public abstract boolean onKeyDown(int keyCode, KeyEvent event);

	public abstract boolean onKeyUp(int keyCode, KeyEvent event);

	public abstract void loadRes();

	public abstract void release();
}
