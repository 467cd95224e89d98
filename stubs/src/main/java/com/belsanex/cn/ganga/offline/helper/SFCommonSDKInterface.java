/*
 * Stand-in for the payment SDK's entry point, which can't be had here. No payment is ever made:
 * each pay request is answered once, as unpaid, on the UI thread.
 */
package com.belsanex.cn.ganga.offline.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class SFCommonSDKInterface {

    public static void onInit(Activity activity) {
    }

    public static void pay(Activity activity, String chargeIndex, final SFIPayResultListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed("unpaid");
            }
        });
    }
}
