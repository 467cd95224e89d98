package com.ralbetra.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ExpandableListView;

/**
 * 扩展ExpandableListView，按屏幕高度计算弹性滚动距离
 */
public class LazyExpandableListView extends ExpandableListView {
	private Context mContext;
	/**
	 * 弹性高度，取屏幕高度的一半
	 */
	private static int MAX_Y_OVERSCROLL_DISTANCE;

	private int mMaxYOverscrollDistance;

	public LazyExpandableListView(Context context) {
		super(context);
		this.mContext = context;
		MAX_Y_OVERSCROLL_DISTANCE = ((WindowManager)mContext
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight() / 2;
		
		initBounceScrollView();
	}

	public LazyExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		MAX_Y_OVERSCROLL_DISTANCE = ((WindowManager)mContext
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight() / 2;
		
		initBounceScrollView();
	}

	public LazyExpandableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		MAX_Y_OVERSCROLL_DISTANCE = ((WindowManager)mContext
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight() / 2;
		
		initBounceScrollView();
	}

	private void initBounceScrollView() {
		//get the density of the screen and do some maths with it on the max overscroll distance
		//variable so that you get similar behaviors no matter what the screen size

		final float density = mContext.getResources().getDisplayMetrics().density;

		mMaxYOverscrollDistance = (int) (density * MAX_Y_OVERSCROLL_DISTANCE);
	}

}
