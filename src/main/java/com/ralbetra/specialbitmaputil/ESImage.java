/*
 * Wraps an Android Bitmap with its stored size, where it came from (an asset name or a resource
 * id) and a load-mode flag, and draws it onto a Canvas with anchoring, mirroring, quarter-turn
 * transposes, scaling and rotation. The static factory methods decode the bitmap and return null
 * on any exception or OutOfMemoryError. The static drawRegion and drawRegionZ methods build a
 * Matrix from an fy code 0–7 and clip to the destination rectangle. Instance paint methods call
 * checkNull, directly or through the overload they delegate to, which reloads a bitmap released by
 * freeImg before either drawing directly or handing off to those static helpers. Anchor flags come
 * from the implemented Anchor interface, and 0 is treated as LT.
 */
package com.ralbetra.specialbitmaputil;

import java.io.InputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.ralbetra.util.Tools;

/**
 * 注意该类只能在Anroid环境中使用，无法脱离Android使用，因为依赖于sdk的类
 */ 
public class ESImage implements Anchor {

	/**
	 * Decoded pixels. freeImg sets this to null and checkNull replaces it, so paint paths read it
	 * only after calling checkNull.
	 */
	private Bitmap image;

	/**
	 * Width captured from the bitmap at construction. Neither freeImg nor checkNull changes it, so
	 * anchor offsets keep using this value while the image is released.
	 */
	private int imageWidth;

	/**
	 * Height captured at construction. It is kept across freeImg and checkNull and is used for
	 * anchor offsets.
	 */
	private int imageHeight;

	/**
	 * Asset name passed to the factory. The resource-id factories store an empty string here,
	 * which checkNull reads as "reload by resId".
	 */
	private String url;  // 图片名称

	/**
	 * Set only by the two CreateImage(Context, int ...) factories, after construction.
	 */
	private int resId;  // 资源图片ID (url 为空时)

	/**
	 * Scale the bitmap was created with. The scaled factories set it, and checkNull passes it back
	 * when reloading. It is public, so changing it changes what a later reload produces.
	 */
	public float scale = 1.0f;

	/**
	 * True between freeImg and a successful checkNull reload; while it is true, image is null.
	 */
	private boolean isNull = false;
	/*
	 * true => 0xff格式图片 png,jpg false => a3格式图片
	 */
	private boolean type = true;

	/**
	 * Reads the size from the bitmap, so a null bitmap throws a NullPointerException here. The
	 * factories catch that exception and return null instead.
	 */
	public ESImage(Bitmap image, String url) {
		this.image = image;
		this.url = url;
		type = true;

		imageWidth = image.getWidth();
		imageHeight = image.getHeight();
		isNull = false;

	}

	/**
	 * Same as the two-argument constructor but records the load mode. CreateA3Image passes false,
	 * so checkNull reloads through the A3PG conversion path.
	 */
	public ESImage(Bitmap image, String url, boolean type) {
		this.image = image;
		this.url = url;
		this.type = type;

		imageWidth = image.getWidth();
		imageHeight = image.getHeight();
		isNull = false;
	}

