/*
 * Runs the library end to end the way a caller would: builds a GiftServiceImpl through the binder,
 * round-trips a GiftCacheInfo through JSON, then compresses a two-gift list and prints what
 * GiftListUtil parses from it.
 */
package com.yy.mobile.framework.revenuesdk.giftservice;

import android.util.Base64;

import com.yy.mobile.framework.revenuesdk.giftapi.IGiftService$$Binder;
import com.yy.mobile.framework.revenuesdk.giftapi.bean.GiftInfo;
import com.yy.mobile.framework.revenuesdk.giftservice.util.GiftListUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;

/**
 * The library's example: a caller of its three jobs, run under Robolectric with
 * {@code mvn -q test -Dtest=GiftServiceExample}. It prints what each call returns and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftServiceExample {

    @Test
    public void run() throws Exception {
        // Null is passed for the data sender and both reporters; the print shows the stored appId
        // and context.
        GiftServiceImpl service = IGiftService$$Binder.coCreateInstance(1001, 7, "CN", "1.0.0", "gift",
                "queryGifts", false, true, null, RuntimeEnvironment.getApplication(), null, null);
        System.out.println("service: " + service + " appId=" + service.appId + " context=" + service.context);

        // The third argument is the URL prefix and the fourth the hash, as GiftCacheInfoTest
        // checks.
        String json = new GiftCacheInfo(7, 42, "http://cdn/", "md5", "data", "").toJsonStr();
        System.out.println("json: " + json);
        System.out.println("parsed back: " + GiftCacheInfo.parseFromJson(json));

        // The list as the server writes it: desc holds numberList and effectList as JSON text.
        JSONObject roseEffect = new JSONObject().put("level", "1").put("image", "rose.png")
                .put("effectUrls", "{\"displayTime\":3000}");
        // effectUrls is JSON text inside the effectList text, so displayTime 3000 sits two
        // decodings deep; level and number are strings, which the parser turns into ints.
        JSONObject rose = new JSONObject().put("propsId", 1).put("name", "Rose").put("desc", new JSONObject()
                .put("description", "a rose").put("numberList", "[{\"number\":\"99\"},{\"number\":\"1\"}]")
                .put("effectList", new JSONArray().put(roseEffect).toString()));
        JSONObject car = new JSONObject().put("propsId", 2).put("name", "Car").put("desc", new JSONObject()
                .put("description", "a car").put("numberList", "[{\"number\":\"1\"}]"));
        String giftList = new JSONArray().put(rose).put(car).toString();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream finishes the deflate and writes the zlib trailer, so the bytes read
        // below are complete only after this block ends.
        try (DeflaterOutputStream out = new DeflaterOutputStream(bytes)) {
            out.write(giftList.getBytes(StandardCharsets.UTF_8));
        }
        // NO_WRAP gives a single line; GiftListUtilTest encodes with DEFAULT, which adds line
        // breaks.
        String compressData = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        // 7, the prefix and 42 go onto every parsed gift; rose should list numbers 1 99, sorted
        // ascending, and level 1 rose.png for 3000 ms, and car should list number 1.
        for (GiftInfo gift : GiftListUtil.parserGiftList(compressData, 7, "http://cdn/", 42)) {
            StringBuilder line = new StringBuilder("gift " + gift.propsId + " " + gift.name + ": numbers");
            for (GiftInfo.Number number : gift.numberList) {
                line.append(' ').append(number.number);
            }
            line.append(", effects");
            for (GiftInfo.Effect effect : gift.effectList) {
                line.append(" level ").append(effect.level).append(' ').append(effect.image)
                        .append(" for ").append(effect.displayTime).append(" ms");
            }
            System.out.println(line);
        }
    }
}
