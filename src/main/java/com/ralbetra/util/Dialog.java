/*
 * Draws wrapped text on a Canvas. It gets one character's width and sets the wrap width to that
 * width times a character count. Tools.splitStr splits the string into lines. Each line is then
 * drawn one below the other. The last split is kept in str_arrayList.
 */
package com.ralbetra.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Dialog {
	//常驻的对话
	public static String[] dia_String={
		"",
		"",
		"",
		"",
		"",		
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",//14
		"",
		"",
		"",
		"",
		"",	
		"",
		"",
		"",
		"",
		"",
		"",
		};
	ArrayList str_arrayList=new ArrayList();
	
	public static int getCharWidth(Paint paint,Rect bound)
	{
		paint.getTextBounds("", 0, 1, bound);
		return bound.right-bound.left;
	}
	public void drawDialog(float x,float y,Canvas canvas,Paint paint,int index,int text_size,int MaxStringWidth,Rect bound)
	{
		paint.setTextSize(text_size);
		Paint.FontMetrics fm= paint.getFontMetrics();
		// top is negative, so descent-top is the full glyph height. E.g. top -20.5 and descent 5.2
		// give ceil(25.7) = 26, and with the 2px gap each line moves down 28.
		int line_space= (int)Math.ceil(fm.descent-fm.top);
		// Character count per line is the available width over one character's width, minus one.
		int max_w=MaxStringWidth/getCharWidth(paint,bound)-1; 
		int breakwidth=max_w*(int)paint.measureText("",0, 1);
		String str=dia_String[index];
		str_arrayList=Tools.splitStr((int)paint.measureText("",0, 1),str,breakwidth);
		int height=2+line_space;
		for(int i=0;i<str_arrayList.size();i++)
		{
			canvas.drawText((String)str_arrayList.elementAt(i), x, y, paint);
			y+=height;
		}
	
		
	}
	public void  drawDialog(String str,float x,float y,Canvas canvas,Paint paint,int max_w)
	{
		Paint.FontMetrics fm= paint.getFontMetrics();
		int line_space= (int)Math.ceil(fm.descent-fm.top);
		
		int breakwidth=max_w*(int)paint.measureText("",0, 1);
		str_arrayList=Tools.splitStr((int)paint.measureText("",0, 1),str,breakwidth);
		int height=2+line_space;
		for(int i=0;i<str_arrayList.size();i++)
		{
			canvas.drawText((String)str_arrayList.elementAt(i), x, y, paint);
			y+=height;
		}
	}
}
