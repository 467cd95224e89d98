/*
 * Animates a chip image sliding from a start point to an end point and then growing until it is
 * marked deletable. drawBetMove paints, advances the position, and once both axes arrive calls
 * initChangeBig; after that each frame raises the scale, and reaching cur_scaleMax sets
 * isCandelete so nothing more is drawn. Setup order is start and end points, speed, initDistance,
 * then initSpeedXY.
 */
package com.ralbetra.gamingmodel;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ralbetra.specialbitmaputil.ESImage;
import com.ralbetra.util.Tools;

public class Chip_Type{
	public float cur_positionx,cur_positiony,cur_scale,cur_adverScale,cur_scaleMax,cur_scaleCount;
	//类型
	public int type;
	private ESImage bitmap_bet=null;
	//数量
	public int number;
	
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
	public boolean isMoveOver,isMoveOverx,isMoveOvery;
	
	public boolean isChangebig;
	public boolean isCandelete;
	
	public void drawBetMove(Canvas g,Paint paint){
		if(!isCandelete){
		if(bitmap_bet!=null){
			//边移动边变大
		bitmap_bet.paint(g, cur_positionx, cur_positiony, 3, 0, cur_scale, cur_scale, paint);
		}
		// With the defaults the scale grows from 1 by (1.5 - 1) / 10 = 0.05 per frame, reaching
		// 1.5 after about ten frames; painting comes before the increase, so the final scale is
		// set but not drawn.
		if(isChangebig){
			cur_scale+=cur_adverScale;
			if(cur_scale>=cur_scaleMax){
				cur_scale=cur_scaleMax;
				isCandelete=true;
			}
		}
		if(!isMoveOver){
			cur_positionx+=movex;
			cur_positiony+=movey;
			if(po_endx<po_startx){
				if(cur_positionx<=po_endx){
					cur_positionx=po_endx;
					isMoveOverx=true;
				}
			}else if(po_endx>po_startx){
				if(cur_positionx>=po_endx){
					cur_positionx=po_endx;
					isMoveOverx=true;
				}
			}else if(po_endx==po_startx){
				isMoveOverx=true;
			}
			if(po_endy>po_starty){
				if(cur_positiony>=po_endy){
					cur_positiony=po_endy;
					isMoveOvery=true;
				}
			}else if(po_endy<=po_starty){
				if(cur_positiony<=po_endy){
					cur_positiony=po_endy;
					isMoveOvery=true;
				}
			}
			if(isMoveOverx&&isMoveOvery){
				isMoveOver=true;
				initChangeBig();
			}
		}}
	}
	
	public Chip_Type(int type,int number){
		cur_scale=1;
		//设置放大比例
		cur_scaleMax=1.5f;
		//设置步长,帧数
		cur_scaleCount=10;
		this.number=number;
		this.type=type;
	}
	public Chip_Type(){
		cur_scale=1;
		//设置放大比例
		cur_scaleMax=1.5f;
		//设置步长,帧数
		cur_scaleCount=10;
	}
	//放大方式
	public void initChangeBig(){
		isChangebig=true;
		cur_adverScale=(cur_scaleMax-cur_scale)/cur_scaleCount;
	}
	
	public void setBitMap(ESImage p_bet) {
		bitmap_bet = p_bet;
	}
	//设置起始的x，y坐标
	public void setBetStartXY(float p_startx,float p_starty){
		po_startx=p_startx;
		po_starty=p_starty;
		cur_positionx=po_startx;
		cur_positiony=po_starty;
	}
	//设置移动结束坐标
	public void setBetEndXY(float p_endx,float p_endy){
		po_endx=p_endx;
		po_endy=p_endy;
	}
	public void setMoveSpeed(float moveSpeed) {
		this.moveSpeed = moveSpeed;
	}
	public float getPositionCurX() {
		return cur_positionx;
	}

	public float getPositionCurY() {
		return cur_positiony;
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

	//初始化距离
	public void initDistance(){
		// Measured from the current position rather than the start point; the two match right
		// after setBetStartXY.
		distance=Tools.getDoubleDistance(cur_positionx, cur_positiony, po_endx, po_endy);
		}
	//初始化滑动的x，y轴的值
	public void initSpeedXY(){
		// A zero distance leaves movex and movey as they were, which is zero on a fresh chip.
		if(distance!=0){
			//这个是饰品的移动
			movex=moveSpeed*(po_endx-po_startx)/distance;
			movey=moveSpeed*(po_endy-po_starty)/distance;
		}
	}
	/**
	 * Resets only the arrival flags for another move; growth state and scale are left as they are.
	 */
	public void setBetMoveClear() {
		isMoveOverx=false;
		isMoveOvery=false;
		isMoveOver=false;
	}
	
}
