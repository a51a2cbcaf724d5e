/*
 * Checks that IGiftService$$Binder.coCreateInstance hands each of its twelve arguments to the
 * same-named field of the GiftServiceImpl it returns, and that it builds a new object on every
 * call.
 */
package com.yy.mobile.framework.revenuesdk.giftapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.yy.mobile.framework.revenuesdk.baseapi.data.IRevenueDataSender;
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.ISDKReporter;
import com.yy.mobile.framework.revenuesdk.giftservice.GiftServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IGiftServiceBinderTest {

    @Test
    public void coCreateInstanceKeepsEachArgumentUnderItsOwnName() {
        Context context = RuntimeEnvironment.getApplication();
        // The interfaces declare no methods, so empty anonymous classes are enough; the assertSame
        // checks below then prove that the binder passes these exact references through.
        IRevenueDataSender sender = new IRevenueDataSender() { };
        ISDKReporter sdkReporter = new ISDKReporter() { };

        // Each argument gets a value that no neighbour of the same type has, such as true then
        // false for the two flags, so a swapped pair fails an assertion.
        GiftServiceImpl service = IGiftService$$Binder.coCreateInstance(1001, 7, "CN", "1.2.3", "giftService",
                "queryGifts", true, false, sender, context, null, sdkReporter);

        assertEquals(1001, service.appId);
        assertEquals(7, service.usedChannel);
        assertEquals("CN", service.country);
        assertEquals("1.2.3", service.clientVer);
        assertEquals("giftService", service.serviceName);
        assertEquals("queryGifts", service.functionName);
        assertTrue(service.requestReuse);
        assertFalse(service.isOpenRisk);
        assertSame(sender, service.iDataSender);
        assertSame(context, service.context);
        assertNull(service.iReporter);
        assertSame(sdkReporter, service.isdkReporter);

        // Identical arguments still give a distinct instance, so the binder must not cache or
        // share one.
        assertNotSame(service, IGiftService$$Binder.coCreateInstance(1001, 7, "CN", "1.2.3", "giftService",
                "queryGifts", true, false, sender, context, null, sdkReporter));
    }
}
