/*
 * Checks under Robolectric that DRM sessions from separate factories share one device identifier.
 * It also checks that device-type detection tells a tablet screen from a TV. The second test takes
 * the tablet answer from the sw600dp qualifier, then turns on the leanback feature on the shadowed
 * package manager.
 */
package drmsession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import com.netflix.mediaclient.util.DeviceTypeUtils;

import drm.WidevineDrm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theDeviceKeepsItsIdAcrossSessions() {
        DrmSession first = new DrmSessionFactory(context, 2, new WidevineDrm()).create();
        DrmSession second = new DrmSessionFactory(context, 2, new WidevineDrm()).create();
        // The token has 32 characters, and a second session built by a new factory reports that
        // same token as its device id, so the identity outlives the first factory.
        assertEquals(32, first.getToken().length());
        assertEquals(first.getToken(), second.getDeviceId());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void aTabletAndATvAreToldApart() {
        assertTrue(DeviceTypeUtils.isTablet(context));
        assertFalse(DeviceTypeUtils.isTv(context));
        // Only the leanback feature changes and the screen stays sw600dp, yet the TV answer turns
        // true.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        assertTrue(DeviceTypeUtils.isTv(context));
    }
}
