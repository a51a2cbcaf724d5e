/*
 * Turns the stored gift-list payload into GiftInfo objects. The text is Base64-decoded, inflated
 * by GZipUtil and parsed as a JSON array, and each element is mapped to a GiftInfo with its
 * pricing, quantity options and effect tiers. The numberList and effectList inside each gift's
 * desc are themselves JSON text and get parsed a second time; each resulting list is sorted
 * ascending. A single outer catch means any failure ends the loop and returns the gifts already
 * built rather than throwing.
 */
package com.yy.mobile.framework.revenuesdk.giftservice.util;

import android.util.Base64;

import com.yy.mobile.framework.revenuesdk.baseapi.log.RLog;
import com.yy.mobile.framework.revenuesdk.giftapi.bean.GiftInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * `礼物数据`解析和解压相关工具类.
 */

public class GiftListUtil {
    private static final String TAG = "GiftListUtil";

    /**
     * 解析UnZipData.
     *
     * @return 礼物数据
     */
    public static List<GiftInfo> parserGiftList(String compressData, int usedChannel, String urlPrefix, int liveCategoryId) {
        // The same list is returned on success, on empty input and on failure, so callers always
        // get a non-null, possibly partial list.
        List<GiftInfo> propsList = new ArrayList<>();
        try {
            // 解码
            byte[] data = Base64.decode(compressData, Base64.DEFAULT);
            //ungzip
            String propsListStr = GZipUtil.unCompressToStringZLib(data);
            // An empty inflate result returns the empty list before any JSON parsing is attempted.
            if ("".equals(propsListStr)) {
                RLog.info(TAG, "unCompressToStringZLib : string is empty");
                return propsList;
            }
            RLog.debug(TAG, "propsListStr = %s", propsListStr);
            JSONArray jsonArray = new JSONArray(propsListStr);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    GiftInfo info = new GiftInfo();
                    // usedChannel, urlPrefix and liveCategoryId come from the caller, not the
                    // payload, so every gift in one call shares them.
                    info.usedChannel = usedChannel;
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    info.propsId = jsonObject.optInt("propsId");
                    info.name = jsonObject.optString("name");
                    info.type = jsonObject.optInt("type");
                    String strVisible = jsonObject.optString("visible");
                    // Only the exact text "true" counts. optString renders a JSON boolean true as
                    // "true", so both boolean and string forms work, and anything else, including
                    // a missing key, gives false.
                    info.visible = strVisible.equals("true");
                    String strUsable = jsonObject.optString("usable");
                    info.usable = strUsable.equals("true");
                    info.expand = jsonObject.optJSONObject("expand");
                    // getJSONObject throws when desc is missing or not an object; the outer catch
                    // then stops the whole parse and returns the gifts added so far.
                    JSONObject jsonDesc = jsonObject.getJSONObject("desc");
                    info.desc = jsonDesc;
                    info.description = jsonDesc.optString("description");
                    info.staticIcon = jsonDesc.optString("staticIcon");
                    info.priority = jsonDesc.optString("priority");
                    info.urlPrefix = urlPrefix;
                    // A gift with no usetype in desc gets "0".
                    info.usetype = jsonDesc.optString("usetype", "0");

                    /*解析pricingList*/
                    JSONArray jsonPricingArray = jsonObject.optJSONArray("pricingList");
                    List<GiftInfo.Pricing> pricingList = new ArrayList<GiftInfo.Pricing>();
                    // A missing or empty pricingList still yields an empty list rather than null.
                    if (jsonPricingArray != null && jsonPricingArray.length() > 0) {
                        for (int j = 0; j < jsonPricingArray.length(); j++) {
                            JSONObject jsonPrice = jsonPricingArray.getJSONObject(j);
                            GiftInfo.Pricing pricing = new GiftInfo.Pricing();
                            pricing.currencyAmount = jsonPrice.optLong("currencyAmount");
                            pricing.revenueAmount = jsonPrice.optLong("revenueAmount");
                            pricing.currencyType = jsonPrice.optInt("currencyType");
                            pricing.userTypeLimit = jsonPrice.optInt("userTypeLimit");
                            pricingList.add(pricing);
                        }
                    }
                    info.pricingList = pricingList;
                    info.liveCategoryId = liveCategoryId;
                    //礼物的数量
                    List<GiftInfo.Number> numberList = new ArrayList<>();
                    JSONArray numberArray = null;
                    try {
                        // When numberList is absent, optString gives "" and JSONArray("") throws,
                        // so numberArray stays null and the gift gets an empty numberList.
                        numberArray = new JSONArray(jsonDesc.optString("numberList", ""));
                    } catch (JSONException e) {
                        RLog.debug(TAG, "parse numberList error: propsId = " + info.propsId);
                    }
                    if (numberArray != null && numberArray.length() > 0) {
                        for (int j = 0; j < numberArray.length(); j++) {
                            JSONObject item = numberArray.optJSONObject(j);
                            if (item != null) {
                                GiftInfo.Number number = new GiftInfo.Number();
                                String numberStr = item.optString("number", "0");
                                // Integer.valueOf turns "99" into 99, but non-numeric text throws
                                // NumberFormatException. That exception escapes the inner
                                // JSONException catch and reaches the outer one, ending the whole
                                // parse.
                                number.number = Integer.valueOf(numberStr);
                                number.priority = item.optString("priority", "");
                                number.desc = item.optString("desc", "");
                                numberList.add(number);
                            }
                        }
                    }

                    // The quantities are put in ascending order, so entries 99, 1, 10 become 1,
                    // 10, 99.
                    Collections.sort(numberList, (o1, o2) -> o1.number - o2.number);
                    info.numberList = numberList;

                    //礼物的档次
                    List<GiftInfo.Effect> effectList = new ArrayList<>();
                    JSONArray effectArray = null;
                    try {
                        // effectList follows the same rule as numberList: a missing or unparsable
                        // string leaves the gift with an empty effect list.
                        effectArray = new JSONArray(jsonDesc.optString("effectList", ""));
                    } catch (JSONException e) {
                        RLog.debug(TAG, "parser effectList error: propsId = " + info.propsId);
                    }
                    if (effectArray != null && effectArray.length() > 0) {
                        for (int k = 0; k < effectArray.length(); k++) {
                            JSONObject item = effectArray.optJSONObject(k);
                            if (item != null) {
                                GiftInfo.Effect effect = new GiftInfo.Effect();
                                String levelStr = item.optString("level", "0");
                                // level and value go through Integer.valueOf, so non-numeric text
                                // ends the whole parse just as in numberList.
                                effect.level = Integer.valueOf(levelStr);
                                String valueStr = item.optString("value", "0");
                                effect.value = Integer.valueOf(valueStr);
                                effect.large = item.optBoolean("large", false);
                                effect.image = item.optString("image", "");
                                effect.effectUrls = item.optString("effectUrls", "");

                                // effectUrls is stored verbatim and also parsed as JSON only to
                                // read displayTime. displayTime stays at 0 when that key is
                                // missing, and it is left unset when the text is not valid JSON.
                                if (!"".equals(effect.effectUrls)) {
                                    try {
                                        JSONObject timeJson = new JSONObject(effect.effectUrls);
                                        effect.displayTime = timeJson.optLong("displayTime", 0);
                                    } catch (JSONException e) {
                                        RLog.debug(TAG, "parser effectUrls error: propsId = " + info.propsId);
                                    }
                                }
                                effectList.add(effect);
                            }
                        }
                    }

                    // The effect tiers are put in ascending order of level, so levels 3, 1, 2
                    // become 1, 2, 3.
                    Collections.sort(effectList, (o1, o2) -> o1.level - o2.level);
                    info.effectList = effectList;
                    // A gift is added only after all its parts are parsed, so a failure part-way
                    // through drops that gift but keeps the earlier ones.
                    propsList.add(info);
                }
            }
            return propsList;
        } catch (Exception e) {
            // Decoding, inflating and array-level parse errors all land here and are logged.
            RLog.error(TAG, "parserGift error.", e);
        }
        return propsList;
    }

}
