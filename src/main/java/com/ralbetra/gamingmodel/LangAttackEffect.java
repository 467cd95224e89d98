/*
 * Plays two independent effects from one per-frame call, drawLangAttack. The attack starts when
 * outside code sets isShowLangAttack. It shows es_attack1 for one frame, then es_attack2, waits on
 * a 1000 timer, fades through alphaArray and sets isCandelete. The warning mark starts with
 * initTanhaoData and blinks at a given x until its own timer ends. initEsImage must be called
 * before either runs, because the images start null.
 */
package com.ralbetra.gamingmodel;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.specialbitmaputil.ESImage;
import com.ralbetra.util.TimeTask;

public class LangAttackEffect {
	public int[] alphaArray = {255,200,150,100,50,25,25};
	public boolean isCandelete;
	TimeTask timer_tahao_stop;
	TimeTask timer_langAttck;
	boolean isLangTanHaoFlash;
	float LangTanHaoPositionx;
	int LangTanHaoFlashCount;
	ESImage es_attack1;
	ESImage es_attack2;
	ESImage es_attackTanhao;
	int attack_lang_alphaindex;
	int langAttckIndex = 0;
	boolean isshowLangTanHao;
	public boolean isShowLangAttack = false;
	boolean isShowLangAttackEffect;
	public LangAttackEffect(){
		
	}
	public void drawLangAttack(Canvas canvas,Paint paint){
		if(isShowLangAttack){
			// A fresh Paint keeps full alpha for the frames before the fade.
			Paint lang_attack_paint = new Paint();
			if(isShowLangAttackEffect){
				lang_attack_paint.setAlpha(alphaArray[attack_lang_alphaindex]);
				attack_lang_alphaindex++;
				// The fade uses one alpha per frame: 255, 200, 150, 100, 50, 25, 25. Once the
				// index passes 6 everything resets, so that last frame already paints es_attack1
				// at alpha 25.
				if(attack_lang_alphaindex>alphaArray.length-1){
					attack_lang_alphaindex = alphaArray.length-1;
					isShowLangAttackEffect = false;
					isShowLangAttack = false;
					timer_langAttck = null;
					langAttckIndex = 0;
					attack_lang_alphaindex = 0;
					isCandelete = true;
				}
			}
			if(langAttckIndex == 0){
				es_attack1.paint(canvas, 400*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, 240*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety, 3, 0, 2, 2, lang_attack_paint);
			}else{
				es_attack2.paint(canvas, 400*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, 240*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety, 3, 0, 2, 2, lang_attack_paint);
			}
			if(!isShowLangAttackEffect){
				langAttckIndex++;
				// The clamp at 1 keeps es_attack2 on screen while the timer is created once and
				// runs.
				if(langAttckIndex>1){
					langAttckIndex = 1;
					if(timer_langAttck == null){
						timer_langAttck = new TimeTask(1000);
					}
				}
				if(timer_langAttck != null){
					timer_langAttck.updateTimeRunning();
					if(timer_langAttck.isTimeOver()){
						isShowLangAttackEffect = true;
					}
				}
			}
		}
		if(isshowLangTanHao){
			if(isLangTanHaoFlash){
				es_attackTanhao.paint(canvas, LangTanHaoPositionx*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, 400*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety, 3);
			}
			LangTanHaoFlashCount++;
			// The flag flips at counts 4, 12, 20 and so on. The mark starts hidden, first shows on
			// the fifth frame, then alternates every 8 frames.
			if(LangTanHaoFlashCount%8==4){
				isLangTanHaoFlash = !isLangTanHaoFlash;
				
			}
			if(LangTanHaoFlashCount>1000){
				LangTanHaoFlashCount = 0;
			}
			if(timer_tahao_stop != null){
				timer_tahao_stop.updateTimeRunning();
				// Clearing the counter and the flag makes the next initTanhaoData start hidden
				// from the same count.
				if(timer_tahao_stop.isTimeOver()){
					timer_tahao_stop = null;
					isshowLangTanHao = false; 
					LangTanHaoFlashCount = 0;
					isLangTanHaoFlash = false;
				}
			}
		}
	}
	
	public void initEsImage(ESImage es_attack1,ESImage es_attack2,ESImage es_attackTanhao){
		this.es_attack1 = es_attack1;
		this.es_attack2 = es_attack2;
		this.es_attackTanhao = es_attackTanhao;
	}
	
	public void initTanhaoData(int time,float positionx){
		isshowLangTanHao = true;
		// time is multiplied by 1000 for TimeTask; calling again restarts the timer and moves the
		// mark.
		timer_tahao_stop = new TimeTask(time*1000);
		LangTanHaoPositionx = positionx;
	}
	
}
