/*
 * Draws a notice string clipped to a rectangle, either scrolling it left each frame with
 * drawString or holding it still for a fixed count of frames with drawString_special. Both set the
 * isCandelete flag that callers read through getCanDelete to drop the notice, and nothing here
 * clears it again.
 */
package com.ralbetra.gamingmodel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.util.Tools;

/**
 * A notice line drawn inside a clip. setPositionx and setStringClip must come first: the clip
 * starts as an empty rectangle and nothing would show.
 */
public class GongGaoString {
	private String str_total_content;
	private int changeColorStrLength = 0;
	private int id = 0;
	private float cur_positionx;
	private float start_positionx;
	private float start_positiony;
	private float end_positionx;
	private float cilpx1,cilpy1;
	private float cilpx2,cilpy2;
	private boolean isCandelete;
	private int show_time = 0;
	public GongGaoString(String content,int changeColorStrLength,int id){
		this.str_total_content = content;
		this.changeColorStrLength = changeColorStrLength;
		this.id = id;
	}
	
	public void drawString(Canvas canvas, Paint paint){
		if(!isCandelete){
			// The save and restore pair keeps the clip from spreading to later drawing on the same
			// canvas.
			canvas.save();
			canvas.clipRect(cilpx1, cilpy1, cilpx2, cilpy2);
			// id 0 picks the color 0xffffff00 and any other id 0xff00ff00. It goes to the helper
			// with changeColorStrLength beside white, with twice the screen width as the line
			// width.
			Tools.drawAni_MultiLineString_special(str_total_content.length(), canvas, paint, str_total_content, cur_positionx,
					start_positiony, DZPokerActivity.widthPixels*2, Color.WHITE,
					id==0?0xffffff00:0xff00ff00, changeColorStrLength, 22*DZPokerActivity.real_scale);
			// Start, end and clip values are used unscaled, so callers pass screen pixels; only
			// the 3-unit step is scaled.
			cur_positionx = cur_positionx-3*DZPokerActivity.real_scale;
			// Moves 3 scaled units per frame and is done only once the whole measured text width
			// has passed end_positionx.
			if(cur_positionx<end_positionx-paint.measureText(str_total_content)*DZPokerActivity.real_scale){
				isCandelete = true;
			}
			canvas.restore();
		}
	}
	
	public void drawString_special(Canvas canvas, Paint paint){
		if(!isCandelete){
			canvas.save();
			canvas.clipRect(cilpx1, cilpy1, cilpx2, cilpy2);
			Tools.drawAni_MultiLineString_special(str_total_content.length(), canvas, paint, str_total_content, cur_positionx,
					start_positiony, 340*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, Color.WHITE,
					id==0?0xffffff00:0xff00ff00, changeColorStrLength, 18*DZPokerActivity.real_scale);
			canvas.restore();
			// show_time counts drawn frames: the 81st call pushes it past 80 and ends the notice.
			show_time++;
			if(show_time>80){
				isCandelete = true;
				show_time = 0;
			}
		}
	}
	
	public boolean getCanDelete(){
		return isCandelete;
	}
	
	public String getContent(){
		return this.str_total_content;
	}
	
	public float getEndx(){
		return end_positionx;
	}
	
	public int getLength(){
		return this.changeColorStrLength;
	}
	
	public float getStartx(){
		return start_positionx;
	}
	
	/**
	 * Also resets cur_positionx, so calling it again restarts the scroll from startx; isCandelete
	 * is not cleared.
	 */
	public void setPositionx(float startx,float endx,float starty){
		this.cur_positionx = startx;
		this.start_positionx = startx;
		this.end_positionx = endx;
		this.start_positiony = starty;
	}
	
	public void setPositiony(float start_positiony){
		this.start_positiony = start_positiony;
	}
	
	//x1--左边坐标 y1--上面坐标 x2--右边坐标 y2--下面坐标
	public void setStringClip(float x1,float y1,float x2,float y2){
		this.cilpx1 = x1;
		this.cilpy1 = y1;
		this.cilpx2 = x2;
		this.cilpy2 = y2;
	}
}
