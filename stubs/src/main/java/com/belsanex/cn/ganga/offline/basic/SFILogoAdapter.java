/*
 * Stand-in for the splash SDK's logo adapter: the view that plays the logo animation.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.app.Activity;
import android.view.View;

import com.belsanex.cn.ganga.offline.helper.AnimationListener;

public interface SFILogoAdapter {

    View getAnimationView(Activity activity, boolean landscape, AnimationListener listener);
}
