/*
 * Animates one image popping in at a set position. It grows from scale 0 to 1.5, shrinks back to
 * 1, then bobs up and down. setPosition must run first, since it computes the growth step. Each
 * drawPaoPaoEffect call draws at the current scale with its own full-alpha paint, then advances
 * the animation.
 */
package com.ralbetra.gamingmodel;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.specialbitmaputil.ESImage;

public class PaoPaoEffect {

	private ESImage _esImage;
	private float positionx, positiony;
	private float cur_scale;
	private Paint paint_alpha = new Paint();
	private static final float[] scaleArray = {
		0
	};
	private static final float[] alphaArray = {
		0
	};
	private int cur_alpha;
	float scale_min = 0.0f, scale_middle = 1.5f, scale_normal = 1f;
	float aver_scale;
	int scaleTimes = 5;
	boolean isSmallToBig = true;

	public PaoPaoEffect(ESImage _esImage) {
		this._esImage = _esImage;
	}

	public void drawPaoPaoEffect(Canvas canvas, Paint paint) {

		paint_alpha.setAlpha(255);
		_esImage.paint(canvas, DZPokerActivity.screen_offsetx + positionx * DZPokerActivity.real_scale, DZPokerActivity.screen_offsety + positiony * DZPokerActivity.real_scale, 3, 0.0f, cur_scale, cur_scale,
						paint_alpha);
		if (isQuakeDown) {
			// One move per four calls, on counts 2, 6, 10 and so on. The first shake makes five
			// 2-unit moves, starting upward.
			if (QuakeDownTimesCount % 4 == 2) {
				isUp = !isUp;
				QuakeDownTimes--;
				if (QuakeDownTimes <= 0) {
					isQuakeDown = false;
				}
				if (isUp) {
					positiony += 2;
				}
				else {
					positiony -= 2;
				}
			}
			QuakeDownTimesCount++;
		}
		else {
			updateScale();
		}
	}

	int QuakeDownTimesCount;

	public void initAverScale() {
		aver_scale = (scale_middle - scale_min) / scaleTimes;
	}

	public void setPosition(float x, float y) {

		this.positionx = x;
		this.positiony = y;
		initAverScale();
	}

	int QuakeDownTimes = 5;
	boolean isQuakeDown, isUp;

	/**
	 * Growth uses 1.5 / 5 = 0.3 per call, so it takes about five calls. The step then becomes (1 -
	 * 1.5) / 5 / 2 = -0.05, so shrinking takes ten calls. At 1.0 it clamps and starts the shake.
	 */
	public void updateScale() {
		if (isSmallToBig) {
			cur_scale += aver_scale;
			if (cur_scale >= scale_middle) {
				isSmallToBig = false;
				aver_scale = (scale_normal - scale_middle) / scaleTimes / 2;
			}
		}
		else {
			cur_scale += aver_scale;
			if (cur_scale <= scale_normal) {
				cur_scale = scale_normal;
				isQuakeDown = true;
			}
		}
	}

}
