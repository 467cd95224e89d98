/*
 * Draws a piece of text centred at a position and lifts it moveSpeed design units on each draw.
 * After eleven draws it sets isCandelete, which stops all further drawing; with the default speed,
 * that is a rise of 22 units. While isCanShow is false, it neither draws nor counts.
 */
package com.ralbetra.gamingmodel;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.util.Tools;

public class StringEffect {

	private String str;
	int color;
	float positionx, positiony;
	public float moveSpeed = 2;
	float distanceCount;
	float char_size = 0;
	public boolean isCandelete;
	public boolean isCanShow = true;
	
	public StringEffect(String str, int color, float char_size) {
		this.str = str;
		this.color = color;
		this.char_size = char_size;
	}

	public void setStartPosition(float x, float y) {
		this.positionx = x;
		this.positiony = y;
	}

	public void drawEffect(Canvas canvas, Paint paint){
		if(!isCandelete){
			if(isCanShow) {
				Paint textPaint = new Paint();
				textPaint.setTextAlign(Paint.Align.CENTER);
				Tools.drawTextString(canvas, textPaint,str, DZPokerActivity.screen_offsetx+positionx*DZPokerActivity.real_scale, DZPokerActivity.screen_offsety+positiony*DZPokerActivity.real_scale, color,char_size*DZPokerActivity.real_scale);
				distanceCount++;
				positiony -= moveSpeed;
				// distanceCount exceeds 10 on the eleventh draw, then resets to 0.
				if(distanceCount > 10f) {
					distanceCount=0;
					isCandelete = true;
				}
			}
		}
	}
	
}
