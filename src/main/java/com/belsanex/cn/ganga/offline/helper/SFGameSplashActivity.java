/*
 * Shows a logo animation as the first screen, then opens another activity of this package whose
 * class name comes from a string resource. onCreate starts the host launcher, removes the title
 * bar, fixes the orientation and runs the splash initializer before asking the adapter for an
 * animation view. When the animation finishes, the listener calls switch2NextView. If the adapter
 * returns no view, the switch happens at once, to the CMCC target when the adapter's toString
 * contains the configured marker.
 */
package com.belsanex.cn.ganga.offline.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import com.belsanex.cn.ganga.offline.logo.LogoAdapterProvider;
import com.belsanex.cn.ganga.offline.util.ConfigKeys;
import com.belsanex.cn.ganga.offline.util.SplashInitializer;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;

import app.host.AppLauncher;

/**
 * Game Splash Activity
 */

public class SFGameSplashActivity extends Activity {

    /**
     * Set once in onCreate; when null, no animation is shown and the activity switches away
     * immediately.
     */
    private View animationView = null;

    /**
     * Set activity orientation
     */
    private void setOrientationSensor() {
        Configuration conf = getResources().getConfiguration();

        // Locks the screen to the orientation the device has now, so the splash does not rotate
        // mid-animation; an undefined orientation re-applies the current request unchanged.
        switch (conf.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(getRequestedOrientation());
                break;
        }
    }

    /**
     * switch 2 next view
     */
    final void switch2NextView() {
        // getIdentifier returns 0 when no string resource has the configured name, and getString
        // then throws.
        String clsName = getString(getResources().getIdentifier(new String(ConfigKeys.NEXT_VIEW_NAME), "string", getPackageName()));
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), clsName);
        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back does not return to it.
        finish();
    }

    /**
     * switch 2 CMCC game view
     */
    private void switchCMCCView() {
        String clsName = getString(getResources().getIdentifier(new String(ConfigKeys.CMCC_VIEW_NAME), "string", getPackageName()));
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), clsName);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLauncher.start(this);
        // Must run before setContentView in the branch below, or the window feature request
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setOrientationSensor();
        SplashInitializer.init(SFGameSplashActivity.this);

        SFILogoAdapter adapter = LogoAdapterProvider.getInstance().createLogoAdapter(this, "");
        AnimationListener animationListener = new AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationFinished() {
                switch2NextView();
            }
        };

        animationView = adapter.getAnimationView(SFGameSplashActivity.this, true, animationListener);

        if (animationView != null) {
            setContentView(animationView);
        } else {
            // Chooses the target by the adapter's toString text, not by its type.
            if (adapter.toString().contains(new String(ConfigKeys.CMCC_ADAPTER_MARKER))) {
                switchCMCCView();
            } else {
                switch2NextView();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
