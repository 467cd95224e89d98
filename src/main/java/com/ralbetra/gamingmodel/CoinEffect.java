/*
 * Animates one coin in two phases driven by repeated drawCoin calls. In state 0 the coin follows a
 * parabola from its start point for ten frames; type -2 coins then rest there until timer_stop
 * expires and are marked deletable, while others switch to state 1. In state 1 the coin waits for
 * the timer, then flies straight to the end point at moveSpeed per frame and is marked deletable
 * on arrival. Positions are unscaled and converted with the activity's scale and offset when
 * painted.
 */
package com.ralbetra.gamingmodel;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.specialbitmaputil.ESImage;
import com.ralbetra.util.TimeTask;
import com.ralbetra.util.Tools;

public class CoinEffect {
	//图片集合
	private ESImage[] es_coin;
	//动画帧
	int image_frame_index;
	//硬币数量
	public float coinNumber;
	//硬币位置坐标
	float cur_x,cur_y;
	//移动距离
	public float distance;
	//x，y轴上单位速度
	public float movex,movey;
	//移动开始坐标
	float startx,starty;
	//移动结束坐标
	float end_x,end_y;
	//标记删除
	public boolean isCandelete;
	//x，y轴是否移动结束
	public boolean isMoveOverx,isMoveOvery;
	//移动速度
	public float moveSpeed;
	/**
	 * 停留定时器
	 */
	TimeTask timer_stop;
	//移动步骤
	int moveTimes;
	//行为状态：0抛物线移动，1飞向终点
	int state;
	//移动是否结束
	public boolean isMoveOver=true;
	//初速度，y的初速度为负数，向上移动
	public float pw_movex=5,pw_movey=-40;
	public int type;
	
	public CoinEffect(ESImage[] p_eSImage,float number,int coinType){
		timer_stop=new TimeTask(500);
		moveTimes=0;
		moveSpeed=40;
		// Starts as true, so state 1 does not move until the wait ends and initMoveData clears it.
		isMoveOver=true;
		pw_movex=5;
		pw_movey=-40;
		this.es_coin = p_eSImage;
		this.coinNumber=number;
		type=coinType;
	}
	/**
	 * 状态机执行
	 * @param g
	 */
	public void drawCoin(Canvas g,Paint paint){
		if (!isCandelete) {
			if(state==0){
				float[] fs =null;
				//移动的方式不同
				if(type==-2)
					fs = fly(startx, starty, moveTimes++, pw_movex, pw_movey, 9);
				else
					fs = fly(startx, starty, moveTimes++, pw_movex, pw_movey, 9);
				cur_x = fs[0];
				cur_y = fs[1];
				es_coin[image_frame_index].paint(g, DZPokerActivity.screen_offsetx+cur_x*DZPokerActivity.real_scale, DZPokerActivity.screen_offsety+cur_y*DZPokerActivity.real_scale, 0);
				// 移动到终点就退出移动状态开始静止
				if (moveTimes >= 10) {
					moveTimes = 10;
					if(type==-2){
						if (timer_stop != null) {
							timer_stop.updateTimeRunning();
							if (timer_stop.isTimeOver()) {
								isCandelete = true;
								timer_stop = null;
							}
						}
					}else {
						// Other types leave after the ninth step, so with the defaults state 1
						// begins 45 right and 36 above the start.
						state=1;
					}
				}
			}else if(state==1){
				es_coin[image_frame_index].paint(g, DZPokerActivity.screen_offsetx+cur_x*DZPokerActivity.real_scale, DZPokerActivity.screen_offsety+cur_y*DZPokerActivity.real_scale, 0);
				if (timer_stop != null) {
					timer_stop.updateTimeRunning();
					if (timer_stop.isTimeOver()) {
						timer_stop=null;
						// The start moves to where the coin rests, so the straight flight's
						// direction is measured from there.
						startx = cur_x;
						starty = cur_y;
						initMoveData();
					}
				}
				// Animation frames advance only in state 1; state 0 keeps drawing whichever frame
				// is current.
				image_frame_index++;
				if (image_frame_index > es_coin.length - 1)
					image_frame_index = 0;
				//硬币飞向终点
				if (!isMoveOver) {
					cur_x += movex;
					cur_y += movey;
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
						isCandelete=true;
					}
				}
			}
		}
	}
	/**
	 * 按抛物线计算移动若干次后的坐标
	 * 
	 * @param startX
	 *            起始X坐标
	 * @param startY
	 *            起始Y坐标
	 * @param times
	 *            移动次数
	 * @param pw_movex
	 *            X轴速度
	 * @param pw_movey
	 *            Y轴初速度
	 * @param pw_gravity
	 *            Y轴每次移动的速度增量
	 * @return 移动后的坐标
	 */
	public float[] fly(float startX, float startY, int times, float pw_movex, float pw_movey, float pw_gravity) {
		float[] location = { startX, startY };
		// Each step adds the current velocity, then adds gravity to the y velocity, so times 0
		// returns the start unchanged.
		for (int i = 0; i < times; i++) {
			location[0] += pw_movex;
			location[1] += pw_movey;
			pw_movey += pw_gravity;
		}
		return location;
	}
	//初始化各种移动数据
	public void initMoveData(){
		isMoveOver=false;
		initDistance();
		initSpeedXY();
	}
	//初始化距离
	public void initDistance(){
		distance=Tools.getDoubleDistance(cur_x, cur_y, end_x, end_y);
	}
	//初始化滑动的x，y轴的值
	public void initSpeedXY(){
		if(distance!=0){
			movex=moveSpeed*(end_x-startx)/distance;
			movey=moveSpeed*(end_y-starty)/distance;
		}
	}
	//设置起始的x，y坐标
	public void setStartxy(float startx,float starty){
		this.cur_x=startx;
		this.startx=startx;
		this.cur_y=starty;
		this.starty=starty;
	}
	//设置移动结束坐标
	public void setEndxy(float endx,float endy){
		this.end_x=endx;
		this.end_y=endy;
	}
	public void setStates(int state) {
		this.state = state;
	}
	public void setPW_move_speed(float move_x,float move_y){
		this.pw_movex=move_x;
		this.pw_movey=move_y;
	}
	//释放图片
	public void releaseImg(){
		// drawCoin indexes es_coin, so it must not run after these images are freed and cleared.
		for(int i=0;i<es_coin.length;i++){
			es_coin[i].freeImg();
			es_coin[i]=null;
		}
	}
}
