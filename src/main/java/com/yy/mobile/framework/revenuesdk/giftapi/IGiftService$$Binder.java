/*
 * Builds a new GiftServiceImpl on each call by handing every argument straight to its constructor
 * in the same order. The class keeps no state and caches nothing, so two calls give two separate
 * service objects.
 */
package com.yy.mobile.framework.revenuesdk.giftapi;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.yy.mobile.framework.revenuesdk.baseapi.data.IRevenueDataSender;
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.IReporter;
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.ISDKReporter;
import com.yy.mobile.framework.revenuesdk.giftservice.GiftServiceImpl;

/**
 * {@link IGiftService}的伴生类代码:实现了{@link GiftServiceImpl}的创建.
 */
@Keep
public class IGiftService$$Binder {
    /**
     * Arguments are forwarded by position, so adding, removing or reordering a parameter here must
     * match the GiftServiceImpl constructor exactly. Only iReporter is marked nullable; whether
     * the other references may be null is up to GiftServiceImpl.
     */
    public static GiftServiceImpl coCreateInstance(final int appId,
                                                   final int usedChannel,
                                                   final String country,
                                                   final String clientVer,
                                                   final String serviceName,
                                                   final String functionName,
                                                   final boolean requestReuse,
                                                   final boolean isOpenRisk,
                                                   final IRevenueDataSender iDataSender,
                                                   final Context context,
                                                   @Nullable final IReporter iReporter,
                                                   final ISDKReporter isdkReporter
    ) {
        return new GiftServiceImpl(
                appId,
                usedChannel,
                country,
                clientVer,
                serviceName,
                functionName,
                requestReuse,
                isOpenRisk,
                iDataSender,
                context,
                iReporter,
                isdkReporter);
    }
}
