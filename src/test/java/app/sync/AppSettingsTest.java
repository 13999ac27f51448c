package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.graphql2.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The config agent's settings: a fetched config is kept for the next start, so a fetch that fails there leaves
// the last one; before any fetch every field is unset (legacy tokens off).
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    @Test
    public void theLastFetchedConfigIsWhatTheNextStartHolds() {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings first = new AppSettings(context);
        assertEquals(AppSettings.Companion.getEMPTY(), first.getConfig());
        assertNull(first.getFtvCompatibility().getLegacyAuthTokensEnabled());

        AppConfig fetched = new AppConfig(null, null, null, null, false, true, false, true);
        first.setConfig(fetched);

        AppSettings next = new AppSettings(context);
        assertEquals(fetched, next.getConfig());
        assertTrue(next.getFtvCompatibility().getLegacyAuthTokensEnabled());
    }
}
