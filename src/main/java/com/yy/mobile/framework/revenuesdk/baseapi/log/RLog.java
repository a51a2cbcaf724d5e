package com.yy.mobile.framework.revenuesdk.baseapi.log;

import android.util.Log;

/**
 * 日志工具类: 写到 android.util.Log.
 */
public class RLog {

    /**
     * debug 日志, format 由 args 按 String.format 填充.
     */
    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    /**
     * info 日志, format 由 args 按 String.format 填充.
     */
    public static void info(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    /**
     * error 日志, 带异常.
     */
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
