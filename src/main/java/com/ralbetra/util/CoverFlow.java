/*
 * Gallery subclass that tilts and zooms each child in 3D according to how far it sits from the
 * strip's centre. onSizeChanged stores that centre in mCoveflowCenter, which stays 0 until the
 * first size change. For each child, Gallery calls getChildStaticTransformation, which turns the
 * child's offset into a clamped Y rotation. transformImageBitmap then builds the child's matrix
 * with the one shared Camera. The setters change the rotation and zoom limits used from the next
 * frame on.
 */
package com.ralbetra.util;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.LinearLayout;

public class CoverFlow extends Gallery {

	private Camera mCamera;
	private int mMaxRotationAngle;
	private int mMaxZoom;
	private int mCoveflowCenter;

	public CoverFlow(Context context) {
		super(context);

		mCamera = new Camera();
		mMaxRotationAngle = 60;
		mMaxZoom = -300;

		// Makes Gallery ask getChildStaticTransformation for every child; without it no tilt is
		// drawn.
		setStaticTransformationsEnabled(true);
	}

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);

		mCamera = new Camera();
		mMaxRotationAngle = 60;
		mMaxZoom = -300;

		setStaticTransformationsEnabled(true);
	}

	public CoverFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		mCamera = new Camera();
		mMaxRotationAngle = 60;
		mMaxZoom = -300;

		setStaticTransformationsEnabled(true);
	}

	private int getCenterOfCoverflow() {
		// Midpoint of the padded content area, e.g. width 800 with 10px padding on each side gives
		// 780/2+10 = 400.
		return (getWidth() - getPaddingLeft() - getPaddingRight())/2 + getPaddingLeft();
	}

	private static int getCenterOfView(View view) {
		System.out.println("view left :" +view.getLeft());
		System.out.println("view width :" +view.getWidth());
		return view.getLeft() + view.getWidth()/2;
	}

	private void transformImageBitmap( LinearLayout child, Transformation t, int rotationAngle ) {
		// save/restore around the work keeps one child's camera moves from piling onto the next
		// child's.
		mCamera.save();
		
		final Matrix matrix = t.getMatrix();
		// The pivot uses layout params rather than the measured size, so children need explicit
		// pixel sizes.
		int imageHeight =         child.getLayoutParams().height;
		int imageWidth =          child.getLayoutParams().width;
		int rotation = Math.abs(rotationAngle);

		mCamera.translate( 0.0f, 0.0f, 100.0f );

		//As the angle of the view gets less, zoom in
		if ( rotation < mMaxRotationAngle ) {
			float zoomAmount = (float) ( mMaxZoom + (rotation * 1.5) );
			mCamera.translate( 0.0f, 0.0f, zoomAmount );
		}

		mCamera.rotateY( rotationAngle );
		mCamera.getMatrix( matrix );
		// Shifting before and after the camera matrix moves the pivot to the child's centre, so it
		// turns in place.
		matrix.preTranslate( -(imageWidth/2), -(imageHeight/2) );
		matrix.postTranslate( (imageWidth/2), (imageHeight/2) );
		mCamera.restore();
	}

	@Override
	protected boolean getChildStaticTransformation( View child, Transformation t ) {

		final int childCenter = getCenterOfView(child);
		System.out.println("childCenter\ufffd\ufffd" +childCenter);
		final int childWidth = child.getWidth();
		int rotationAngle = 0;
		t.clear();
		t.setTransformationType( Transformation.TYPE_MATRIX );

		if ( childCenter == mCoveflowCenter ) {
			transformImageBitmap( (LinearLayout)child, t, 0 );
		} else {
			// E.g. centre 400, child centre 250, width 200: 150/200*60 = 45. A child centre of 100
			// gives 90, clamped to 60; the sign follows the side.
			rotationAngle = (int)( ((float)(mCoveflowCenter - childCenter)/ childWidth) *mMaxRotationAngle );
			if ( Math.abs( rotationAngle ) > mMaxRotationAngle ) {
				rotationAngle = (rotationAngle < 0) ? -mMaxRotationAngle : mMaxRotationAngle;
			}
			transformImageBitmap( (LinearLayout)child, t, rotationAngle );
		}

		return true;
	}

	public int getMaxRotationAngle() {
		return mMaxRotationAngle;
	}

	public int getMaxZoom() {
		return mMaxZoom;
	}

	@Override
	protected void onSizeChanged( int w, int h, int oldw, int oldh ) {
		mCoveflowCenter = getCenterOfCoverflow();

		super.onSizeChanged( w, h, oldw, oldh );
	}

	public void setMaxRotationAngle( int maxRotationAngle ) {
		mMaxRotationAngle = maxRotationAngle;
	}

	public void setMaxZoom( int maxZoom ) {
		mMaxZoom = maxZoom;
	}
}
