/*
 * Stand-in for the splash SDK's logo: a plain coloured screen that shows for LOGO_TIME ms and
 * then reports its animation finished.
 */
package com.belsanex.cn.ganga.offline.logo;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.helper.AnimationListener;

/**
 * Holds one shared provider; each adapter call builds a new blue view, reports the start at once
 * and the finish LOGO_TIME ms later.
 */
public class LogoAdapterProvider {
    public static final long LOGO_TIME = 1000;
    private static final LogoAdapterProvider instance = new LogoAdapterProvider();

    public static LogoAdapterProvider getInstance() {
        return instance;
    }

    public SFILogoAdapter createLogoAdapter(Activity activity, String name) {
        return new SFILogoAdapter() {
            @Override
            public View getAnimationView(Activity activity, boolean landscape, final AnimationListener listener) {
                View logo = new View(activity);
                logo.setBackgroundColor(Color.rgb(40, 120, 200));
                listener.onAnimationStart();
                logo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAnimationFinished();
                    }
                }, LOGO_TIME);
                return logo;
            }
        };
    }
}
