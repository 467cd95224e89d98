/*
 * Static helpers for an Android card game, covering Canvas drawing, bitmap loading and scaling,
 * network checks, preference saving and small math, array and string routines. Drawing runs from
 * paintGame_checkNumber through android_paint_Sid into android_paint, and the two text drawers use
 * getFontHeight to step down one line. getLineLength builds on the integer pow and sqrt below.
 * Several methods read DZPokerActivity's static screen size and activity instance, so those must
 * hold current values before the methods are called. The only state kept here is the shared Random
 * and the ProgressDialog singleton.
 */
package com.ralbetra.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.mobile.catchYang.DZPokerActivity;
import com.dravadex.mobile.catchYang.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools {
	/**
	 * Seeded once from the clock when the class loads, and shared by getRandomInt and
	 * getRandomFloat.
	 */
	public static final Random random = new Random(System.currentTimeMillis());
	/**
	 * Created on first use by getInstance and kept for the life of the class, tied to the Context
	 * of that first call.
	 */
	private static ProgressDialog progressDialog = null;
	
	/**
	 * Sorts ascending in place. Each outer pass moves the largest remaining value to the end, so
	 * pass i can stop i slots early. An empty array does nothing.
	 */
	public static void bubbleSort(int[] a) {
		int b;
		int leng = a.length;
		for (int i = 0; i < leng; i++) {
			for (int k = 0; k < leng - 1 - i; k++) {
				if (a[k] > a[k + 1]) {
					b = a[k];
					a[k] = a[k + 1];
					a[k + 1] = b;
				}
			}
		}
	}

	/**
	 * Draws the region of img that starts at (ax, ay), with size aw by ah, so that its top-left
	 * lands at (cx, cy). The canvas is clipped to that target box and the whole bitmap is drawn
	 * offset by (cx - ax, cy - ay), so only the chosen region shows.
	 */
	static final void android_paint(Canvas g, Paint paint, Bitmap img, float ax, float ay, float aw, float ah, float cx, float cy, int anchor) {
		if (img == null)
			return;
		g.clipRect(0, 0, DZPokerActivity.widthPixels, DZPokerActivity.heightPixels);
		// save/restore brackets the region clip, so the target box does not limit later drawing.
		g.save();
		g.clipRect(cx, cy, cx + aw, cy + ah);
		g.drawBitmap(img, cx - ax, cy - ay, paint);
		g.restore();
	}

	/**
	 * Each row of Sid is one sprite-sheet region, laid out as {x, y, width, height}. index picks
	 * the row, and the region is drawn with its top-left at (x1, y1).
	 */
	public static void android_paint_Sid(Canvas g, Paint paint, Bitmap tmpImg, float Sid[][], int index, float x1, float y1, int anchor) {
		if (Sid == null)
			return;
		android_paint(g, paint, tmpImg, Sid[index][0], Sid[index][1], Sid[index][2], Sid[index][3], x1, y1, anchor);

	}

	/**
	 * Converts dp to pixels with the display density. For example, 10 dp at density 2.0 gives
	 * 20.0.
	 */
	public static float applyDPFloat(Context context, float ipValue) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ipValue, context.getResources().getDisplayMetrics());
	}

	/**
	 * The bounds are strict, so edge pixels do not count. With iposX 10 and iWidth 20, only x from
	 * 11 to 29 hits.
	 */
	public static boolean checkTouchRange(int x, int y, int iposX, int iposY, int iWidth, int iHeight) {
		if (x > iposX && x < iposX + iWidth && y > iposY && y < iposY + iHeight) {
			return true;
		}
		return false;
	}

	/**
	 * Scans every network and lets the last connected one of mobile or Wi-Fi type decide the
	 * result. A connected mobile link gives false unless a connected Wi-Fi entry comes after it.
	 * With nothing connected, the result stays true.
	 */
	public static boolean checkWifi(Context c) {

		ConnectivityManager conMan = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] nis = conMan.getAllNetworkInfo();
		boolean bool = true;
		for (int i = 0; i < nis.length; i++) {
			State state = nis[i].getState();
			if (state == NetworkInfo.State.CONNECTED) {
				if (nis[i].getType() == ConnectivityManager.TYPE_MOBILE) {
					bool = false;
				}
				if (nis[i].getType() == ConnectivityManager.TYPE_WIFI) {
					bool = true;
				}
			}
		}
		return bool;
	}

	/**
	 * Inflates the loading layout, shows msg in it, and sizes the dialog window to 80% of the
	 * screen width and 50% of its height, read from DZPokerActivity. The dialog is returned
	 * without being shown.
	 */
	public static Dialog createLoadingDialog(Context context, String msg, boolean isCanceled) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_dialog, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

		tipTextView.setText(msg);// 设置加载信息

		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setContentView(v);
		loadingDialog.setCancelable(isCanceled);
		Window w = loadingDialog.getWindow();
		WindowManager.LayoutParams p = w.getAttributes();
		p.width = (int) (DZPokerActivity.widthPixels * 0.8);
		p.height = (int) (DZPokerActivity.heightPixels * 0.5f);
		w.setAttributes(p);
		return loadingDialog;
	}

	/**
	 * Draws text one char at a time, with (PushLeftWidth, dtY) as the first baseline point. '\n'
	 * starts a new line, and a line wraps once its measured width passes MaxLengths. A '|' is not
	 * drawn; from that point on chars are red, but only when the '|' is not at index 0.
	 */
	public static void drawAni_MultiLineString(int len, Canvas g, Paint paint, String whichText, float PushLeftWidth, float dtY, float MaxLengths, int color, float font) {

		float theLineHeith = dtY;
		float textLen = 0.0F;
		float PushLeftLineLen = 0.0F;
		// 行首的起始x坐标
		float startX = PushLeftWidth;
		int start_index = -1;

		for (int u = 0; u < len; u++) {
			char charAt = whichText.charAt(u);
			if (charAt == '|') {
				Log.e("start_index====", "" + u);
				start_index = u;
				continue;
			}

			// Adds the width of the previous drawn char, so the wrap test checks the line width up
			// to, but not including, the current char.
			PushLeftLineLen += textLen;
			if (charAt == '\n') {
				theLineHeith += getFontHeight(paint);
				PushLeftLineLen = 0.0F;
				textLen = 0.0F;
				PushLeftWidth = startX;
			} else if (charAt == '\r') {
				// textLen still holds the width of the last drawn char, so '\r' moves x right by
				// that much.
				PushLeftWidth += textLen;
			} else if (PushLeftLineLen > MaxLengths) {
				theLineHeith += getFontHeight(paint);
				// Steps u back so the char that overflowed is drawn again at the start of the new
				// line.
				u--;
				PushLeftLineLen = 0.0F;
				textLen = 0.0F;
				PushLeftWidth = startX;
			} else {
				if ((0 < start_index) && (u >= start_index)) {
					paint.setColor(Color.RED);
				} else {
					paint.setColor(color);
				}
				paint.setTextSize(font);
				// 抗锯齿
				paint.setAntiAlias(true);
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				g.drawText(String.valueOf(charAt), PushLeftWidth, theLineHeith, paint);
				// Measured after drawing; the next iteration adds this width to the line length.
				textLen = paint.measureText(String.valueOf(charAt));
				PushLeftWidth += textLen;

			}
		}
	}

	/**
	 * Uses the same layout and wrapping as drawAni_MultiLineString, but the first specialNum
	 * string positions are drawn in specialColor. Those positions count '\n' and '\r' too. This
	 * version sets no typeface, so it keeps whatever the Paint already has.
	 */
	public static void drawAni_MultiLineString_special(int len, Canvas g, Paint paint, String whichText, float PushLeftWidth, float dtY, float MaxLengths, int color, int specialColor, int specialNum,
			float font) {
		float theLineHeith = dtY;
		float textLen = 0.0F;
		float PushLeftLineLen = 0.0F;
		// 行首的起始x坐标
		float startX = PushLeftWidth;
		for (int u = 0; u < len; u++) {
			char charAt = whichText.charAt(u);

			PushLeftLineLen += textLen;
			if (charAt == '\n') {
				PushLeftLineLen = 0.0F;
				textLen = 0.0F;
				theLineHeith += getFontHeight(paint);
				PushLeftWidth = startX;
			} else if (charAt == '\r') {
				PushLeftWidth += textLen;
			} else if (PushLeftLineLen > MaxLengths) {
				theLineHeith += getFontHeight(paint);
				u--;
				PushLeftLineLen = 0.0F;
				textLen = 0.0F;
				PushLeftWidth = startX;
			} else {
				if (u < specialNum) {
					paint.setColor(specialColor);
				} else {
					paint.setColor(color);
				}
				paint.setTextSize(font);
				// 抗锯齿
				paint.setAntiAlias(true);
				g.drawText(String.valueOf(charAt), PushLeftWidth, theLineHeith, paint);
				textLen = paint.measureText(String.valueOf(charAt));
				PushLeftWidth += textLen;

			}
		}
	}

	/**
	 * Both scale and rotation act about the origin. x and y place the top-left of the transformed
	 * bitmap's bounding box.
	 */
	public static void drawMatrixAndPostRotateBitmap(Canvas g, Paint paint, Bitmap src, float scale, float degress, float x, float y) {
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale); // 长和宽放大缩小的比例
		matrix.postRotate(degress);
		// The matrix scales first and then rotates about the origin. The temporary bitmap is
		// recycled only after it has been drawn, and only when createBitmap did not hand back src.
		Bitmap resizeBmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
		g.drawBitmap(resizeBmp, x, y, paint);
		if (resizeBmp != src)
			resizeBmp.recycle();

	}

	/**
	 * Overwrites the Paint's color, size and anti-alias setting, and these stay on the Paint for
	 * later callers. y is the text baseline.
	 */
	public static void drawTextString(Canvas g, Paint paint, String str, float x, float y, int color, float size) {
		paint.setColor(color);
		paint.setTextSize(size);
		paint.setAntiAlias(true);
		g.drawText(str, x, y, paint);
	}

	/**
	 * Renders the drawable at its intrinsic size. Opaque drawables use RGB_565 (2 bytes per
	 * pixel), and any others use ARGB_8888 to keep alpha. A drawable with no intrinsic size
	 * reports -1, and createBitmap rejects that.
	 */
	private Bitmap drawableToBitmap(Drawable drawable) {
		// 获取drawable长宽
		int width = drawable.getIntrinsicWidth();
		int heigth = drawable.getIntrinsicHeight();
		// 取drawable的颜色格式
		Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
		// 建立对应bitmap
		Bitmap bitmap = Bitmap.createBitmap(width, heigth, config);
		// 建立对应bitmap的画布
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, heigth);
		// 把drawable内容画到画布中
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Euclidean distance. For example, (0,0) to (3,4) gives 5.0.
	 */
	public static float getDoubleDistance(float x1, float y1, float x2, float y2) {
		float disX = x1 - x2;
		float disY = y1 - y2;
		double tmpNum = Math.pow(disX, 2) + Math.pow(disY, 2);
		return (float) Math.sqrt(tmpNum);
	}

	/**
	 * ascent is negative, so descent - ascent is the full glyph height. For example, ascent -28.5
	 * and descent 7.2 give 35.7, which rounds up to 36.
	 */
	public static float getFontHeight(Paint paint) {// 获得字体高度
		FontMetrics fm = paint.getFontMetrics();
		return (float) Math.ceil(fm.descent - fm.ascent);
	}

	/**
	 * Linear search that returns the first matching index, or -1 when x is absent or the array is
	 * empty.
	 */
	public static int getIndexInNumberArray(int datas[], int x) {
		for (int i = 0; i < datas.length; i++) {
			if (datas[i] == x) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Linear search. Each element is cast to Integer, so every element must be a non-null Integer.
	 */
	public static int getIndexInNumberArrayList(ArrayList datas, int x) {
		for (int i = 0; i < datas.size(); i++) {
			if (((Integer) datas.elementAt(i)).intValue() == x) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Matching uses equals on each element, so a null element throws, while a null x simply never
	 * matches.
	 */
	public static int getIndexInNumberArrayString(ArrayList datas, String x) {
		for (int i = 0; i < datas.size(); i++) {
			if (((String) datas.elementAt(i)).equals(x)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 获取ProgressDialog单例
	 */
	public static ProgressDialog getInstance(Context context) {
		// Locking on the class keeps two threads from each building a dialog. Later calls get the
		// first instance back, whatever Context they pass.
		synchronized (Tools.class) {
			if (null == progressDialog) {
				progressDialog = new ProgressDialog(context);
			}
			return progressDialog;
		}

	}

	/**
	 * Integer distance rounded down, worked as sqrt(d² * 100) / 10. For example, (0,0) to (3,4)
	 * gives sqrt(2500) = 50, then 5. For (0,0) to (1,1), sqrt(200) = 14, then 1.
	 */
	public static int getLineLength(int x1, int y1, int x2, int y2) {
		int a = Math.abs(x2 - x1);
		int b = Math.abs(y2 - y1);
		if (a == 0 && b == 0)
			return 0;
		return sqrt((pow(a, 2) + pow(b, 2)) * 100) / 10;
	}

	/**
	 * @param ipNum 偏移的量
	 */
	public static int[] getNewArrayList(int ipNum) {

		// Returns 0..7 rotated left by ipNum. For example, ipNum 3 gives {3,4,5,6,7,0,1,2}. An
		// ipNum of 8 or more leaves all zeros, and a negative ipNum makes arraycopy throw.
		int[] old = { 0, 1, 2, 3, 4, 5, 6, 7 };
		int[] neo = new int[old.length];
		if (ipNum < old.length) {
			System.arraycopy(old, ipNum, neo, 0, old.length - ipNum);
			if (ipNum > 0) {
				System.arraycopy(old, 0, neo, neo.length - ipNum, ipNum);

			}
		}
		return neo;
	}

	public static float getRandomFloat(float min, float max) {
		// The unsigned shift makes the int non-negative before the float remainder. The result
		// runs from min up to, but not including, max + 1.
		return (random.nextInt() >>> 1) % (max + 1.0F - min) + min;
	}

	public static int getRandomInt(int min, int max) {
		// Inclusive range. For example, min 2 and max 5: the remainder mod 4 gives 0..3, plus 2
		// gives 2..5.
		return (random.nextInt() >>> 1) % (max - min + 1) + min;
	}

	public static String getScienceString(long chouMa) {
		String shengYuZHouMaTemp = String.valueOf(chouMa);
		// Numbers over five characters, a minus sign included, are shown in units of 10000 with a
		// fixed two-character suffix. ".." follows when the remainder is non-zero, and a space
		// follows otherwise. For example, 123456 gives 12, the suffix, then "..".
		if (shengYuZHouMaTemp.length() > 5) {
			shengYuZHouMaTemp = (chouMa / 10000) + "\ufffd\ufffd" + (chouMa % 10000 != 0 ? ".." : " ");
		}
		return shengYuZHouMaTemp;
	}

	/**
	 * 根据时间戳生成时间格式
	 */
	public static String getTimeStr(long timeStamp) {
		Date date = new Date(timeStamp);
		// The pattern uses the default time zone and locale. A new formatter per call means no
		// SimpleDateFormat instance is shared across threads.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}

	// 邮箱
	public static boolean isEmail(String email) {

		final String strPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
		final Pattern p = Pattern.compile(strPattern);
		final Matcher m = p.matcher(email);

		return m.matches();
	}

	/**
	 * Stops at the first match. Elements are cast to Integer, as in getIndexInNumberArrayList.
	 */
	public static boolean isHaveAppointNumberInArray(ArrayList a_int, int a_num) {
		boolean isHaveNumber = false;
		for (int i = 0; i < a_int.size(); i++) {
			if (((Integer) a_int.elementAt(i)).intValue() == a_num) {
				isHaveNumber = true;
				break;
			}
		}
		return isHaveNumber;
	}

	public static boolean isHaveAppointStringInArray(ArrayList a_strs, String a_str) {
		boolean isHaveNumber = false;
		for (int i = 0; i < a_strs.size(); i++) {
			if (((String) a_strs.elementAt(i)).equals(a_str)) {
				isHaveNumber = true;
				break;
			}
		}
		return isHaveNumber;
	}

	/**
	 * True only when the whole string is one or more ASCII letters or digits. An empty string
	 * gives false.
	 */
	public static boolean isNbrOrWord(String aStrUnkown) {
		String regex = "^[A-Za-z0-9]+$"; // 匹配的内容是word= 大小多字母或数字
		if (Pattern.compile(regex).matcher(aStrUnkown).matches()) { // 判断是否符合规则
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 检测网络是否可用
	 */

	public static boolean isNetworkAvailable(Context context) {
		// Any exception during the lookup, such as a missing permission, leaves the result false.
		boolean isAvailable = false;

		try {

			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo ni = cm.getActiveNetworkInfo();

			if (ni != null) {
				if (ni.isConnected()) {
					isAvailable = true;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		return isAvailable;
	}

	/**
	 * 打开或关闭WiFi
	 *
	 * @param a_context
	 * @param a_open    是否打开
	 */
	public static void openWiFiOrNot(Context a_context, boolean a_open) {
		WifiManager wifimanager = (WifiManager) a_context.getSystemService(Context.WIFI_SERVICE);
		wifimanager.setWifiEnabled(a_open);

	}

	/**
	 * Draws userNum one digit at a time from a sprite table ordered 1 to 9 and then 0. The mapping
	 * sends 0 to row 9, 9 to row 8, and 1..8 to rows 0..7 (d + 9) % 9 - 1 = d - 1. Each digit
	 * moves x right by digitSpacing.
	 */
	public static void paintGame_checkNumber(Canvas g, Paint paint, Bitmap tmpImg, float Sid[][], int userNum, float x1, float y1, int digitSpacing) {
		StringBuffer sbf = new StringBuffer(Integer.toString(userNum));
		for (int i = 0; i < sbf.length(); i++) {
			int char_num = sbf.charAt(i) - '0';
			if (char_num == 0)
				char_num = 9;
			else if (char_num == 9)
				char_num = 8;
			else if (char_num > 0 && char_num != 9) {
				char_num = (char_num + 9) % 9 - 1;
			}

			android_paint_Sid(g, paint, tmpImg, Sid, char_num, x1, y1, 0);
			x1 += digitSpacing;
		}
	}

	/**
	 * A new Paint per call, with default fill style, filled with the given ARGB color. For
	 * example, alpha 128 gives a half-transparent overlay.
	 */
	public static void paintShadowFullRect(Canvas g, int alpha, int red, int green, int blue, float xStart, float yStart, float xEnd, float yEnd) {

		Paint paint = new Paint();
		paint.setColor(Color.argb(alpha, red, green, blue));
		g.drawRect(xStart, yStart, xEnd, yEnd, paint);
	}

	public static void paintShadowPartRect(Canvas g, int alpha, int red, int green, int blue, float xStart, float yStart, float xEnd, float yEnd) {

		Paint paint = new Paint();
		paint.setColor(Color.argb(alpha, red, green, blue));
		g.drawRect(xStart, yStart, xEnd, yEnd, paint);

	}

	/**
	 * A base of 2 takes the shift shortcut 1 << n. Any other base multiplies n times, and n 0
	 * returns 1. For example, pow(3,4) goes 3, 9, 27, 81. Overflow wraps silently.
	 */
	public static int pow(int num, int n) {
		int temp = 1;
		if (num == 2) {
			return 1 << n;
		} else {
			if (n == 0) {
				return temp;
			} else {
				temp = num;
				for (int i = 0; i < n - 1; i++) {
					temp *= num;
				}
				return temp;
			}
		}

	}

	/**
	 * Decodes the resource and scales it by returnMatrix to the current screen. Any exception is
	 * printed and null is returned.
	 */
	public static Bitmap returnBitmap(int refId) {
		Bitmap bitmap = null;
		try {
			Matrix matrix = returnMatrix();
			Bitmap originalImage = BitmapFactory.decodeResource(DZPokerActivity.dzPokerActivity.getResources(), refId);
			bitmap = Bitmap.createBitmap(originalImage, 0, 0, originalImage.getWidth(), originalImage.getHeight(), matrix, true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;

	}

	/**
	 * Same as the resource version, scaling by returnMatrix and returning null on any exception.
	 * The stream is not closed here.
	 */
	public static Bitmap returnBitmap(InputStream is) {
		Bitmap bitmap = null;
		try {
			Matrix matrix = returnMatrix();
			Bitmap originalImage = BitmapFactory.decodeStream(is);
			bitmap = Bitmap.createBitmap(originalImage, 0, 0, originalImage.getWidth(), originalImage.getHeight(), matrix, true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;

	}

	/**
	 * Decodes as RGB_565, so alpha is dropped, with the purgeable options set. An IOException
	 * returns null.
	 */
	public static Bitmap returnBitmapFromAsset(Context context, String imgName) {
		InputStream is;
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			is = context.getAssets().open(imgName);
			bitmap = BitmapFactory.decodeStream(is, null, options);
			is.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static Bitmap returnBitmapFromAsset(Context context, String imgName, float scale) {
		InputStream is;

		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			is = context.getAssets().open(imgName);
			bitmap = BitmapFactory.decodeStream(is, null, options);
			is.close();
			// A scale of exactly 1.0 skips the copy. Otherwise the original is recycled once the
			// scaled copy exists, so only the copy is returned.
			if (scale == 1.0) {
				return bitmap;
			} else {
				Matrix matrix = new Matrix();
				matrix.reset();
				matrix.postScale(scale, scale);
				Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				bitmap.recycle();
				bitmap = resizeBmp;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * With a scale other than 1.0, the decoded original is recycled and only the scaled copy is
	 * returned.
	 */
	public static Bitmap returnBitmapZoon(int resId, float scale) {

		Bitmap bitmap = BitmapFactory.decodeResource(DZPokerActivity.dzPokerActivity.getResources(), resId);
		if (scale == 1.0) {
			return bitmap;
		} else {
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale); // 长和宽放大缩小的比例
			Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			bitmap.recycle();
			return resizeBmp;
		}
	}

	/**
	 * Example: a 200x100 source with a 100x100 target gives sx 0.5 and sy 1.0.
	 */
	public static Bitmap returnBitmapZoon(int resId, float dstWidth, float dstHeight) {

		Bitmap originalImage = BitmapFactory.decodeResource(DZPokerActivity.dzPokerActivity.getResources(), resId);
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();

		// 创建操作图片用的Matrix对象
		Matrix matrix = new Matrix();
		// 计算缩放比例
		float sx = (dstWidth / width);
		// Scales to exactly dstWidth by dstHeight pixels, so the aspect ratio is not kept.
		float sy = (dstHeight / height);
		// 设置缩放比例
		matrix.postScale(sx, sy);
		// 建立新的bitmap，其内容是对原bitmap的缩放后的图
		return Bitmap.createBitmap(originalImage, 0, 0, originalImage.getWidth(), originalImage.getHeight(), matrix, true);
	}

	/**
	 * Scales from a 480x800 base layout to the real screen about the origin. For example, a
	 * 720x1280 screen gives factors of 1.5 and 1.6.
	 */
	public static Matrix returnMatrix() {
		Matrix matrix = new Matrix();
		matrix.postScale(DZPokerActivity.widthPixels / 480f, DZPokerActivity.heightPixels / 800f, 0, 0);
		return matrix;
	}

	public static Bitmap returnNormalBitmap(int refId) {
		return BitmapFactory.decodeResource(DZPokerActivity.dzPokerActivity.getResources(), refId);
	}

	/**
	 * 保存数据到首选项
	 *
	 * @param sharedPreferences 指向那个xml文件
	 * @param key               键名
	 * @param value             键值对应的值
	 */
	public static void saveDate_Boolean(SharedPreferences sharedPreferences, String key, boolean value) {
		// commit writes to disk on the calling thread. The same pattern repeats in each saveDate_
		// method below.
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 保存数据到首选项
	 *
	 * @param key   键名
	 * @param value 键值对应的值
	 */
	public static void saveDate_Float(SharedPreferences preferences, String key, Float value) {
		SharedPreferences.Editor editor = preferences.edit();
		// value is unboxed here, so a null Float throws.
		editor.putFloat(key, value);
		editor.commit();
	}

	/**
	 * 保存数据到首选项
	 *
	 * @param sharedPreferences 指向那个xml文件
	 * @param key               键名
	 * @param value             键值对应的值
	 */
	public static void saveDate_Int(SharedPreferences sharedPreferences, String key, int value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * 保存数据到首选项
	 *
	 * @param key   键名
	 * @param value 键值对应的值
	 */
	public static void saveDate_Long(SharedPreferences preferences, String key, long value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * 保存数据到首选项
	 *
	 * @param sharedPreferences 指向那个xml文件
	 * @param key               键名
	 * @param value             键值对应的值
	 */
	public static void saveDate_String(SharedPreferences sharedPreferences, String key, String value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Clears every slot before setting slot x, leaving exactly one true. An x out of range throws
	 * after the array has already been cleared.
	 */
	public static void setBoolArray(boolean q[], int x) {
		for (int i = 0; i < q.length; i++) {
			q[i] = false;
		}
		q[x] = true;
	}

	public static void setBoolArrayAllFalse(boolean q[]) {
		for (int i = 0; i < q.length; i++) {
			q[i] = false;
		}
	}

	/**
	 * requestWindowFeature has to run before the activity sets its content view, so call this
	 * before setContentView.
	 */
	public static void setFullScreen(Activity activity) {
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Breaks text into lines, counting theLineFontWidth per char. A char that would push a line
	 * past MaxstrLenLimit starts the next line. Each '\n' ends a line and is dropped, so
	 * back-to-back newlines give empty strings. For example, width 10, limit 30 and "abcdefg" give
	 * "abc", "def", "g". Null input returns null.
	 */
	public static ArrayList splitStr(int theLineFontWidth, String theLineStr, int MaxstrLenLimit) {
		if (theLineStr != null) {
			ArrayList inner_array = new ArrayList();
			char[] theLineChars = theLineStr.toCharArray();

			StringBuffer thesub_LineSBF = new StringBuffer();
			int curlineLength = 0;
			for (int i = 0; i < theLineChars.length; i++) {
				curlineLength += theLineFontWidth;
				if (curlineLength <= MaxstrLenLimit && theLineChars[i] != '\n') {
					thesub_LineSBF.append(theLineChars[i]);
				} else {
					inner_array.addElement(thesub_LineSBF.toString());
					thesub_LineSBF = new StringBuffer();
					if (theLineChars[i] != '\n')
						thesub_LineSBF.append(theLineChars[i]);

					curlineLength = theLineFontWidth;
				}
			}
			// Flushes the last partial line. An empty input string gives an empty list.
			if (thesub_LineSBF.length() > 0) {
				inner_array.addElement(thesub_LineSBF.toString());
			}
			return inner_array;
		}
		return null;

	}

	/**
	 * Floor square root for n ≥ 0. big grows by a factor of 3 until big² > n. Binary search then
	 * keeps small² ≤ n < big² until the two are adjacent. For example, n 10: big goes 1, 3, 9 and
	 * small is 3; mid 6 makes big 6, mid 4 makes big 4, and the result is 3.
	 */
	public static int sqrt(int n)// 先对N*100开方，然后除于10就得到结果，因为 sqrt(n*100)=10*sqrt(n)
	{
		int big;
		for (big = 1; big * big <= n; big *= 3) {
		}
		int small = big / 3;
		while (big - small > 1) {
			int mid = (big + small) / 2;
			if (mid * mid > n)
				big = mid;
			else
				small = mid;
		}
		return big - 1;
	}

	/**
	 * If either limit is positive, a bounds-only pass reads the image size, then inSampleSize
	 * doubles while the halved size still meets each positive limit. The asset is opened a second
	 * time for the real decode because the first stream has been used up.
	 */
	protected Bitmap safeDecodeStream(Context context, String imgName, int maxWidth, int maxHeight) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		context.getContentResolver();
		if (maxWidth > 0 || maxHeight > 0) {
			options.inJustDecodeBounds = true;
			InputStream bounds = new BufferedInputStream(context.getAssets().open(imgName), 16 * 1024);
			BitmapFactory.decodeStream(bounds, null, options);
			bounds.close();
			int actualWidth = options.outWidth;
			int actualHeight = options.outHeight;

			int desiredWidth = maxWidth;
			int desiredHeight = maxHeight;
			int inSampleSize = 1;
			while (true) {
				// Example: a 2000x1000 image with maxWidth 480 and maxHeight 0. It halves to
				// 1000x500 (size 2), then 500x250 (size 4), then stops because 250 < 480, so the
				// decode comes out near 500x250.
				if ((desiredWidth > 0 && actualWidth / 2 < desiredWidth) || (desiredHeight > 0 && actualHeight / 2 < desiredHeight)) {
					break;
				}
				actualWidth /= 2;
				actualHeight /= 2;
				inSampleSize *= 2;
			}
			options.inSampleSize = inSampleSize;
		}
		options.inJustDecodeBounds = false;

		InputStream in = new BufferedInputStream(context.getAssets().open(imgName), 16 * 1024);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
	}

}
