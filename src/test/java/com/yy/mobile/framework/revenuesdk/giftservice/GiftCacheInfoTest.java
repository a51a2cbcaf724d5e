/*
 * Checks GiftCacheInfo's JSON round trip through toJsonStr and parseFromJson: all six fields kept,
 * a null string left out and read back as empty, malformed text giving the no-argument defaults,
 * and missing keys giving 0 or empty.
 */
package com.yy.mobile.framework.revenuesdk.giftservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftCacheInfoTest {

    @Test
    public void roundTripKeepsAllSixFields() {
        GiftCacheInfo info = new GiftCacheInfo(3, 42, "http://cdn/", "abc123", "eJwDAAAAAAE=", "{\"k\":1}");

        GiftCacheInfo parsed = GiftCacheInfo.parseFromJson(info.toJsonStr());

        // Compared by toString, so the check covers only what toString prints.
        assertEquals(info.toString(), parsed.toString());
    }

    @Test
    public void nullStringIsLeftOutAndParsedBackAsEmpty() {
        GiftCacheInfo info = new GiftCacheInfo(3, 42, null, "abc123", "data", "ext");

        String json = info.toJsonStr();

        // Looks for the key name itself, proving the null field is omitted rather than written
        // with a placeholder value.
        assertFalse(json.contains(GiftCacheInfo.KEY_URL_PREFIX));
        GiftCacheInfo parsed = GiftCacheInfo.parseFromJson(json);
        assertEquals("", parsed.urlPreFix);
        assertEquals("abc123", parsed.md5Hash);
    }

    @Test
    public void malformedJsonGivesResetDefaults() {
        // Malformed input yields defaults rather than an exception.
        assertEquals(new GiftCacheInfo().toString(), GiftCacheInfo.parseFromJson("{not json").toString());
    }

    @Test
    public void missingKeyGivesZeroOrEmpty() {
        GiftCacheInfo parsed = GiftCacheInfo.parseFromJson("{\"usedChannel\":5,\"md5Hash\":\"h\"}");

        assertEquals(5, parsed.usedChannel);
        assertEquals(0, parsed.liveCategoryId);
        assertEquals("h", parsed.md5Hash);
        assertEquals("", parsed.compressData);
        assertEquals("", parsed.expand);
    }
}
