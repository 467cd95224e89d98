/*
 * Stand-in for the splash SDK's animation callback.
 */
package com.belsanex.cn.ganga.offline.helper;

public interface AnimationListener {

    void onAnimationStart();

    void onAnimationFinished();
}
