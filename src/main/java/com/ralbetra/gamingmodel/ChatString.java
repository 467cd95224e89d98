/*
 * Draws a chat line as centered white multi-line text, keeps it fully opaque until its timer runs
 * out, then fades it out in steps and marks it for removal.
 */
package com.ralbetra.gamingmodel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.util.TimeTask;
import com.ralbetra.util.Tools;

public class ChatString{
	//聊天内容
	private String str_chat="";
	private Paint paint;
	
	//停留时间
	TimeTask timer_task;
	boolean isMoveStart;
	//淡出动作的帧标记
	int move_index;
	//动作间隔
	int move_count;
	//标记删除
	public boolean isCanDelete;
	//不同帧的alpha值
	int[] alpha={255,200,150,100,50,0};
	
	//内容坐标
	float startx,starty;
	public ChatString(String p_chat){
		paint =new Paint();
		str_chat=p_chat;
	}

	/**
	 * Without a timer the fade never starts and the text stays opaque. Once fading, move_index
	 * advances every 7th frame, so the six alpha levels take 42 frames before isCanDelete is set
	 * and drawing stops.
	 */
	public void drawStringEffect(Canvas g){
		if(!isCanDelete){
			paint.setAlpha(alpha[move_index]);
			paint.setAntiAlias(true);
			paint.setTextAlign(Paint.Align.CENTER);
			Tools.drawAni_MultiLineString(str_chat.length(), g, paint, str_chat, startx, starty, 150*DZPokerActivity.real_scale, Color.WHITE, 24*DZPokerActivity.real_scale);
			if(timer_task!=null){
				timer_task.updateTimeRunning();
				if(timer_task.isTimeOver()){
					isMoveStart=true;
					timer_task=null;
				}
			}
			if(isMoveStart){
				move_count++;
				if(move_count>6){
					move_index++;
					move_count=0;
					if(move_index==alpha.length){
						isCanDelete=true;
						isMoveStart=false;
					}
				}
			}
		}
	}
	
	public void setTimerTask(TimeTask timer_task) {
		this.timer_task = timer_task;
	}

	public String getChatString(){
		return str_chat;
	}
	public void setStartXAndY(float startx,float starty){
		this.startx=startx;
		this.starty=starty;
	}
}
