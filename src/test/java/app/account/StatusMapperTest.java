/*
 * Robolectric tests for how StatusMapper builds a status from an action it does not recognise, and
 * for DeviceSupport's device check. The first test shows such an action gives GENERIC_FAILURE with
 * the server's message. The second shows that declaring the leanback system feature makes the
 * device unsupported.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import app.status.MessageStatus;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.util.DeviceSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusMapperTest {
    @Test
    public void unknownActionIsAGenericFailureCarryingTheServersMessage() {
        MessageStatus status = StatusMapper.fromAction("unheard-of", "try later");
        assertEquals(StatusCode.GENERIC_FAILURE, status.statusCode);
        assertEquals("try later", status.getMessage());
        assertTrue(status.isRetryable());
        // The same unknown action with a null message is not retryable, so retry depends on
        // whether the server sent a message.
        assertFalse(StatusMapper.fromAction("unheard-of", null).isRetryable());
    }

    @Test
    public void aTvTakesNoInGameSignIn() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(DeviceSupport.isSupported(context));
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        assertFalse(DeviceSupport.isSupported(context));
    }
}