	/**
	 * 创建a3图片
	 * 
	 * @param context
	 * @param imgName
	 * @return
	 */
	public static ESImage CreateA3Image(Context context, String imgName) {
		// Reads the asset, converts its bytes with A3PG.toPng and decodes the result as an
		// ordinary bitmap. The image is marked with type false, so a reload repeats this
		// conversion. Any exception is printed and null is returned. That includes a missing
		// asset, or data BitmapFactory cannot decode, which yields a null bitmap and so an
		// exception in the constructor. An OutOfMemoryError is handled the same way.
		Bitmap bitmap = null;

		try {
			byte[] data = A3PG.toPng(context.getAssets().open(imgName));
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			return new ESImage(bitmap, imgName, false);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			System.out.println("CreateImage Error:\t" + imgName);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads through Tools.returnNormalBitmap, then stores an empty name and the resource id so
	 * checkNull can reload by id. The scale field stays 1.0f, and that is the value the reload
	 * passes to Tools.returnBitmapZoon. Returns null on any exception or OutOfMemoryError.
	 */
	public static ESImage CreateImage(Context context, int resId) {
		Bitmap bitmap = null;

		try {
			bitmap = Tools.returnNormalBitmap(resId);
			ESImage es = new ESImage(bitmap, "");
			es.resId = resId;
			return es;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Like the unscaled resource factory, but loads through Tools.returnBitmapZoon and records
	 * scale, so a reload after freeImg uses the same factor.
	 */
	public static ESImage CreateImage(Context context, int resId, float scale) {
		Bitmap bitmap = null;

		try {
			bitmap = Tools.returnBitmapZoon(resId, scale);
			ESImage es = new ESImage(bitmap, "");
			es.resId = resId;
			es.scale = scale;
			return es;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Decodes an asset stream at its stored size. BitmapFactory returns null for data it cannot
	 * decode, which makes the constructor throw and this method return null. A later reload goes
	 * through Tools.returnBitmapFromAsset with scale 1.0f.
	 */
	public static ESImage CreateImage(Context context, String imgName) {
		Bitmap bitmap = null;

		try {
			InputStream is = context.getAssets().open(imgName);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return new ESImage(bitmap, imgName);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			System.out.println("CreateImage Error:\t" + imgName);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads an asset through Tools.returnBitmapFromAsset with the given scale and records that
	 * scale for checkNull. Failures print the asset name and yield null.
	 */
	public static ESImage CreateImage(Context context, String imgName,
			float scale) {
		Bitmap bitmap = null;

		try {
			bitmap = Tools.returnBitmapFromAsset(context, imgName, scale);
			ESImage es = new ESImage(bitmap, imgName);
			es.scale = scale;
			return es;
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("CreateImage Error111:\t" + imgName);
		} catch (OutOfMemoryError e) {
			System.out.println("CreateImage Error222:\t" + imgName);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据fy 方向翻转 剪切（不恢复画布裁剪区域）
	 * 
	 * @param canvas
	 * @param bitmap
	 * @param x_src
	 * @param y_src
	 * @param widthSrc
	 * @param heightSrc
	 * @param fy
	 * @param x_dest
	 * @param y_dest
	 * @param paint
	 */
	public static void drawRegion(Canvas canvas, Bitmap bitmap, float x_src,
			float y_src, float widthSrc, float heightSrc, int fy, float x_dest,
			float y_dest, Paint paint) {
		// Draws the widthSrc×heightSrc region at (x_src, y_src) with its top-left at (x_dest,
		// y_dest), transformed by fy. Unlike the int overloads, it neither saves nor restores the
		// canvas. The clip set below therefore stays in force for every later draw on this canvas
		// until the caller restores it.
		Matrix matrix = new Matrix();
		int widthBmp = bitmap.getWidth();
		int heightBmp = bitmap.getHeight();
		// dx and dy are the margins to the right of and below the source region, and the mirror
		// cases use them to place the flipped region. For example, width 100, x_src 10 and
		// widthSrc 30 give dx 60.
		float dx = widthBmp - x_src - widthSrc;
		float dy = heightBmp - y_src - heightSrc;
		switch (fy) {

		case 0:// 不翻转
			// fy 0 is a pure translation, so source point (x_src, y_src) lands on (x_dest,
			// y_dest). With source (10,20) and destination (100,50), the offset is (90,30).
			matrix.postTranslate(x_dest - x_src, y_dest - y_src);
			break;
		case 1:
			// fy 1 maps y to -y, and the translation works out to y' = y_dest + y_src + heightSrc
			// - y, so the region's bottom row lands on y_dest. For example, heightBmp 100, y_src
			// 20 and heightSrc 30 give dy 50 and an offset of y_dest+50. That sends row 50 to
			// y_dest and row 20 to y_dest+30.
			matrix.setScale(1, -1);// 上下翻转
			matrix.postTranslate(x_dest - x_src, heightBmp + y_dest - dy);

			break;
		case 2:// 左右翻转
			// fy 2 mirrors x the same way: x' = x_dest + x_src + widthSrc - x. Column
			// x_src+widthSrc lands on x_dest, and column x_src lands on x_dest+widthSrc.
			matrix.setScale(-1, 1);
			matrix.postTranslate(widthBmp + x_dest - dx, y_dest - y_src);

			break;
		case 3:
			// fy 3 rotates about the origin, so (x,y) becomes (-x,-y). The translation combines
			// both mirror offsets, so (x_src, y_src) lands on the bottom-right corner
			// (x_dest+widthSrc, y_dest+heightSrc).
			matrix.preRotate(180);// 旋转180度
			matrix.postTranslate(x_dest + widthSrc + x_src, y_dest + heightSrc
					+ y_src);
			break;

		case 4:
			// fy 4 is a transpose. These values give x' = y + heightBmp and y' = x + widthBmp, and
			// the translation cancels the bitmap terms, leaving x' = x_dest + (y - y_src) and y' =
			// y_dest + (x - x_src). Source rows become columns, so widthSrc here is the
			// destination width, which is the source height. The paint overloads swap width and
			// height before calling for fy 4–7.
			matrix.setValues(new float[] { 0, 1, heightBmp, 1, 0, widthBmp, 0,
					0, 1 });
			matrix.postTranslate(x_dest - y_src - heightBmp, y_dest - x_src
					- widthBmp);
			break;
		case 5:// 旋转90度
			// fy 5 rotates by 90, so (x,y) becomes (-y,x). After the translation, (x_src, y_src)
			// lands on the top-right corner (x_dest+widthSrc, y_dest).
			matrix.preRotate(90);
			matrix.postTranslate(x_dest + y_src + widthSrc, y_dest - x_src);
			break;
		case 6:
			// fy 6 rotates by 270, so (x,y) becomes (y,-x). After the translation, (x_src, y_src)
			// lands on the bottom-left corner (x_dest, y_dest+heightSrc).
			matrix.preRotate(270);// 旋转270度
			matrix.postTranslate(x_dest - y_src, y_dest + x_src + heightSrc);
			break;
		case 7:
			// fy 7 is the anti-transpose: x' = x_dest + y_src + widthSrc - y and y' = y_dest +
			// x_src + heightSrc - x, so (x_src, y_src) lands on the bottom-right corner. An fy
			// outside 0–7 leaves the identity matrix, so the bitmap is drawn at its own
			// coordinates, clipped to the destination box.
			matrix.setValues(new float[] { 0, -1, heightBmp, -1, 0, widthBmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - (heightBmp - y_src - widthSrc), y_dest
					- (widthBmp - x_src - heightSrc));
		}
		float x2 = x_dest + widthSrc;
		float y2 = y_dest + heightSrc;
		try { 
			// The clip limits drawing to a widthSrc×heightSrc box at the destination. This is what
			// cuts the region out of the whole transformed bitmap.
			canvas.clipRect(x_dest, y_dest, x2, y2);
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, matrix, paint);
			} else{
				System.out.println("bitmap == null:\t\t" + fy);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Draws the whole bitmap with width and height applied as x and y scale factors, with its
	 * top-left at (x_dest, y_dest). No clip is set, and drawing exceptions are printed rather than
	 * thrown.
	 */
	public static void drawRegion(Canvas canvas, Bitmap bitmap, float x_dest,
			float y_dest, float width, float height, Paint paint) {
		Matrix matrix = new Matrix();
		
		matrix.setScale(width, height);
		matrix.postTranslate(x_dest, y_dest);
		
		try {
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, matrix, paint);
			} else{
				System.out.println("bitmap == null:\t\t");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The matrix scales first and translates second, so the scaled top-left sits at (x_dest,
	 * y_dest). For example, scale 2 on a 40×30 bitmap covers 80×60 from that point.
	 */
	public static void drawRegion(Canvas canvas, Bitmap bitmap, float x_dest,
			float y_dest, float scale, Paint paint) {
		Matrix matrix = new Matrix();
		
		matrix.setScale(scale, scale);
		matrix.postTranslate(x_dest, y_dest);
		
		try {
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, matrix, paint);
			} else{
				System.out.println("bitmap == null:\t\t");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据fy 方向翻转 剪切
	 * 
	 * @param canvas
	 * @param bitmap
	 * @param x_src
	 * @param y_src
	 * @param widthSrc
	 * @param heightSrc
	 * @param fy
	 * @param x_dest
	 * @param y_dest
	 */

	public static void drawRegion(Canvas canvas, Bitmap bitmap, int x_src,
			int y_src, int widthSrc, int heightSrc, int fy, int x_dest,
			int y_dest) {
		// Int version of the fy region draw, with the same matrix for each fy. It draws with no
		// Paint and wraps the clip in save and restore, so the canvas clip is unchanged after the
		// call.
		Matrix matrix = new Matrix();
		int widthBmp = bitmap.getWidth();
		int heightBmp = bitmap.getHeight();
		int dx = widthBmp - x_src - widthSrc;
		int dy = heightBmp - y_src - heightSrc;
		switch (fy) {

		case 0:// 不翻转
			matrix.postTranslate(x_dest - x_src, y_dest - y_src);
			break;
		case 1:
			matrix.setScale(1, -1);// 上下翻转
			matrix.postTranslate(x_dest - x_src, heightBmp + y_dest - dy);

			break;
		case 2:// 左右翻转
			matrix.setScale(-1, 1);
			matrix.postTranslate(widthBmp + x_dest - dx, y_dest - y_src);

			break;
		case 3:
			matrix.preRotate(180);// 旋转180度
			matrix.postTranslate(x_dest + widthSrc + x_src, y_dest + heightSrc
					+ y_src);
			break;

		case 4:
			matrix.setValues(new float[] { 0, 1, heightBmp, 1, 0, widthBmp, 0,
					0, 1 });
			matrix.postTranslate(x_dest - y_src - heightBmp, y_dest - x_src
					- widthBmp);
			break;
		case 5:// 旋转90度
			matrix.preRotate(90);
			matrix.postTranslate(x_dest + y_src + widthSrc, y_dest - x_src);
			break;
		case 6:
			matrix.preRotate(270);// 旋转270度
			matrix.postTranslate(x_dest - y_src, y_dest + x_src + heightSrc);
			break;
		case 7:
			matrix.setValues(new float[] { 0, -1, heightBmp, -1, 0, widthBmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - (heightBmp - y_src - widthSrc), y_dest
					- (widthBmp - x_src - heightSrc));
		}
		try {
			// save must come before clipRect, so that restore discards the clip and later draws
			// can cover the whole canvas again.
			canvas.save();
			canvas.clipRect(x_dest, y_dest, x_dest + widthSrc, y_dest + heightSrc);
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, matrix, null);
			} else {
				System.out.println("bitmap == null:\t\t" + fy);
			}
			canvas.restore();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * 根据fy 方向翻转 剪切 并绕px,py旋转
	 * 
	 * @param canvas
	 * @param bitmap
	 * @param x_src
	 * @param y_src
	 * @param widthSrc
	 * @param heightSrc
	 * @param fy
	 * @param x_dest
	 * @param y_dest
	 * @param degrees
	 * @param px
	 * @param py
	 */

	public static void drawRegion(Canvas canvas, Bitmap bitmap, int x_src,
			int y_src, int widthSrc, int heightSrc, int fy, int x_dest,
			int y_dest, float degrees, int px, int py) {
		// Builds the same fy matrix, then rotates the placed region by degrees about (px, py).
		Matrix matrix = new Matrix();
		int widthBmp = bitmap.getWidth();
		int heightBmp = bitmap.getHeight();
		int dx = widthBmp - x_src - widthSrc;
		int dy = heightBmp - y_src - heightSrc;
		switch (fy) {

		case 0:// 不翻转
			matrix.postTranslate(x_dest - x_src, y_dest - y_src);
			break;
		case 1:
			matrix.setScale(1, -1);// 上下翻转
			matrix.postTranslate(x_dest - x_src, heightBmp + y_dest - dy);

			break;
		case 2:// 左右翻转
			matrix.setScale(-1, 1);
			matrix.postTranslate(widthBmp + x_dest - dx, y_dest - y_src);

			break;
		case 3:
			matrix.preRotate(180);// 旋转180度
			matrix.postTranslate(x_dest + widthSrc + x_src, y_dest + heightSrc
					+ y_src);
			break;

		case 4:
			matrix.setValues(new float[] { 0, 1, heightBmp, 1, 0, widthBmp, 0,
					0, 1 });
			matrix.postTranslate(x_dest - y_src - heightBmp, y_dest - x_src
					- widthBmp);
			break;
		case 5:// 旋转90度
			matrix.preRotate(90);
			matrix.postTranslate(x_dest + y_src + widthSrc, y_dest - x_src);
			break;
		case 6:
			matrix.preRotate(270);// 旋转270度
			matrix.postTranslate(x_dest - y_src, y_dest + x_src + heightSrc);
			break;
		case 7:
			matrix.setValues(new float[] { 0, -1, heightBmp, -1, 0, widthBmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - (heightBmp - y_src - widthSrc), y_dest
					- (widthBmp - x_src - heightSrc));
		}
		
		// postRotate runs after the fy translation, so the pivot is in canvas coordinates. A pivot
		// at the region's centre spins it in place.
		matrix.postRotate(degrees, px, py);
		
		try {
			canvas.save();
			// The clip is a square of side 2×widthSrc centred on (px, py). With widthSrc 40 and
			// pivot (200,200), it spans 160 to 240 on both axes.
			canvas.clipRect(px - widthSrc, py - widthSrc, px + widthSrc, py + widthSrc);
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, matrix, null);
			}else{
				System.out.println("bitmap == null:\t\t" + fy);
			}
			canvas.restore();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	/**
	 * Same fy transform, followed by a scale about (x_dest, y_dest).
	 */
	public static void drawRegion(Canvas canvas, Bitmap bitmap, int x_src,
			int y_src, int widthSrc, int heightSrc, int fy, int x_dest,
			int y_dest, float scale, Paint paint) {
		Matrix matrix = new Matrix();
		int widthBmp = bitmap.getWidth();
		int heightBmp = bitmap.getHeight();
		int dx = widthBmp - x_src - widthSrc;
		int dy = heightBmp - y_src - heightSrc;
		
		switch (fy) {

		case 0:// 不翻转
			matrix.postTranslate(x_dest - x_src, y_dest - y_src);
			break;
		case 1:
			matrix.setScale(1, -1);// 上下翻转
			matrix.postTranslate(x_dest - x_src, heightBmp + y_dest - dy);

			break;
		case 2:// 左右翻转
			matrix.setScale(-1, 1);
			matrix.postTranslate(widthBmp + x_dest - dx, y_dest - y_src);

			break;
		case 3:
			matrix.preRotate(180);// 旋转180度
			matrix.postTranslate(x_dest + widthSrc + x_src, y_dest + heightSrc
					+ y_src);
			break;

		case 4:
			matrix.setValues(new float[] { 0, 1, heightBmp, 1, 0, widthBmp, 0,
					0, 1 });
			matrix.postTranslate(x_dest - y_src - heightBmp, y_dest - x_src
					- widthBmp);
			break;
		case 5:// 旋转90度
			matrix.preRotate(90);
			matrix.postTranslate(x_dest + y_src + widthSrc, y_dest - x_src);
			break;
		case 6:
			matrix.preRotate(270);// 旋转270度
			matrix.postTranslate(x_dest - y_src, y_dest + x_src + heightSrc);
			break;
		case 7:
			matrix.setValues(new float[] { 0, -1, heightBmp, -1, 0, widthBmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - (heightBmp - y_src - widthSrc), y_dest
					- (widthBmp - x_src - heightSrc));
		}
		// Scaling about (x_dest, y_dest) keeps the destination corner fixed while the region grows
		// or shrinks around it.
		matrix.postScale(scale, scale, x_dest, y_dest);
		try {
			canvas.save();
			// The clip is scaled to match: widthSrc 50 at scale 0.5 clips a box 25 pixels wide
			// starting at x_dest.
			canvas.clipRect(x_dest, y_dest, x_dest + widthSrc * scale, y_dest + heightSrc * scale);
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, matrix, paint);
			}else{
				System.out.println("bitmap == null:\t\t" + fy);
			}
			canvas.restore();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	

	public static void drawRegion(Canvas canvas, Bitmap bitmap, int x_src,
			int y_src, int widthSrc, int heightSrc, int fy, int x_dest,
			int y_dest,  Paint paint) {
		// Same as the unscaled int overload, but draws through the given Paint.
		Matrix matrix = new Matrix();
		int widthBmp = bitmap.getWidth();
		int heightBmp = bitmap.getHeight();
		int dx = widthBmp - x_src - widthSrc;
		int dy = heightBmp - y_src - heightSrc;
		switch (fy) {

		case 0:// 不翻转
			matrix.postTranslate(x_dest - x_src, y_dest - y_src);
			break;
		case 1:
			matrix.setScale(1, -1);// 上下翻转
			matrix.postTranslate(x_dest - x_src, heightBmp + y_dest - dy);

			break;
		case 2:// 左右翻转
			matrix.setScale(-1, 1);
			matrix.postTranslate(widthBmp + x_dest - dx, y_dest - y_src);

			break;
		case 3:
			matrix.preRotate(180);// 旋转180度
			matrix.postTranslate(x_dest + widthSrc + x_src, y_dest + heightSrc
					+ y_src);
			break;

		case 4:
			matrix.setValues(new float[] { 0, 1, heightBmp, 1, 0, widthBmp, 0,
					0, 1 });
			matrix.postTranslate(x_dest - y_src - heightBmp, y_dest - x_src
					- widthBmp);
			break;
		case 5:// 旋转90度
			matrix.preRotate(90);
			matrix.postTranslate(x_dest + y_src + widthSrc, y_dest - x_src);
			break;
		case 6:
			matrix.preRotate(270);// 旋转270度
			matrix.postTranslate(x_dest - y_src, y_dest + x_src + heightSrc);
			break;
		case 7:
			matrix.setValues(new float[] { 0, -1, heightBmp, -1, 0, widthBmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - (heightBmp - y_src - widthSrc), y_dest
					- (widthBmp - x_src - heightSrc));
		}
		try {
			canvas.save();
			canvas.clipRect(x_dest, y_dest, x_dest + widthSrc, y_dest + heightSrc);
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, matrix, paint);
			}else{
				System.out.println("bitmap == null:\t\t" + fy);
			}
			canvas.restore();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	

	/**
	 * 根据fy 方向翻转 剪切 按比例缩放
	 * 
	 * @param canvas
	 * @param bitmap
	 * @param x_src
	 * @param y_src
	 * @param widthSrc
	 * @param heightSrc
	 * @param fy
	 * @param x_dest
	 * @param y_dest
	 * @param scalex
	 * @param scaley
	 * @param paint
	 */
	public static void drawRegionZ(Canvas canvas, Bitmap bitmap, float x_src,
			float y_src, float widthSrc, float heightSrc, int fy, float x_dest,
			float y_dest, float scalex, float scaley, Paint paint) {
		// Multiplies the source coordinates and bitmap size by the factors first, so the fy
		// translations, which are written for unscaled pixels, work in destination pixels. For fy
		// 0 with scale 2, x_src 10 and widthSrc 30 become 20 and 60, the offset is x_dest-20, and
		// the clip is 60 wide.
		Matrix matrix = new Matrix();
		float widthBmp = bitmap.getWidth();
		float heightBmp = bitmap.getHeight();
		// The multiplications are skipped when a factor is 1, since they would leave the values
		// unchanged.
		if (scalex != 1.0f) {
			x_src = x_src * scalex;
			widthSrc = widthSrc * scalex;
			widthBmp = widthBmp * scalex;
		}
		if (scaley != 1.0f) {
			y_src = y_src * scaley;
			heightSrc = heightSrc * scaley;
			heightBmp = heightBmp * scaley;
		}
		float dx = widthBmp - x_src - widthSrc;
		float dy = heightBmp - y_src - heightSrc;
		// Cases 0, 3, 5 and 6 keep this base scale. Cases 1 and 2 replace it with a signed scale,
		// and cases 4 and 7 overwrite every entry, folding the factors into the matrix values.
		matrix.setScale(scalex, scaley);
		switch (fy) {

		case 0:// 不翻转
			matrix.postTranslate(x_dest - x_src, y_dest - y_src);
			break;
		case 1:
			matrix.setScale(scalex, -scaley);// 上下翻转
			matrix.postTranslate(x_dest - x_src, heightBmp + y_dest - dy);

			break;
		case 2:// 左右翻转
			matrix.setScale(-scalex, scaley);
			matrix.postTranslate(widthBmp + x_dest - dx, y_dest - y_src);

			break;
		case 3:// 旋转180度
			// preRotate applies the rotation before the existing scale, so a point is rotated
			// about the origin and then scaled: (x,y) becomes (-scalex·x, -scaley·y).
			matrix.preRotate(180);
			matrix.postTranslate(x_dest + widthSrc + x_src, y_dest + heightSrc
					+ y_src);
			break;

		case 4:
			matrix.setValues(new float[] { 0, scaley, heightBmp, scalex, 0, widthBmp, 0,
					0, 1 });
			matrix.postTranslate(x_dest - y_src - heightBmp, y_dest - x_src
					- widthBmp);
			break;
		case 5:// 旋转90度
			matrix.preRotate(90);
			matrix.postTranslate(x_dest + y_src + widthSrc, y_dest - x_src);
			break;
		case 6:
			matrix.preRotate(270);// 旋转270度
			matrix.postTranslate(x_dest - y_src, y_dest + x_src + heightSrc);
			break;
		case 7:
			matrix.setValues(new float[] { 0, -scaley, heightBmp, -scalex, 0, widthBmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - (heightBmp - y_src - widthSrc), y_dest
					- (widthBmp - x_src - heightSrc));
		}
		try {
			canvas.save();
			// The clip uses the already scaled region size, so it matches the scaled drawing.
			canvas.clipRect(x_dest, y_dest, x_dest + widthSrc, y_dest
					+ heightSrc);
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, matrix, paint);
			}else{
				System.out.println("bitmap == null:\t\t" + fy);
			}
			canvas.restore();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 根据fy 方向翻转 剪切 按比例缩放
	 * 
	 * @param canvas
	 * @param bitmap
	 * @param x_src
	 * @param y_src
	 * @param widthSrc
	 * @param heightSrc
	 * @param fy
	 * @param x_dest
	 * @param y_dest
	 * @param scale
	 * @param paint
	 */
	public static void drawRegionZ(Canvas canvas, Bitmap bitmap, float x_src,
			float y_src, float widthSrc, float heightSrc, int fy, float x_dest,
			float y_dest, float scale, Paint paint) {
		// Single-factor drawRegionZ. It multiplies every coordinate by the same scale and
		// otherwise follows the two-factor version case for case.
		Matrix matrix = new Matrix();
		float widthBmp = bitmap.getWidth();
		float heightBmp = bitmap.getHeight();
		if (scale != 1.0f) {
			x_src = x_src * scale;
			y_src = y_src * scale;
			widthSrc = widthSrc * scale;
			heightSrc = heightSrc * scale;
			widthBmp = widthBmp * scale;
			heightBmp = heightBmp * scale;
		}
		float dx = widthBmp - x_src - widthSrc;
		float dy = heightBmp - y_src - heightSrc;
		matrix.setScale(scale, scale);
		switch (fy) {

		case 0:// 不翻转
			matrix.postTranslate(x_dest - x_src, y_dest - y_src);
			break;
		case 1:
			matrix.setScale(scale, -scale);// 上下翻转
			matrix.postTranslate(x_dest - x_src, heightBmp + y_dest - dy);

			break;
		case 2:// 左右翻转
			matrix.setScale(-scale, scale);
			matrix.postTranslate(widthBmp + x_dest - dx, y_dest - y_src);

			break;
		case 3:// 旋转180度
			matrix.preRotate(180);
			matrix.postTranslate(x_dest + widthSrc + x_src, y_dest + heightSrc
					+ y_src);
			break;

		case 4:
			matrix.setValues(new float[] { 0, scale, heightBmp, scale, 0, widthBmp, 0,
					0, 1 });
			matrix.postTranslate(x_dest - y_src - heightBmp, y_dest - x_src
					- widthBmp);
			break;
		case 5:// 旋转90度
			matrix.preRotate(90);
			matrix.postTranslate(x_dest + y_src + widthSrc, y_dest - x_src);
			break;
		case 6:
			matrix.preRotate(270);// 旋转270度
			matrix.postTranslate(x_dest - y_src, y_dest + x_src + heightSrc);
			break;
		case 7:
			matrix.setValues(new float[] { 0, -scale, heightBmp, -scale, 0, widthBmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - (heightBmp - y_src - widthSrc), y_dest
					- (widthBmp - x_src - heightSrc));
		}
		try {
			canvas.save();
			canvas.clipRect(x_dest, y_dest, x_dest + widthSrc, y_dest
					+ heightSrc);
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, matrix, paint);
			}else{
				System.out.println("bitmap == null:\t\t" + fy);
			}
			canvas.restore();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Does nothing unless freeImg has run. isNull is cleared only after a reload succeeds; an
	 * exception is printed and leaves isNull true and image null, so the next call tries again.
	 * Reloads read DZPokerActivity.context rather than a context passed in.
	 */
	public void checkNull() {
		try {
			if (isNull) {
				// This reloads a bitmap released by freeImg. type selects the plain path, from
				// the asset or (with no name) the resource at the scale it was created with, or
				// the A3 decode path.
				if (type) {
					image = url.length() == 0 ? Tools.returnBitmapZoon(resId, scale) : Tools.returnBitmapFromAsset(DZPokerActivity.context,
							url, scale);
				} else {
					// The A3 path always reads the asset named by url and repeats the A3PG.toPng
					// conversion that CreateA3Image used.
					byte[] data = A3PG.toPng(DZPokerActivity.context
							.getAssets().open(url));
					image = BitmapFactory.decodeByteArray(data, 0, data.length);
				}
				isNull = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Recycles the bitmap and drops the reference so its memory can be released. imageWidth and
	 * imageHeight keep their values, so anchor arithmetic still works. A second call while
	 * released does nothing, so recycle is not repeated on a bitmap that was already freed.
	 */
	public void freeImg() {
		if (!isNull) {
			image.recycle();
			image = null;
			// 标记为已释放，下次绘制时由 checkNull 重新加载
			isNull = true;
		}
	}

	/**
	 * Stored size from construction, unaffected by freeImg.
	 */
	public int getH() {
		return imageHeight;
	}

	public int getW() {
		return imageWidth;
	}

	public boolean isNull() {
		return isNull;
	}

	/**
	 * Draws the held image with the two-factor drawRegionZ logic after checkNull. It uses scalex
	 * and scaley as given, without DZPokerActivity.real_scale, unlike the single-scale overloads
	 * that follow.
	 */
	public void paint(Canvas canvas, float x_src, float y_src, float width_src,
			float height_src, int fy, float x_dest, float y_dest, float scalex,
			float scaley, Paint paint) {

		checkNull();
		Matrix matrix = new Matrix();
		float width_bmp = image.getWidth();
		float height_bmp = image.getHeight();
		if (scalex != 1.0f) {
			x_src = x_src * scalex;
			width_src = width_src * scalex;
			width_bmp = width_bmp * scalex;
		}
		if (scaley != 1.0f) {
			y_src = y_src * scaley;
			height_src = height_src * scaley;
			height_bmp = height_bmp * scaley;
		}

		float dx = width_bmp - x_src - width_src;
		float dy = height_bmp - y_src - height_src;
		matrix.setScale(scalex, scaley);
		switch (fy) {

		case 0:// 不翻转
			matrix.postTranslate(x_dest - x_src, y_dest - y_src);
			break;
		case 1:
			matrix.setScale(scalex, -scaley);// 上下翻转
			matrix.postTranslate(x_dest - x_src, height_bmp + y_dest - dy);

			break;
		case 2:// 左右翻转
			matrix.setScale(-scalex, scaley);
			matrix.postTranslate(width_bmp + x_dest - dx, y_dest - y_src);

			break;
		case 3:// 旋转180度
			matrix.preRotate(180);
			matrix.postTranslate(x_dest + width_src + x_src, y_dest
					+ height_src + y_src);
			break;

		case 4:
			// With distinct factors, x' = scaley·y + height_bmp and y' = scalex·x + width_bmp. The
			// translation then cancels the bitmap terms, leaving the region transposed onto
			// (x_dest, y_dest).
			matrix.setValues(new float[] { 0, scaley, height_bmp, scalex, 0, width_bmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - y_src - height_bmp, y_dest - x_src
					- width_bmp);
			break;
		case 5:// 旋转90度
			matrix.preRotate(90);
			matrix.postTranslate(x_dest + y_src + width_src, y_dest - x_src);
			break;
		case 6:
			matrix.preRotate(270);// 旋转270度
			matrix.postTranslate(x_dest - y_src, y_dest + x_src + height_src);
			break;
		case 7:
			matrix.setValues(new float[] { 0, -scaley, height_bmp, -scalex, 0, width_bmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - (height_bmp - y_src - width_src),
					y_dest - (width_bmp - x_src - height_src));
		}
		try {
			canvas.save();
			canvas.clipRect(x_dest, y_dest, x_dest + width_src, y_dest
					+ height_src);
			if (image != null) {

				canvas.drawBitmap(image, matrix, paint);
			}else{
				System.out.println("bitmap == null:\t\t" + fy);
			}
			canvas.restore();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void paint(Canvas canvas, float x_src, float y_src, float width_src,
			float height_src, int fy, float x_dest, float y_dest, float scale,
			Paint paint) {
		checkNull();
		Matrix matrix = new Matrix();
		float width_bmp = image.getWidth();
		float height_bmp = image.getHeight();
		// The effective factor multiplies the activity-wide real_scale by the caller's scale. For
		// example, real_scale 1.5 and scale 2 give s = 3, and every source measure is multiplied
		// by 3 before the fy cases place it.
		float s = DZPokerActivity.real_scale * scale;
		if (s != 1.0f) {
			x_src = x_src * s;
			y_src = y_src * s;
			width_src = width_src * s;
			height_src = height_src * s;
			width_bmp = width_bmp * s;
			height_bmp = height_bmp * s;
		}
		float dx = width_bmp - x_src - width_src;
		float dy = height_bmp - y_src - height_src;
		matrix.setScale(s, s);
		switch (fy) {

		case 0:// 不翻转
			matrix.postTranslate(x_dest - x_src, y_dest - y_src);
			break;
		case 1:
			matrix.setScale(s, -s);// 上下翻转
			matrix.postTranslate(x_dest - x_src, height_bmp + y_dest - dy);

			break;
		case 2:// 左右翻转
			matrix.setScale(-s, s);
			matrix.postTranslate(width_bmp + x_dest - dx, y_dest - y_src);

			break;
		case 3:// 旋转180度
			matrix.preRotate(180);
			matrix.postTranslate(x_dest + width_src + x_src, y_dest
					+ height_src + y_src);
			break;

		case 4:
			matrix.setValues(new float[] { 0, s, height_bmp, s, 0, width_bmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - y_src - height_bmp, y_dest - x_src
					- width_bmp);
			break;
		case 5:// 旋转90度
			matrix.preRotate(90);
			matrix.postTranslate(x_dest + y_src + width_src, y_dest - x_src);
			break;
		case 6:
			matrix.preRotate(270);// 旋转270度
			matrix.postTranslate(x_dest - y_src, y_dest + x_src + height_src);
			break;
		case 7:
			matrix.setValues(new float[] { 0, -s, height_bmp, -s, 0, width_bmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - (height_bmp - y_src - width_src),
					y_dest - (width_bmp - x_src - height_src));
		}

		try {
			canvas.save();
			canvas.clipRect(x_dest, y_dest, x_dest + width_src, y_dest
					+ height_src);
			if (image != null) {

				canvas.drawBitmap(image, matrix, paint);
			}else{
				System.out.println("bitmap == null:\t\t" + fy);
			}
			canvas.restore();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void paint(Canvas canvas, float x_src, float y_src, float width_src,
			float height_src, int fy, float x_dest, float y_dest, float scale,
			Paint paint, int anchor) {
		// Same as the single-scale paint, but first shifts the destination by the anchor using the
		// scaled region size cut to int. For example, width_src 50 at s 1.5 becomes 75, and
		// HCENTER moves x_dest left by 37.
		checkNull();
		Matrix matrix = new Matrix();
		float width_bmp = image.getWidth();
		float height_bmp = image.getHeight();
		float s = DZPokerActivity.real_scale * scale;
		if (s != 1.0f) {
			x_src = x_src * s;
			y_src = y_src * s;
			width_src = width_src * s;
			height_src = height_src * s;
			width_bmp = width_bmp * s;
			height_bmp = height_bmp * s;
		}

		int width = (int) width_src;
		int height = (int) height_src;
		// Anchor 0 means top-left. RIGHT is tested before HCENTER and BOTTOM before VCENTER, so if
		// both bits of a pair are set, the edge flag wins.
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= width;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (width / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= height;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (height / 2);
		}

		float dx = width_bmp - x_src - width_src;
		float dy = height_bmp - y_src - height_src;
		matrix.setScale(s, s);
		switch (fy) {

		case 0:// 不翻转
			matrix.postTranslate(x_dest - x_src, y_dest - y_src);
			break;
		case 1:
			matrix.setScale(s, -s);// 上下翻转
			matrix.postTranslate(x_dest - x_src, height_bmp + y_dest - dy);

			break;
		case 2:// 左右翻转
			matrix.setScale(-s, s);
			matrix.postTranslate(width_bmp + x_dest - dx, y_dest - y_src);

			break;
		case 3:// 旋转180度
			matrix.preRotate(180);
			matrix.postTranslate(x_dest + width_src + x_src, y_dest
					+ height_src + y_src);
			break;

		case 4:
			matrix.setValues(new float[] { 0, s, height_bmp, s, 0, width_bmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - y_src - height_bmp, y_dest - x_src
					- width_bmp);
			break;
		case 5:// 旋转90度
			matrix.preRotate(90);
			matrix.postTranslate(x_dest + y_src + width_src, y_dest - x_src);
			break;
		case 6:
			matrix.preRotate(270);// 旋转270度
			matrix.postTranslate(x_dest - y_src, y_dest + x_src + height_src);
			break;
		case 7:
			matrix.setValues(new float[] { 0, -s, height_bmp, -s, 0, width_bmp,
					0, 0, 1 });
			matrix.postTranslate(x_dest - (height_bmp - y_src - width_src),
					y_dest - (width_bmp - x_src - height_src));
		}

		try {
			canvas.save();
			canvas.clipRect(x_dest, y_dest, x_dest + width_src, y_dest
					+ height_src);
			if (image != null) {

				canvas.drawBitmap(image, matrix, paint);
			}else{
				System.out.println("bitmap == null:\t\t" + fy);
			}
			canvas.restore();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Draws the whole image at its stored size, offset by the anchor. Integer halving means a
	 * 101-pixel-wide image with HCENTER shifts by 50. No Paint is used.
	 */
	public void paint(Canvas canvas, float x_dest, float y_dest, int anchor) {
		checkNull();
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= imageWidth;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (imageWidth / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= imageHeight;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (imageHeight / 2);
		}
		canvas.drawBitmap(image, x_dest, y_dest, null);
	}
	

	/**
	 * 按对齐方式绘制，绕缩放后图片的中心点旋转
	 * 
	 * @param canvas
	 * @param x_dest
	 * @param y_dest
	 * @param anchor
	 * @param degrees
	 * @param scalex
	 * @param scaley
	 * @param paint
	 */
	public void paint(Canvas canvas, float x_dest, float y_dest, int anchor, float degrees, float scalex, float scaley, Paint paint) {
		// Anchor offsets use the scaled size cut to int. The matrix scales, moves the top-left to
		// the anchored point, then rotates about the centre of that scaled box. For example, a
		// 100×60 image at 0.5 gives a 50×30 box and a pivot at (x_dest+25, y_dest+15).
		checkNull();
		int scaleW = (int) (imageWidth * scalex);
		int scaleH = (int) (imageHeight * scaley);
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= scaleW;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (scaleW / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= scaleH;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (scaleH / 2);
		}
		
		Matrix matrix = new Matrix();
		matrix.setScale(scalex, scaley);
		matrix.postTranslate(x_dest, y_dest);
		matrix.postRotate(degrees, scaleW / 2 + x_dest, scaleH / 2 + y_dest);
		
		try {
			if (image != null) {
				canvas.drawBitmap(image, matrix, paint);
			}else{
				System.out.println("bitmap == null:\t\t");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws the whole image with fy through the real_scale-aware paint overload, with the source
	 * region starting at the origin.
	 */
	public void paint(Canvas canvas, float x_dest, float y_dest, int fy,
			float scale, Paint paint) {
		paint(canvas, 0, 0, getW(), getH(), fy, x_dest, y_dest, scale, paint);
	}
	
	/**
	 * Same as the anchor-only float overload, but draws with the given Paint.
	 */
	public void paint(Canvas canvas, float x_dest, float y_dest, int anchor, Paint paint) {
		checkNull();
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= imageWidth;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (imageWidth / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= imageHeight;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (imageHeight / 2);
		}
		canvas.drawBitmap(image, x_dest, y_dest, paint);
	}

	/**
	 * Draws at the bitmap's own size, with no anchor, transform or Paint.
	 */
	public void paint(Canvas canvas, int x_dest, int y_dest) {
		checkNull();
		canvas.drawBitmap(image, x_dest, y_dest, null);
	}
	
	/**
	 * Uses scale directly, without real_scale, and sets no clip. The anchor offset uses the scaled
	 * size cut to int: a 75-pixel width at 0.5 gives 37.
	 */
	public void paint(Canvas canvas, int x_dest, int y_dest, float scale, int anchor, Paint paint) {
		checkNull();
		int scaleW = (int) (imageWidth * scale);
		int scaleH = (int) (imageHeight * scale);
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= scaleW;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (scaleW / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= scaleH;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (scaleH / 2);
		}
		
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postTranslate(x_dest, y_dest);
		
		try {
			if (image != null) {
				canvas.drawBitmap(image, matrix, paint);
			}else{
				System.out.println("bitmap == null:\t\t");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Int form of the anchored whole-image draw, with no Paint.
	 */
	public void paint(Canvas canvas, int x, int y, int anchor) {
		checkNull();
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x -= imageWidth;
		} else if ((anchor & HCENTER) != 0) {
			x -= (imageWidth / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y -= imageHeight;
		} else if ((anchor & VCENTER) != 0) {
			y -= (imageHeight / 2);
		}
		canvas.drawBitmap(image, x, y, null);
	}

	/**
	 * 按对齐方式绘制，绕x_dest,y_dest点旋转
	 * 
	 * @param canvas
	 * @param x_dest
	 * @param y_dest
	 * @param anchor
	 * @param degrees
	 * @param paint
	 */
	public void paint(Canvas canvas, int x_dest, int y_dest, int anchor, float degrees, Paint paint) {
		// Shifts a copy of the point by the anchor for placement, but rotates about the original
		// (x_dest, y_dest), so the image swings around the anchor point. With RIGHT|BOTTOM, the
		// image turns about its own bottom-right corner.
		checkNull();
		if (anchor == 0) {
			anchor = LT;
		}
		int x = x_dest;
		int y = y_dest;
		if ((anchor & RIGHT) != 0) {
			x -= imageWidth;
		} else if ((anchor & HCENTER) != 0) {
			x -= (imageWidth / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y -= imageHeight;
		} else if ((anchor & VCENTER) != 0) {
			y -= (imageHeight / 2);
		}
		
		Matrix matrix = new Matrix();
		matrix.postTranslate(x, y);
		matrix.postRotate(degrees, x_dest, y_dest);
		
		try {
			if (image != null) {
				canvas.drawBitmap(image, matrix, paint);
			}else{
				System.out.println("bitmap == null:\t\t");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * For fy 4–7 the drawn box is turned a quarter turn, so width and height are swapped before
	 * anchoring and before drawRegion clips to them.
	 */
	public void paint(Canvas canvas, int x_dest, int y_dest, int fy, int anchor) {
		checkNull();
		int width = imageWidth;
		int height = imageHeight;
		switch (fy) {

		// 旋转90/270度时宽高互换
		case 4:
		case 5:
		case 6:
		case 7:
			// XOR swap: with width 3 and height 5, the steps give width 6, then height 3, then
			// width 5.
			width = width ^ height;
			height = height ^ width;
			width = width ^ height;
			break;
		}

		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= width;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (width / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= height;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (height / 2);
		}

		// The int drawRegion restores the canvas clip after drawing.
		drawRegion(canvas, image, 0, 0, width, height, fy, x_dest, y_dest);

	}

	public void paint(Canvas canvas, int x_dest, int y_dest, int width,
			int height, int anchor) {
		// Stretches the whole image into a width×height box at the anchored point. The box size,
		// not the image size, drives the anchor offsets.
		checkNull();
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= width;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (width / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= height;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (height / 2);
		}

		canvas.drawBitmap(image, new Rect(0, 0, imageWidth, imageHeight), new Rect(x_dest, y_dest, x_dest + width, y_dest + height), null);
	}

	/**
	 * 将图片的指定区域绘制到x_dest,y_dest
	 * 
	 * @param canvas
	 * @param x_dest
	 * @param y_dest
	 * @param x_src
	 * @param y_src
	 * @param width
	 * @param height
	 */
	public void paint(Canvas canvas, int x_dest, int y_dest, int x_src, int y_src,
			int width, int height) {
		// Copies a region with no flip or scale through drawRegion with fy 0, so the canvas clip
		// is restored afterwards.
		checkNull();
		drawRegion(canvas, image, x_src, y_src, width, height, 0, x_dest, y_dest);
	}

	/**
	 * 将图片的指定区域按比例缩放后按对齐方式绘制
	 * 
	 * @param canvas
	 * @param x_dest
	 * @param y_dest
	 * @param x_src
	 * @param y_src
	 * @param width_src
	 * @param height_src
	 * @param scalex
	 * @param anchor
	 * @param paint
	 */
	public void paint(Canvas canvas, int x_dest, int y_dest, int x_src, int y_src,
			int width_src, int height_src, float scalex, int anchor, Paint paint) {
		// Anchors by the region size scaled by scalex on both axes, then draws through the
		// single-factor drawRegionZ, which applies the same factor. No real_scale is applied.
		checkNull();
		float width = width_src * scalex;
		float height = height_src * scalex;
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			// Compound assignment casts the float result back to int. For example, x_dest 100
			// minus width 37.5 gives 62.
			x_dest -= width;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (width / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= height;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (height / 2);
		}
		drawRegionZ(canvas, image, x_src, y_src, width_src, height_src, 0,
				x_dest, y_dest, scalex, paint);

	}

	public void paint(Canvas canvas, int x_dest, int y_dest, int x_src, int y_src,
			int width, int height, int fy) {
		// Swaps width and height for fy 4–7 so drawRegion clips a box of the rotated shape. No
		// anchor is applied.
		checkNull();

		switch (fy) {

		// 旋转90/270度时宽高互换
		case 4:
		case 5:
		case 6:
		case 7:
			width = width ^ height;
			height = height ^ width;
			width = width ^ height;
			break;
		}
		drawRegion(canvas, image, x_src, y_src, width, height, fy, x_dest, y_dest);
	}

	public void paint(Canvas canvas, int x_dest, int y_dest, int x_src, int y_src,
			int width, int height, int fy, int anchor) {
		// Swaps the size for the quarter-turn codes first, so the anchor offsets use the box as it
		// appears on screen. The overload that renders into a new bitmap calls this one with LT.
		checkNull();
		switch (fy) {

		// 旋转90/270度时宽高互换
		case 4:
		case 5:
		case 6:
		case 7:
			width = width ^ height;
			height = height ^ width;
			width = width ^ height;
			break;
		}

		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= width;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (width / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= height;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (height / 2);
		}
		drawRegion(canvas, image, x_src, y_src, width, height, fy, x_dest, y_dest);
	}

	public void paint(Canvas canvas, int x_dest, int y_dest, int width_dest,
			int height_dest, int x_src, int y_src, int width_src, int height_src,
			int anchor) {
		// Stretches a source rectangle into an anchored destination rectangle of the given size;
		// the destination size drives the anchor offsets. No Paint is used.
		checkNull();

		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= width_dest;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (width_dest / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= height_dest;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (height_dest / 2);
		}
		canvas.drawBitmap(image, new Rect(x_src, y_src, x_src + width_src, y_src + height_src), new Rect(x_dest, y_dest, x_dest + width_dest, y_dest + height_dest), null);
	}

	public void paint(Canvas canvas, int x_dest, int y_dest, int width_dest,
			int height_dest, int x_src, int y_src, int width_src, int height_src,
			int fy, int anchor, Paint paint) {
		// Renders the flipped or rotated region into a new ARGB_8888 bitmap the size of the
		// rotated box, then stretches that bitmap into the anchored destination rectangle with the
		// Paint. A new bitmap is allocated on every call.
		checkNull();
		int width = width_src;
		int height = height_src;
		switch (fy) {

		// 旋转90/270度时宽高互换
		case 4:
		case 5:
		case 6:
		case 7:
			width = width ^ height;
			height = height ^ width;
			width = width ^ height;
			break;
		}
		// Bitmap.createBitmap rejects a zero width or height, so an empty region returns before
		// allocation.
		if (width == 0 || height == 0) {
			return;
		}
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas2 = new Canvas();
		canvas2.setBitmap(bmp);
		// Passes the unswapped source size; the called overload swaps it again for fy 4–7, so its
		// clip matches the new bitmap exactly.
		paint(canvas2, 0, 0, x_src, y_src,width_src,height_src, fy, LT);
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= width_dest;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (width_dest / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= height_dest;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (height_dest / 2);
		}
		canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(x_dest, y_dest, x_dest + width_dest, y_dest + height_dest), paint);
	}

	public void paint(Canvas canvas, int x_dest, int y_dest, int width_dest,
			int height_dest, int x_src, int y_src, int width_src, int height_src,
			int anchor, Paint paint) {
		// Same as the stretching overload without a Paint, but draws with the given Paint.
		checkNull();

		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= width_dest;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (width_dest / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= height_dest;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (height_dest / 2);
		}
		canvas.drawBitmap(image, new Rect(x_src, y_src, x_src + width_src, y_src + height_src), new Rect(x_dest, y_dest, x_dest + width_dest, y_dest + height_dest), paint);
	}
	

	/**
	 * 将图片的指定区域按对齐方式绘制
	 * 
	 * @param canvas
	 * @param x_dest
	 * @param y_dest
	 * @param x_src
	 * @param y_src
	 * @param width
	 * @param height
	 * @param anchor
	 * @param paint
	 */
	public void paint(Canvas canvas, int x_dest, int y_dest, int x_src, int y_src,
			int width, int height, int anchor, Paint paint) {
		// Copies a region at the same size to the anchored point. The source and destination
		// rectangles share width and height, so no scaling occurs.
		checkNull();
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= width;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (width / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= height;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (height / 2);
		}

		canvas.drawBitmap(image, new Rect(x_src, y_src, x_src + width, y_src + height), new Rect(x_dest, y_dest, x_dest + width, y_dest + height), paint);

	}

	public void paint(Canvas canvas, int x, int y, int anchor, Paint paint) {
		// Int form of the anchored whole-image draw, with a Paint.
		checkNull();
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x -= imageWidth;
		} else if ((anchor & HCENTER) != 0) {
			x -= (imageWidth / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y -= imageHeight;
		} else if ((anchor & VCENTER) != 0) {
			y -= (imageHeight / 2);
		}
		canvas.drawBitmap(image, x, y, paint);
	}

	/**
	 * Same as the float whole-image fy overload; the effective scale still includes real_scale.
	 */
	public void paint(Canvas canvas, int x_dest, int y_dest, int fy, Paint paint, float scale) {
		paint(canvas, 0, 0, getW(), getH(), fy, x_dest, y_dest, scale, paint);
	}

	public void paint1(Canvas canvas, float x_dest, float y_dest, float x_src,
			float y_src, float width, float height, float scale, int anchor,
			Paint paint) {

		// Anchors by the region size times scale, then hands off to the single-factor drawRegionZ
		// with fy 0. The factor is used as given, without real_scale.
		checkNull();
		float scaleW = scale * width;
		float scaleH = scale * height;

		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= scaleW;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (scaleW / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= scaleH;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (scaleH / 2);
		}
		drawRegionZ(canvas, image, x_src, y_src, width, height, 0, x_dest,
				y_dest, scale, paint);
	}
	/**
	 * 按对齐方式绘制，绕图片底边水平中心点旋转 
	 * @param canvas
	 * @param x_dest
	 * @param y_dest
	 * @param anchor
	 * @param degrees
	 * @param scalex
	 * @param scaley
	 * @param paint
	 */
	public void paint_angle_bottom_hor_center(Canvas canvas,  float x_dest, float y_dest,int anchor, float degrees, float scalex, float scaley, Paint paint) {
		// Same anchoring and scaling as the rotating paint overload, but the pivot is the middle
		// of the scaled box's bottom edge, so the image tilts around its base.
		checkNull();
		int scaleW = (int) (imageWidth * scalex);
		int scaleH = (int) (imageHeight * scaley);
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= scaleW;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (scaleW / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= scaleH;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (scaleH / 2);
		}
		
		Matrix matrix = new Matrix();
		matrix.setScale(scalex, scaley);
		matrix.postTranslate(x_dest, y_dest);
		matrix.postRotate(degrees, scaleW / 2 + x_dest, scaleH + y_dest);
		
		try {
			if (image != null) {
				canvas.drawBitmap(image, matrix, paint);
			}else{
				System.out.println("bitmap == null:\t\t");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 按真实比例缩放
	 * @param canvas
	 * @param x_dest
	 * @param y_dest
	 * @param anchor
	 * @param degrees
	 * @param scalex
	 * @param scaley
	 * @param paint
	 */
	public void paint_real_scale(Canvas canvas,  float x_dest, float y_dest,int anchor, float degrees, float scalex, float scaley, Paint paint) {
		// Multiplies each axis factor by DZPokerActivity.real_scale before anchoring, then scales,
		// places and rotates about the box centre like the rotating paint overload. For example,
		// real_scale 2 and scalex 0.5 on a 100-pixel width give factor 1 and a 100-pixel box.
		checkNull();
		float s1 = DZPokerActivity.real_scale * scalex;
		float s2 = DZPokerActivity.real_scale * scaley;
		int scaleW = (int) (imageWidth * s1);
		int scaleH = (int) (imageHeight * s2);
		if (anchor == 0) {
			anchor = LT;
		}
		if ((anchor & RIGHT) != 0) {
			x_dest -= scaleW;
		} else if ((anchor & HCENTER) != 0) {
			x_dest -= (scaleW / 2);
		}
		if ((anchor & BOTTOM) != 0) {
			y_dest -= scaleH;
		} else if ((anchor & VCENTER) != 0) {
			y_dest -= (scaleH / 2);
		}
		
		Matrix matrix = new Matrix();
		matrix.setScale(s1, s2);
		matrix.postTranslate(x_dest, y_dest);
		matrix.postRotate(degrees, scaleW / 2 + x_dest, scaleH / 2 + y_dest);
		
		try {
			if (image != null) {
				canvas.drawBitmap(image, matrix, paint);
			}else{
				System.out.println("bitmap == null:\t\t");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
