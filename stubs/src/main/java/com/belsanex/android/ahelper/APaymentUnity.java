/*
 * Stand-in for the payment SDK's account helper. No one is signed in to that service here, so
 * there is no user id (0).
 */
package com.belsanex.android.ahelper;

import android.content.Context;

public class APaymentUnity {

    public static long getUserId(Context context) {
        return 0;
    }
}
