/*
 * Draws one egg per frame and moves it through a life cycle held in states: whole and sometimes
 * wobbling, broken with or without a glow, fading out, then dropping in from above and landing
 * whole again. drawBitmap both paints and advances the state, so it must run once per frame.
 * Outside code picks the broken states through setStates and the glow through isHaveJiangji.
 * setData must run first because all four images start null. Positions are design units, drawn at
 * value*real_scale plus the screen offset.
 */
package com.ralbetra.gamingmodel;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.specialbitmaputil.ESImage;
import com.ralbetra.util.TimeTask;
import com.ralbetra.util.Tools;

public class EggsBitmap {
	public static final int egg_states_normal = 0;//直接显示正常的蛋
	public static final int egg_states_beattack_end_haveJiangli = 1;//砸破蛋后得到奖励显示砸破蛋的效果,在砸破的前提下是一次性的
	public static final int egg_states_beattack_end_no_jiangli = 2;//砸破蛋后没得到奖励显示砸破蛋的效果
	public static final int egg_states_xiaoshi = 3;//当蛋的金币拿走之后需要显示蛋的消失效果
	public static final int egg_states_flush = 4;//当蛋被炸出显示的正常蛋
	public static final int egg_states_beattack = 5;//当蛋被砸中后需要有智利调整到之前的震动效果
	private ESImage es_image_egg = null;//正常显示的蛋
	private ESImage es_image_egg_beattack_end = null;//破碎效果图片
	private TimeTask timer_xiaoshi = new TimeTask(3000);
	private ESImage es_image_egg_beattack_effect1 = null;
	private ESImage es_image_egg_beattack_effect2 = null;
	private float position_x;//蛋的绘制坐标
	private float position_y;
	public boolean isHaveJiangji = false;//当前的蛋是否是激活有奖励
	private int states = egg_states_normal;
	boolean isChange ;
	int changeCount;
	int alpha_min = 0;
	int alpha_aver;
	int alpha_max = 255;
	int alpha_count = 10;
	int cur_alpha = 255;
	float cur_egg_angel = 0;
	boolean isYaodongRight = true;
	boolean isYaodong;
	/**
	 * The first wobble check waits getRandomInt(3, 10)*1000, a random multiple of 1000.
	 */
	private TimeTask timer_yaodong_start = new TimeTask(Tools.getRandomInt(3, 10)*1000);
	private TimeTask timer_yaodong = new TimeTask(10000);
	private TimeTask timer_flush;
	public void drawBitmap(Canvas canvas,Paint paint){
		if(states == egg_states_normal || states == egg_states_beattack ){
			es_image_egg.paint_angle_bottom_hor_center(canvas, position_x*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, position_y*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety, 3, cur_egg_angel, 1, 1, paint);
			if(states == egg_states_normal){
				// When the wait ends, a draw below 60 from getRandomInt(0, 100) starts the wobble
				// and drops this timer; otherwise the timer is cleared and the wait runs again.
				if(timer_yaodong_start != null){
					timer_yaodong_start.updateTimeRunning();
					if(timer_yaodong_start.isTimeOver()){
						if(Tools.getRandomInt(0, 100)<60){
							isYaodong = true;
							timer_yaodong_start = null;
						}else{
							timer_yaodong_start.setClear();
						}
					}
				}	
				if(isYaodong){
					if(timer_yaodong != null){
						timer_yaodong.updateTimeRunning();
						if(timer_yaodong.isTimeOver()){
							timer_yaodong.setClear();
							isYaodong =false;
							cur_egg_angel = 0;
						}
					}
					// The angle moves 2 per frame and turns once it passes ±5, so from 0 it runs
					// 2, 4, 6, then 4, 2, 0, -2, -4, -6 and back.
					if(isYaodongRight){
						cur_egg_angel = cur_egg_angel+2;
						if(cur_egg_angel>5){
							isYaodongRight = false;
						}
					}else{
						cur_egg_angel = cur_egg_angel-2;
						if(cur_egg_angel<-5){
							isYaodongRight = true;
						}
					}
				}
			}
		}else{
			// The broken egg shows for timer_xiaoshi (3000) before fading. The glow is drawn only
			// while isHaveJiangji is set, and that flag is cleared on leaving.
			if(states == egg_states_beattack_end_no_jiangli){
				if(isHaveJiangji){
					drawGuangEffect(canvas, paint);
				}
				this.es_image_egg_beattack_end.paint(canvas, position_x*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, position_y*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety, 3);
				if(timer_xiaoshi != null){
					timer_xiaoshi.updateTimeRunning();
					if(timer_xiaoshi.isTimeOver()){
						timer_xiaoshi.setClear();
						isHaveJiangji = false;
						states = egg_states_xiaoshi;
						// The fade step must be set before the first faded frame; with alpha_aver
						// still 0, cur_alpha would never drop.
						initAlphaAver();
					}
				}
			}else if(states == egg_states_beattack_end_haveJiangli){
				drawGuangEffect(canvas, paint);
				this.es_image_egg_beattack_end.paint(canvas, position_x*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, position_y*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety, 3);
			}else if(states == egg_states_xiaoshi){
				Paint paint2 = new Paint();
				paint2.setAlpha(cur_alpha);
				this.es_image_egg_beattack_end.paint(canvas, position_x*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, position_y*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety, 3,0,1,1,paint2);
				// With a step of 25 (255/10), alpha runs 255, 230, ... 5, then -20, clamped to 0.
				// The fade takes 11 frames before timer_flush (3000) starts.
				cur_alpha = cur_alpha - alpha_aver;
				if(cur_alpha <= 0){
					cur_alpha = 0;
					if(timer_flush == null){
						timer_flush = new TimeTask(3000);
					}
				}
				if(timer_flush != null){
					timer_flush.updateTimeRunning();
					if(timer_flush.isTimeOver()){
						timer_flush  = null;
						states = egg_states_flush;
						isHaveJiangji = false;
						// Restarting at -100 and restoring full alpha ready the drop and the next
						// fade.
						position_y = -100;
						cur_alpha = alpha_max;
						
					}
				}
			}else if(states == egg_states_flush){
				es_image_egg.paint(canvas, position_x*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, position_y*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety, 3);
				// From -100 at 30 per frame, the 12th frame reaches 260, is clamped to 240 and
				// turns normal, whatever y setData gave.
				position_y = position_y+30;
				if(position_y>=240){
					position_y = 240;
					states = egg_states_normal;
				}
			}
		}
	}
	
