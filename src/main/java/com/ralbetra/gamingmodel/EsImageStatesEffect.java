/*
 * Draws one image with alpha and scale taken from two parallel arrays, moving one step per frame
 * only after setChangeStates(true); until then it stays at full alpha and scale 1.0.
 */
package com.ralbetra.gamingmodel;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.specialbitmaputil.ESImage;

public class EsImageStatesEffect {
	private ESImage es_bq  = null;
	public boolean isCanDelete;
	private Paint paint = new Paint();
	int[] alpha = {255,200,100,75,50,0}; 
	float[] scale_array = {1.0f,1.2f,1.5f,1.8f,2.2f,3.0f};
	int alpha_arrayIndex;
	int scale_arrayIndex;
	private boolean isChangeStats;
	float startx,starty;
	public EsImageStatesEffect(ESImage es_bq){
		this.es_bq = es_bq;
	}
	public void drawPlayerStatesEffect(Canvas canvas){
		if(!isCanDelete){
			paint.setAlpha(alpha[alpha_arrayIndex]);
		    this.es_bq.paint(canvas, startx*DZPokerActivity.real_scale+DZPokerActivity.screen_offsetx, starty*DZPokerActivity.real_scale+DZPokerActivity.screen_offsety, 3, 0, scale_array[scale_arrayIndex], scale_array[scale_arrayIndex], paint);
		    if(isChangeStats){
		    	scale_arrayIndex++;
		    	alpha_arrayIndex++;
		    	// The index stops at scale_array.length-1, so steps 0 to 4 are drawn (alpha 255 to
		    	// 50, scale 1.0 to 2.2) and the last entries never show. Only the scale index is
		    	// reset.
		    	if(scale_arrayIndex>=scale_array.length-1){
		    		isCanDelete = true;
		    		isChangeStats = false;
		    		scale_arrayIndex  = 0;
		    	}
		    }
		}
	}
	
	public void setChangeStates(boolean isChangeStats){
		this.isChangeStats = isChangeStats;
	}
	
	public void setEsImage(ESImage es_bq){
		this.es_bq = es_bq;
	}
	
	public void setStartXAndY(float startx,float starty){
		this.startx = startx;
		this.starty = starty;
	}
}
