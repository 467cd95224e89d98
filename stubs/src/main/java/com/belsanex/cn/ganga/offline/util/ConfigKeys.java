/*
 * Stand-in for the splash SDK's keys: the names of the string resources that hold the activities
 * the splash opens, and the text that marks the carrier's logo adapter.
 */
package com.belsanex.cn.ganga.offline.util;

public class ConfigKeys {
    public static final char[] NEXT_VIEW_NAME = "splash_next_view".toCharArray();
    public static final char[] CMCC_VIEW_NAME = "splash_cmcc_view".toCharArray();
    public static final char[] CMCC_ADAPTER_MARKER = "CMCC".toCharArray();
}
