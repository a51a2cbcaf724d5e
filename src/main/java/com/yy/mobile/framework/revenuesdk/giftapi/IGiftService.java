package com.yy.mobile.framework.revenuesdk.giftapi;

/**
 * 礼物服务, 由 {@link IGiftService$$Binder} 创建.
 */
public interface IGiftService {
}
