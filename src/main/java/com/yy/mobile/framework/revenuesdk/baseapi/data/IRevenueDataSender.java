package com.yy.mobile.framework.revenuesdk.baseapi.data;

/**
 * 数据发送接口, 由 SDK 的调用方传入.
 */
public interface IRevenueDataSender {
}
