/*
 * Draws a non-negative number as a row of digit images with the es_image_add image to its left. It
 * holds still for the first 21 calls, then rises 4 units per call while its alpha steps down
 * through alphaArray until it is transparent and isCandelete is set. The constructor splits the
 * number into digits and lays out x positions, and drawNumberEffect is called once per frame to
 * both draw and advance the effect.
 */
package com.ralbetra.util;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.specialbitmaputil.ESImage;

public class NumberChangeEffectBimap
{
	private long number=0;// 要显示的数字
	private ESImage es_image_number[]=null;
	private int number_length=0;
	private String numberText="";
	
	private float[] positionx;
	public boolean isCandelete=false;
	
	
	float stand_positiony;
	float stand_positionx;
	
	// 位图切割所需信息
	float char_wid=24;
	
	float distanceCount;// 已绘制的帧数计数
	
	public boolean isChange=false;
	
	public int number_index[];
	public int alphaArray[]={255,250,200,150,100,100,50,50,0};
	int alphaChangeIndex=0;
	int alphaChangeTimeCount;
	
	private ESImage es_image_add;
	boolean isNoMove=true;
	
	
	public NumberChangeEffectBimap(long number,float standx_position,float stand_positiony, ESImage es_image_number,ESImage es_image_add)
	{
		super();
		
		this.number=number;
		this.stand_positiony=stand_positiony;
		this.stand_positionx=standx_position;
		
		numberText=String.valueOf(this.number);
		number_length=numberText.length();
		
		this.es_image_number=new ESImage[number_length];
		number_index=new int[number_length];
		
		for (int i = 0; i < number_length; i++)
		{
			// Each character is parsed as one decimal digit, which then serves as the row index
			// into number_array.
			number_index[i]=Integer.parseInt(String.valueOf(numberText.charAt(i)));
		}
		setPositionx(standx_position);
		for (int i = 0; i < this.es_image_number.length; i++)
		{
			this.es_image_number[i]=es_image_number;
		}
		
		this.es_image_add=es_image_add;
	}
	
	/**
	 * Row d holds the values passed to paint1 for digit d; the first column steps by 24, the same
	 * as char_wid, so digit 3 uses 72.
	 */
	public static final float number_array[][]=
		{
			{0,0,24,25},
			{24,0,24,25},
			{48,0,24,25},
			{72,0,24,25},
			{96,0,24,25},
			{120,0,24,25},
			{144,0,24,25},
			{168,0,24,25},
			{192,0,24,25},
			{216,0,24,25}
			
		};
	public float getStandPositionx()
	{
		return stand_positionx;
	}
	
	public void setPositionx(float standx)
	{

		this.positionx=new float[number_length];

		for (int j = 0; j < positionx.length; j++)
		{
			// Digits sit char_wid apart, e.g. standx 100 with three digits gives 100, 124, 148.
			positionx[j]=standx+char_wid*j;
		}

	}
	
	public void drawNumberEffect(Canvas canvas,Paint paint)
	{
		if(!isCandelete)
		{
			Paint paint1 =new Paint();
			if(!isNoMove)
			{
				// Each alpha step lasts four moving calls, so the nine entries take 36 calls; when
				// the index passes the end it is clamped to the last entry (0), and later calls
				// draw nothing.
				alphaChangeTimeCount++;
				if(alphaChangeTimeCount>3)
				{
					alphaChangeTimeCount=0;
					alphaChangeIndex++;
				}
				if(alphaChangeIndex>alphaArray.length-1)
				{
					alphaChangeIndex=alphaArray.length-1;
					alphaChangeTimeCount=0;
					isCandelete=true;
					isNoMove=true;
					
				}
				
				paint1.setAlpha(alphaArray[alphaChangeIndex]);
			}
			
			// Layout coordinates are scaled by real_scale and shifted by the screen offsets;
			// es_image_add is drawn 30 units left of the first digit and 5 units lower.
			es_image_add.paint(
					canvas,
					DZPokerActivity.screen_offsetx+(positionx[0]-30)* DZPokerActivity.real_scale,
					DZPokerActivity.screen_offsety+(stand_positiony+5)*DZPokerActivity.real_scale,
					3,0,1,1,
					paint1
					);
			
			for(int i=0;i<number_length;i++)
			{
				es_image_number[i].
				paint1(
						canvas,
						DZPokerActivity.screen_offsetx+positionx[i]*DZPokerActivity.real_scale, 
						DZPokerActivity.screen_offsety+stand_positiony*DZPokerActivity.real_scale,
						
						number_array[number_index[i]][0],
						number_array[number_index[i]][1],
						number_array[number_index[i]][2],
						number_array[number_index[i]][3],
						1,
						3,
						paint1
					  );
			}
		
	
			
			distanceCount+=1;
			
			if(!isNoMove)
			{
				stand_positiony-=4;
			}
			// distanceCount reaches 21 on the 21st call, so rising and fading start on the 22nd;
			// when fading ends the count is 57, past this window.
			if(distanceCount>20&&distanceCount<50)
			{
				isNoMove=false;
			}
		}
		
		
	}
}
