/*
 * Checks small helpers on their own: PKCS#7 padding, finding an activity behind context wrappers,
 * long preferences and usable disk space.
 */
package com.netflix.mediaclient.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilHelpersTest {
    @Test
    public void pkcs7PadsToWholeBlocksAndUnpads() {
        byte[] data = new byte[13];
        // PKCS#7 pads up to the next multiple of 16. For 13 bytes that adds 3 bytes, each holding
        // 3, and unpadding removes them.
        byte[] padded = CryptoUtils.padPkcs7(data);
        assertEquals(16, padded.length);
        assertEquals(3, padded[15]);
        assertArrayEquals(data, CryptoUtils.unpadPkcs7(padded));
        byte[] block = new byte[16];
        // An input that already fills a block still gets padding: a whole block of 16 bytes, each
        // holding 16, so 16 bytes become 32.
        byte[] full = CryptoUtils.padPkcs7(block);
        assertEquals(32, full.length);
        assertTrue(Arrays.equals(block, CryptoUtils.unpadPkcs7(full)));
    }

    @Test
    public void findsTheActivityBehindWrappersAndTellsWhenItIsGone() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // Two layers of wrapping show that findActivity unwraps more than once.
        Context wrapped = new ContextWrapper(new ContextWrapper(activity));
        assertSame(activity, ActivityHelper.findActivity(wrapped));
        assertFalse(ActivityHelper.isActivityGone(wrapped));
        controller.pause().stop().destroy();
        assertTrue(ActivityHelper.isActivityGone(activity));
        // A null context counts as gone.
        assertTrue(ActivityHelper.isActivityGone(null));
    }

    @Test
    public void prefsFallBackToTheDefaultWithoutAKeyAndStoreWithOne() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(7L, PrefsStore.getLongPref(context, null, 7L));
        PrefsStore.putLongPref(context, "k", 42L);
        assertEquals(42L, PrefsStore.getLongPref(context, "k", 7L));
        // A path that does not exist has no usable space, so 0 is expected.
        assertEquals(0L, StorageUtils.getUsableSpaceBytes(new File(context.getFilesDir(), "missing")));
    }
}
