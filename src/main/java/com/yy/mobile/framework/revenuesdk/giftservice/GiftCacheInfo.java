/*
 * Holds one cached gift-list record and converts it to and from a flat JSON object. The record has
 * the channel, the live category, a URL prefix, a hash, the compressed list data and an opaque
 * extension string. The KEY_ constants name the fields for both directions, so text written by
 * toJsonStr and read back by parseFromJson restores the same values. Both conversions log a
 * JSONException and carry on instead of throwing.
 */
package com.yy.mobile.framework.revenuesdk.giftservice;

import com.yy.mobile.framework.revenuesdk.baseapi.log.RLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼物数据缓存等
 */
public class GiftCacheInfo {
    /**
     * These names are shared by writer and reader, so renaming one makes previously stored JSON
     * lose that field on the next parse.
     */
    public static final String KEY_USED_CHANNEL = "usedChannel";
    public static final String KEY_LIVE_CATEGORY_ID = "liveCategoryId";
    public static final String KEY_URL_PREFIX = "urlPreFix";
    public static final String KEY_MD5_HASH = "md5Hash";
    public static final String KEY_COMPRESS_DATA = "compressData";
    /**
     * The expand field is stored under this key, not under a key named after the field.
     */
    public static final String KEY_EXPAND_DATA = "expandData";

    public int usedChannel;
    public int liveCategoryId;
    public String urlPreFix;
    public String md5Hash;
    public String compressData;
    public String expand; //扩展数据，解析端的原则:不会去处理这个参数, 由其解析模块自行决定解析

    /**
     * Going through reset() leaves every string field empty rather than null.
     */
    public GiftCacheInfo() {
        reset();
    }

    public GiftCacheInfo(int usedChannel, int liveCategoryId, String urlPreFix, String md5Hash, String compressData, String expand) {
        this.usedChannel = usedChannel;
        this.liveCategoryId = liveCategoryId;
        this.urlPreFix = urlPreFix;
        this.md5Hash = md5Hash;
        this.compressData = compressData;
        this.expand = expand;
    }

    public void reset() {
        usedChannel = 0;
        liveCategoryId = 0;
        urlPreFix = "";
        md5Hash = "";
        compressData = "";
        expand = "";
    }

    /**
     * to JSON 字符串.
     */
    public String toJsonStr() {
        // This stays empty if a put fails, so an empty return is the only sign of a serialization
        // error.
        String jsonStr = "";
        try {
            JSONObject jb = new JSONObject();
            // JSONObject.put with a null value removes the key instead of writing it, so a null
            // string field is simply absent from the output.
            jb.put(KEY_USED_CHANNEL, usedChannel);
            jb.put(KEY_LIVE_CATEGORY_ID, liveCategoryId);
            jb.put(KEY_URL_PREFIX, urlPreFix);
            jb.put(KEY_MD5_HASH, md5Hash);
            jb.put(KEY_COMPRESS_DATA, compressData);
            jb.put(KEY_EXPAND_DATA, expand);

            jsonStr = jb.toString();
        } catch (JSONException e) {
            RLog.error("GiftCacheInfo", "toJsonStr error.", e);
        }

        RLog.debug("GiftCacheInfo", "toJsonStr result = %s", jsonStr);
        return jsonStr;
    }

    @Override
    public String toString() {
        return "GiftCacheInfo{" +
                "usedChannel=" + usedChannel +
                ", liveCategoryId=" + liveCategoryId +
                ", urlPreFix='" + urlPreFix + '\'' +
                ", md5Hash='" + md5Hash + '\'' +
                ", compressData='" + compressData + '\'' +
                ", expand='" + expand + '\'' +
                '}';
    }

    /**
     * Never returns null. Malformed text fails in the JSONObject constructor before any field is
     * assigned, so the result is the all-default record from reset(). Keys that are absent fall
     * back to 0 or an empty string one by one.
     */
    public static GiftCacheInfo parseFromJson(String data) {
        GiftCacheInfo cacheInfo = new GiftCacheInfo();
        try {
            JSONObject jb = new JSONObject(data);
            cacheInfo.usedChannel = jb.optInt(GiftCacheInfo.KEY_USED_CHANNEL, 0);
            cacheInfo.liveCategoryId = jb.optInt(GiftCacheInfo.KEY_LIVE_CATEGORY_ID, 0);
            cacheInfo.urlPreFix = jb.optString(GiftCacheInfo.KEY_URL_PREFIX, "");
            cacheInfo.md5Hash = jb.optString(GiftCacheInfo.KEY_MD5_HASH, "");
            cacheInfo.compressData = jb.optString(GiftCacheInfo.KEY_COMPRESS_DATA, "");
            cacheInfo.expand = jb.optString(GiftCacheInfo.KEY_EXPAND_DATA, "");
        } catch (JSONException e) {
            RLog.error("GiftCacheInfo", "parseFromJson error.", e);
        }

        RLog.debug("GiftCacheInfo", "parseFromJson result: = %s", cacheInfo.toString());
        return cacheInfo;
    }
}
