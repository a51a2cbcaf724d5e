package com.yy.mobile.framework.revenuesdk.baseapi.reporter;

/**
 * 上报接口, 由 SDK 的调用方传入.
 */
public interface IReporter {
}
