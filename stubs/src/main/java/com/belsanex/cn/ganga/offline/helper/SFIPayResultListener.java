/*
 * Stand-in for the payment SDK's result callback: the answer to one pay request.
 */
package com.belsanex.cn.ganga.offline.helper;

public abstract class SFIPayResultListener {

    public abstract void onSuccess(String result);

    public abstract void onFailed(String result);

    public abstract void onCanceled(String result);
}
