package com.yy.mobile.framework.revenuesdk.giftservice;

/**
 * 构建信息.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.yy.mobile.framework.revenuesdk.giftservice";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 750;
    public static final String VERSION_NAME = "4.0.0.4-bdpay22-SNAPSHOT";
}
