/*
 * Moves one image in a straight line from a start point to an end point by a fixed step per frame,
 * drawing it as it goes. Call setStartxy, setEndxy and, if needed, setMoveSpeed before
 * initMoveData, which computes the distance and then the per-frame x and y steps. Each drawCoin
 * call draws at the current point and then advances it. When both axes have arrived the move ends,
 * and with move step 1 the image is also marked removable and stops being drawn.
 */
package com.ralbetra.gamingmodel;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.specialbitmaputil.ESImage;
import com.ralbetra.util.Tools;

public class EggImageMoveEffect {
	public float coinNumber = 0;
	private ESImage es_coin;
	float startx, starty;
	float end_x, end_y;
	float cur_x, cur_y;
	int move_step = 0;
	public float movex, movey;
	public float moveSpeed = 5;
	public float distance;
	public boolean isMoveOver = false;
	public boolean isMoveOvery;
	public boolean isMoveOverx;
	public boolean isCandelete;
	public int type = 0;
	
	public EggImageMoveEffect(ESImage es_coin, float coinNumber) {
		this.es_coin = es_coin;
		this.coinNumber = coinNumber;
	}

	public void drawCoin(Canvas g, Paint p) {
		if (!isCandelete) {
			// Positions are kept unscaled and mapped to the screen through the activity's scale
			// and offset. Drawing comes before the advance, so the first frame shows the start
			// point.
			es_coin.paint(g, DZPokerActivity.screen_offsetx + cur_x* DZPokerActivity.real_scale, 
					DZPokerActivity.screen_offsety+ cur_y* DZPokerActivity.real_scale, 3);
			if (!isMoveOver) {
				cur_x = cur_x + movex;
				cur_y = cur_y + movey;

				// An axis that overshoots is clamped to the end, so the last step lands exactly on
				// the end point.
				if (end_x < startx) {
					if (cur_x <= end_x) {
						cur_x = end_x;
						isMoveOverx = true;
					}
				} else if (end_x > startx) {
					if (cur_x >= end_x) {
						cur_x = end_x;
						isMoveOverx = true;
					}
				} else if (end_x == startx) {
					isMoveOverx = true;
				}

				if (end_y > starty) {
					if (cur_y >= end_y) {
						cur_y = end_y;
						isMoveOvery = true;
					}
				} else if (end_y <= starty) {
					if (cur_y <= end_y) {
						cur_y = end_y;
						isMoveOvery = true;
					}
				}

				if (isMoveOverx && isMoveOvery) {
					isMoveOver = true;
					// Only move step 1 marks the effect removable; any other step leaves the image
					// drawn at the end point.
					if (move_step == 1) {
						isCandelete = true;
					}
				}
			}
		}
	}
	public int getMoveStep() {
		return move_step;
	}

	public float getcur_x() {
		return cur_x;
	}

	public float getcur_y() {
		return cur_y;
	}

	public void initDistance() {
		distance = Tools.getDoubleDistance(cur_x, cur_y, end_x, end_y);
	}

	public void initMoveData() {
		isMoveOver = false;
		isMoveOvery = false;
		isMoveOverx = false;
		// The distance must come first because initSpeedXY divides by it.
		initDistance();
		initSpeedXY();
	}

	/**
	 * 按起点到终点的方向初始化每帧的XY移动量，合速度为moveSpeed
	 */
	public void initSpeedXY() {
		// If start equals end, distance is 0 and the old steps remain. Example, taking
		// straight-line distance: from (0,0) to (30,40) the distance is 50, so speed 5 gives steps
		// 3 and 4 and the image arrives after 10 frames.
		if (distance != 0) {
			movex = moveSpeed * (end_x - startx) / distance;
			movey = moveSpeed * (end_y - starty) / distance;
		}
	}

	/**
	 * Do not call drawCoin after this unless the effect is already removable, because drawCoin
	 * paints through es_coin.
	 */
	public void releaseImg() {
		es_coin.freeImg();
		es_coin = null;
	}

	public void setEndxy(float endx, float endy) {
		this.end_x = endx;
		this.end_y = endy;
	}
	public void setMoveSpeed(float moveSpeed) {
		this.moveSpeed = moveSpeed;
	}

	public void setMoveStep(int index) {
		move_step = index;
	}

	

	public void setStartxy(float startx, float starty) {
		// The current point is reset as well, so calling this restarts the motion from the start.
		this.cur_x = startx;
		this.startx = startx;
		this.cur_y = starty;
		this.starty = starty;
	}
	public void setType(int type) {
		this.type = type;
	}
}