	public void drawGuangEffect(Canvas canvas,Paint paint){
		// isChange flips at counts 2, 6, 10 and so on, swapping the two glow images every 4
		// frames, 55 units above the egg.
		if(changeCount%4==2){
			isChange =!isChange;
		}
		if(isChange){
			es_image_egg_beattack_effect1.paint(canvas, position_x*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, (position_y-55)*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety, 3);
		}else{
			es_image_egg_beattack_effect2.paint(canvas, position_x*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, (position_y-55)*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety, 3);
		}
		changeCount++;
		if(changeCount>2000){
			changeCount = 0;
		}
	}
	
	public int getStates(){
		return states;
	}
	
	public void initAlphaAver(){
		alpha_aver = (alpha_max - alpha_min)/alpha_count;
	}
	
	public void setData(ESImage es_image_egg,ESImage es_image_egg_beattack_end,ESImage es_image_egg_beattack_effect1,ESImage es_image_egg_beattack_effect2,float position_x,float position_y){
		this.es_image_egg = es_image_egg;
		this.es_image_egg_beattack_end = es_image_egg_beattack_end;
		this.es_image_egg_beattack_effect1 = es_image_egg_beattack_effect1;
		this.es_image_egg_beattack_effect2 = es_image_egg_beattack_effect2;
		this.position_x = position_x;
		this.position_y = position_y;
	}
	
	public void setStates(int states){
		this.states = states;
	}
}
