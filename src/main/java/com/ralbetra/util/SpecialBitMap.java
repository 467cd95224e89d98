/*
 * Makes a scaled-then-rotated copy of a bitmap: initNewBitMap builds the matrix and the copy and
 * frees the source, and getNewBitmap returns null until that has run.
 */
package com.ralbetra.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/*
 * 装载这个工具对Bitmap进行各种变化
 */
public class SpecialBitMap 
{
	private Bitmap src_bitmap;	//原始图片文件
	private Matrix matr=new Matrix();
	private Bitmap dst_bitmap;	//编辑后文件
	private float scale;		//编辑后的缩放
	private float angel;		//编辑后的角度
	/*初始化*/
	public SpecialBitMap(Bitmap  src_bitmap,float scale,float angel)
	{
		this.src_bitmap=src_bitmap;
		this.scale=scale;
		this.angel=angel;
	}
	/*获取处理后的bitmap*/
	public Bitmap getNewBitmap()
	{
		return this.dst_bitmap;
	}
	/*初始化*/
	public void initNewBitMap()
	{
		setScale();
		setPostAngel();
		dst_bitmap=Bitmap.createBitmap(src_bitmap, 0, 0, src_bitmap.getWidth(), src_bitmap.getHeight(), matr, false);
		if(dst_bitmap!=src_bitmap)//不变换时 createBitmap 直接返回原图
			src_bitmap.recycle();
		// With the source released and cleared, initNewBitMap can run only once per object.
		src_bitmap=null;
	}
	/*设置角度*/
	public void setPostAngel()
	{
		matr.postRotate(angel);
	}
	/*设置尺寸*/
	public void setScale()
	{
		matr.postScale(scale,scale);
	}
}
