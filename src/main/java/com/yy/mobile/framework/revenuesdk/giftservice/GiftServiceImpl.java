/*
 * Holds the settings and collaborators a gift service is built with: app and channel ids, country,
 * client version, service and function names, two flags, a data sender, an Android context and two
 * reporters. The constructor stores each argument in the public field of the same name and does
 * nothing else, so callers read the fields directly.
 */
package com.yy.mobile.framework.revenuesdk.giftservice;

import android.content.Context;
import android.support.annotation.Nullable;

import com.yy.mobile.framework.revenuesdk.baseapi.data.IRevenueDataSender;
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.IReporter;
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.ISDKReporter;
import com.yy.mobile.framework.revenuesdk.giftapi.IGiftService;

/**
 * 礼物服务实现, 由 IGiftService$$Binder 创建.
 */
public class GiftServiceImpl implements IGiftService {
    public int appId;
    public int usedChannel;
    public String country;
    public String clientVer;
    public String serviceName;
    public String functionName;
    public boolean requestReuse;
    public boolean isOpenRisk;
    public IRevenueDataSender iDataSender;
    public Context context;
    /**
     * May be null; the binder test passes null here and expects null to be kept.
     */
    @Nullable
    public IReporter iReporter;
    public ISDKReporter isdkReporter;

    /**
     * Adjacent parameters share types, so a swapped pair still compiles; IGiftServiceBinderTest
     * gives each one a distinct value to catch that.
     */
    public GiftServiceImpl(int appId, int usedChannel, String country, String clientVer, String serviceName,
                           String functionName, boolean requestReuse, boolean isOpenRisk,
                           IRevenueDataSender iDataSender, Context context, @Nullable IReporter iReporter,
                           ISDKReporter isdkReporter) {
        this.appId = appId;
        this.usedChannel = usedChannel;
        this.country = country;
        this.clientVer = clientVer;
        this.serviceName = serviceName;
        this.functionName = functionName;
        this.requestReuse = requestReuse;
        this.isOpenRisk = isOpenRisk;
        this.iDataSender = iDataSender;
        this.context = context;
        this.iReporter = iReporter;
        this.isdkReporter = isdkReporter;
    }
}
