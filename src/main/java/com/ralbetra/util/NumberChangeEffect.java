/*
 * Draws a non-negative number digit by digit from one sprite sheet, with an optional pop-in scale
 * animation. Each digit selects a row of _number_array that gives its size and sheet position.
 * Setting isChange starts the animation, and each later draw call moves it one step until it
 * switches itself off.
 */
package com.ralbetra.util;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.specialbitmaputil.ESImage;

public class NumberChangeEffect {
	private ESImage es_image_number;//数值效果对应的ESImage效果
	private long number;//显示的数值
	private float [][] _number_array;//数值对应的图片组
	float  char_wid;//图片宽度
	
	public float [] scaleArray = new float []{1.3f,1.6f,1.8f,2.0f,1.5f,1.3f,1.0f};//缩放数组
	int scaleChangeIndex = 0;//缩放控制索引
	public boolean isChange;//是否启用缩放效果
	int scaleChangeTimeCount;//调用次数
	float positionx, positiony;//x,y坐标
	
	public NumberChangeEffect(long number,ESImage es_image_number , float [][] number_array,float char_width){
		this.number = number;
		this.char_wid = char_width;
		this._number_array = number_array;
		this.es_image_number = es_image_number;
	}
	
	//=====================================方法介绍======================================//
	/****************************
	 * 画数值效果方法
	 * @param canvas
	 * @param paint
	 * @param x 目标位置x
	 * @param y 目标位置y
	 */
	public void drawNumberEffect(Canvas canvas,Paint paint,float x,float y){
		StringBuffer numberString = new StringBuffer(String.valueOf(number));
		for(int i = 0;i < numberString.length();i ++){
			// A digit character minus '0' gives its row, e.g. 305 uses rows 3, 0 and 5. A minus
			// sign has no row.
			int index = numberString.charAt(i)-'0';
			es_image_number.paint1(canvas, x, y,
					_number_array[index][0] * DZPokerActivity.real_scale,//目标宽度
					_number_array[index][1] * DZPokerActivity.real_scale,//目标高度
					_number_array[index][2]*DZPokerActivity.real_scale,//开始位置x
					_number_array[index][3]*DZPokerActivity.real_scale,//开始位置y
					isChange ? scaleArray[scaleChangeIndex] : 1,//缩放比例,isChange为真
					3,//固定为3
					paint);
			// The advance is char_wid unscaled, whatever scale the digit is drawn at.
			x += char_wid;//每个字符之间的距离
		}
		
		//=======================控制缩放大小==========
		if(isChange){
			scaleChangeTimeCount++;
			// The count is reset on every step, so it is always 1 here and the index advances on
			// each call. Draws use 1.3, 1.6, 1.8, 2.0, 1.5 and 1.3. When the index reaches 6 the
			// effect stops and the index returns to 0.
			if(scaleChangeTimeCount%2 == 1){
				//缩放索引加一，计数清零
				scaleChangeIndex++;
				scaleChangeTimeCount = 0;
				if(scaleChangeIndex == scaleArray.length-1){
					isChange = false;
					scaleChangeIndex = 0;
				}
			}
		}
	}
	
	//==========================get()，set()==================================//
	public long getNumber() {
		return number;
	}
	public void setNumber(long number) {
		this.number = number;
	}
}
