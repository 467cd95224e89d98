/*
 * Stand-in for the splash SDK's start-up: the SDK has nothing to prepare here.
 */
package com.belsanex.cn.ganga.offline.util;

import android.app.Activity;

public class SplashInitializer {

    public static void init(Activity activity) {
    }
}
