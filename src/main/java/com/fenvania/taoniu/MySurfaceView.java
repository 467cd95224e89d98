/*
 * Runs a render loop on its own thread while the surface exists. Each pass locks the canvas,
 * clears it black, lets the current SuperView draw, posts the frame and sleeps out the rest of
 * FRAME_TIME; touches go to the same screen. Draw and onTouchEvent read the field once into a
 * local, so the null check and the call see one screen.
 */
package com.fenvania.taoniu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game's only view: a loop draws the current screen on the surface every frame and touches
 * go to that screen.
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	public static final int FRAME_TIME = 50;// 每帧毫秒
	private SuperView cur_running_view;
	private final Paint paint = new Paint();
	private Thread drawThread;
	private boolean isRun;

	public MySurfaceView(Context context) {
		super(context);
		getHolder().addCallback(this);
		setFocusable(true);
	}

	public void setCur_running_view(SuperView view) {
		cur_running_view = view;
	}

	/** One frame of the current screen. */
	@Override
	public void draw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		SuperView view = cur_running_view;
		if (view != null) {
			view.draw(canvas, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SuperView view = cur_running_view;
		if (view != null) {
			view.onTouchEvent(event);
		}
		return true;
	}

	@Override
	public void run() {
		while (isRun) {
			long start = System.currentTimeMillis();
			Canvas canvas = getHolder().lockCanvas();
			if (canvas != null) {
				try {
					draw(canvas);
				} finally {
					getHolder().unlockCanvasAndPost(canvas);
				}
			}
			// A worked example: a 30 ms frame leaves rest 20; a frame over 50 ms makes rest
			// negative, and the 1 ms floor still sleeps.
			long rest = FRAME_TIME - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(Math.max(rest, 1));
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		isRun = true;
		drawThread = new Thread(this);
		drawThread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop stops after its current pass, and join waits until the thread has left run
		// before the surface goes.
		isRun = false;
		try {
			drawThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		drawThread = null;
	}
}
