package com.yy.mobile.framework.revenuesdk.baseapi.reporter;

/**
 * SDK 上报接口, 由 SDK 的调用方传入.
 */
public interface ISDKReporter {
}
