/*
 * Tests GiftListUtil.parserGiftList on gift lists built as JSON, then deflated and Base64-encoded
 * by the helpers, which parse with channel 7, a fixed prefix and category 42. Cases cover the full
 * field mapping, which boolean spellings count as true, defaults for missing or broken values,
 * ascending order of numbers and effects, effectUrls that are not JSON, empty or non-zlib input,
 * and a bad gift that cuts the list short.
 */
package com.yy.mobile.framework.revenuesdk.giftservice.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.yy.mobile.framework.revenuesdk.giftapi.bean.GiftInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GiftListUtilTest {

    /** Deflates (zlib) and Base64-encodes the text, as the gift list arrives. */
    private static String compress(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources finishes the zlib data before toByteArray reads
        // it.
        try (DeflaterOutputStream out = new DeflaterOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // DEFAULT breaks long output into lines, so the parser is exercised on wrapped Base64.
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    private static List<GiftInfo> parse(JSONObject... gifts) throws IOException {
        return GiftListUtil.parserGiftList(compress(new JSONArray(Arrays.asList(gifts)).toString()),
                7, "http://cdn/", 42);
    }

    /**
     * Every gift built here carries a desc object; badGiftEndsParseWithTheGiftsBeforeIt shows that
     * a gift without one stops the parse.
     */
    private static JSONObject gift(int propsId, JSONObject desc) throws JSONException {
        return new JSONObject().put("propsId", propsId).put("desc", desc);
    }

    @Test
    public void parsesTwoGiftsWithEveryField() throws Exception {
        // numberList and effectList are strings holding JSON, with numbers written as strings such
        // as "10"; effectUrls is escaped once in that JSON text and again for Java, and ends up as
        // {"displayTime":3000}.
        JSONObject desc = new JSONObject().put("description", "red rose").put("staticIcon", "rose.png")
                .put("priority", "5").put("usetype", "1")
                .put("numberList", "[{\"number\":\"10\",\"priority\":\"2\",\"desc\":\"ten\"}]")
                .put("effectList", "[{\"level\":\"1\",\"value\":\"100\",\"large\":true,\"image\":\"e.png\","
                        + "\"effectUrls\":\"{\\\"displayTime\\\":3000}\"}]");
        // visible is a boolean and usable is the string "true", and both must read as true;
        // pricingList, unlike numberList, is a real JSON array.
        JSONObject rose = gift(101, desc).put("name", "Rose").put("type", 2).put("visible", true)
                .put("usable", "true").put("expand", new JSONObject().put("k", "v"))
                .put("pricingList", new JSONArray().put(new JSONObject().put("currencyAmount", 100)
                        .put("revenueAmount", 90).put("currencyType", 1).put("userTypeLimit", 2)));
        // The second gift has almost nothing set, to check that a sparse gift after a full one
        // still parses and still gets channel 7 and category 42.
        JSONObject car = gift(102, new JSONObject().put("description", "fast car")).put("name", "Car");

        List<GiftInfo> gifts = parse(rose, car);

        assertEquals(2, gifts.size());
        GiftInfo first = gifts.get(0);
        assertEquals(101, first.propsId);
        assertEquals("Rose", first.name);
        assertEquals(2, first.type);
        assertTrue(first.visible);
        assertTrue(first.usable);
        assertEquals("v", first.expand.getString("k"));
        assertEquals("red rose", first.desc.getString("description"));
        assertEquals("red rose", first.description);
        assertEquals("rose.png", first.staticIcon);
        assertEquals("5", first.priority);
        assertEquals("1", first.usetype);
        // These three come from the parse arguments, not from the gift JSON, which has no such
        // keys.
        assertEquals("http://cdn/", first.urlPrefix);
        assertEquals(7, first.usedChannel);
        assertEquals(42, first.liveCategoryId);
        GiftInfo.Pricing pricing = first.pricingList.get(0);
        assertEquals(100L, pricing.currencyAmount);
        assertEquals(90L, pricing.revenueAmount);
        assertEquals(1, pricing.currencyType);
        assertEquals(2, pricing.userTypeLimit);
        GiftInfo.Number number = first.numberList.get(0);
        assertEquals(10, number.number);
        assertEquals("2", number.priority);
        assertEquals("ten", number.desc);
        GiftInfo.Effect effect = first.effectList.get(0);
        assertEquals(1, effect.level);
        assertEquals(100, effect.value);
        assertTrue(effect.large);
        assertEquals("e.png", effect.image);
        assertEquals(3000L, effect.displayTime);

        GiftInfo second = gifts.get(1);
        assertEquals(102, second.propsId);
        assertEquals("Car", second.name);
        assertEquals("fast car", second.description);
        assertEquals(7, second.usedChannel);
        assertEquals(42, second.liveCategoryId);
    }

    @Test
    public void visibleAndUsableAreTrueOnlyForTrue() throws Exception {
        // True as a boolean and as the string "true" both count, while "1" reads as false.
        List<GiftInfo> gifts = parse(
                gift(1, new JSONObject()).put("visible", true).put("usable", true),
                gift(2, new JSONObject()).put("visible", "true").put("usable", "true"),
                gift(3, new JSONObject()).put("visible", "1").put("usable", "1"));

        assertTrue(gifts.get(0).visible && gifts.get(0).usable);
        assertTrue(gifts.get(1).visible && gifts.get(1).usable);
        assertFalse(gifts.get(2).visible);
        assertFalse(gifts.get(2).usable);
    }

    @Test
    public void missingValuesGetTheirDefaults() throws Exception {
        // An empty desc yields usetype "0" and an empty numberList; unparsable numberList text
        // also yields an empty list and keeps the gift, unlike the bad number value in
        // badGiftEndsParseWithTheGiftsBeforeIt.
        List<GiftInfo> gifts = parse(gift(1, new JSONObject()),
                gift(2, new JSONObject().put("numberList", "[{not json")));

        assertEquals("0", gifts.get(0).usetype);
        assertTrue(gifts.get(0).numberList.isEmpty());
        assertTrue(gifts.get(1).numberList.isEmpty());
    }

    @Test
    public void numbersAndEffectsComeSortedAscending() throws Exception {
        // Input order 99, 1, 10 and levels 3, 1, 2 come out as 1, 10, 99 and 1, 2, 3.
        List<GiftInfo> gifts = parse(gift(1, new JSONObject()
                .put("numberList", "[{\"number\":\"99\"},{\"number\":\"1\"},{\"number\":\"10\"}]")
                .put("effectList", "[{\"level\":\"3\"},{\"level\":\"1\"},{\"level\":\"2\"}]")));

        List<GiftInfo.Number> numbers = gifts.get(0).numberList;
        assertEquals(1, numbers.get(0).number);
        assertEquals(10, numbers.get(1).number);
        assertEquals(99, numbers.get(2).number);
        List<GiftInfo.Effect> effects = gifts.get(0).effectList;
        assertEquals(1, effects.get(0).level);
        assertEquals(2, effects.get(1).level);
        assertEquals(3, effects.get(2).level);
    }

    @Test
    public void effectWithNonJsonEffectUrlsIsKeptWithoutDisplayTime() throws Exception {
        // The effect survives with its raw effectUrls text and displayTime left at 0.
        List<GiftInfo> gifts = parse(gift(1, new JSONObject()
                .put("effectList", "[{\"level\":\"1\",\"effectUrls\":\"not json\"}]")));

        GiftInfo.Effect effect = gifts.get(0).effectList.get(0);
        assertEquals("not json", effect.effectUrls);
        assertEquals(0L, effect.displayTime);
    }

    @Test
    public void emptyOrBrokenInputGivesEmptyList() throws Exception {
        // compress("") is valid zlib for empty text, so the parser sees "" and returns no gifts;
        // plain Base64 that is not zlib also returns an empty list instead of throwing.
        assertTrue(GiftListUtil.parserGiftList(compress(""), 7, "", 42).isEmpty());
        String notZlib = Base64.encodeToString("plain text".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        assertTrue(GiftListUtil.parserGiftList(notZlib, 7, "", 42).isEmpty());
    }

    @Test
    public void badGiftEndsParseWithTheGiftsBeforeIt() throws Exception {
        JSONObject good = gift(1, new JSONObject());

        // Here the middle gift has no desc, and below it has the unparsable number "ten"; in both
        // cases the parse keeps only gift 1, dropping the bad gift and the valid gift 3 after it.
        List<GiftInfo> withoutDesc = parse(good, new JSONObject().put("propsId", 2), gift(3, new JSONObject()));
        List<GiftInfo> badNumber = parse(good, gift(2, new JSONObject().put("numberList", "[{\"number\":\"ten\"}]")),
                gift(3, new JSONObject()));

        assertEquals(1, withoutDesc.size());
        assertEquals(1, withoutDesc.get(0).propsId);
        assertEquals(1, badNumber.size());
        assertEquals(1, badNumber.get(0).propsId);
    }
}
