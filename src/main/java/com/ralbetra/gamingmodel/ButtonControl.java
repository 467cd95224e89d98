/*
 * Draws one button image each frame while sliding it in a straight line from a start point to an
 * end point at a fixed step per frame. Callers set start and end, the speed, then call
 * initDistance and initSpeedXY; setButtonClear resets the arrival flags so the same object can run
 * another move. drawButtonMove both paints and advances, so the button moves only while it is
 * being drawn.
 */
package com.ralbetra.gamingmodel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.ralbetra.specialbitmaputil.ESImage;
import com.ralbetra.util.Tools;

public class ButtonControl{
	//动态图的画笔
	public Paint paint=null;
	
	private ESImage bitmap_bt=null;
	
	//移动速度
	public float moveSpeed;
	//距离
	public float distance;
	//x，y轴上单位速度
	public float movex,movey;
	//移动开始坐标
	private float po_startx,po_starty;
	//移动结束坐标
	private float po_endx,po_endy;
	
	/**
	 * Per-axis arrival flags; isMoveOver turns true only once both isMovex and isMovey are set.
	 */
	public boolean isMoveOver,isMovex,isMovey;
	public float cur_positionx,cur_positiony;
	//移动的分步走标记
	public int moveStep=0;

	//是否显示
	public boolean isCanShow;
	
	public ButtonControl(){
		paint=new Paint();
	}
	
	//移动
	public void drawButtonMove(Canvas g,boolean isFocuse){
		if(bitmap_bt!=null&&isCanShow){
			// A focused button is drawn 10% larger through a fresh half-transparent paint, leaving
			// the alpha of the shared paint untouched.
			if(isFocuse){
				Paint paint_temp=new Paint();
				paint_temp.setAlpha(125);
				bitmap_bt.paint(g, cur_positionx, cur_positiony, 0, 0, 1.1f, 1.1f,paint_temp);
			}
			else{
				bitmap_bt.paint(g, cur_positionx, cur_positiony, 0, 0, 1.0f, 1.0f,paint);
			}
		if(!isMoveOver){
			cur_positionx+=movex;
			cur_positiony+=movey;
			// Each axis is snapped to its end once it reaches or passes it; when start and end
			// match on an axis the step is zero, so that axis counts as arrived on the first
			// frame.
			if(po_endx<po_startx){
				if(cur_positionx<=po_endx){
					cur_positionx=po_endx;
					isMovex=true;
				}
			}else if(po_endx>=po_startx){
				if(cur_positionx>=po_endx){
					cur_positionx=po_endx;
					isMovex=true;
				}
			}
			if(po_endy>po_starty){
				if(cur_positiony>=po_endy){
					cur_positiony=po_endy;
					isMovey=true;
				}
			}else if(po_endy<=po_starty){
				if(cur_positiony<=po_endy){
					cur_positiony=po_endy;
					isMovey=true;
				}
			}
			if(isMovex&&isMovey){
				isMoveOver=true;
			}
		}}
	}
	
	//设置按钮移动的起始x，y坐标
	public void setBetStartXY(float p_startx,float p_starty){
		po_startx=p_startx;
		po_starty=p_starty;
		cur_positionx=po_startx;
		cur_positiony=po_starty;
	}
	//设置按钮移动的结束x，y坐标
	public void setBetEndXY(float p_endx,float p_endy){
		po_endx=p_endx;
		po_endy=p_endy;
	}

	//初始化距离
	public void initDistance(){
		distance=Tools.getDoubleDistance(po_startx, po_starty, po_endx, po_endy);
		Log.e("distance==", distance+"");
	}
	
	//初始化滑动的x，y轴的值
	public void initSpeedXY(){
		// initDistance must run first because distance is the divisor; with moveSpeed 10, distance
		// 50 and an offset of (30, 40), movex is 6 and movey is 8.
		movex=moveSpeed*(po_endx-po_startx)/distance;
		movey=moveSpeed*(po_endy-po_starty)/distance;
	}
	//设置图片
	public void setBitMap(ESImage bitmap_t){
		bitmap_bt=bitmap_t;
	}
	public void setMoveSpeed(float moveSpeed) {
		this.moveSpeed = moveSpeed;
	}
	
	public void setPaintAlpha(int alpha){
		paint.setAlpha(alpha);
	}
	public void setCanShow(boolean isCanShow) {
		this.isCanShow = isCanShow;
	}
	
	//设置按钮显示类型
	public void setCanShowByType() {
		if(moveStep==1){
			//不显示起始按钮
			isCanShow=false;
		}else{
			//显示移动按钮
			isCanShow=true;
		}
	}
	public void setButtonClear() {
		isMoveOver=false;
		isMovex=false;
		isMovey=false;
	}
	public boolean getCanShow() {
		return isCanShow;
	}
	public float getPositionStartX() {
		return po_startx;
	}
	public float getPositionStartY() {
		return po_starty;
	}
	public float getPositionEndX() {
		return po_endx;
	}
	public float getPositionEndY() {
		return po_endy;
	}
}
