/*
 * Checks StatusReporter.shared.toStatus: an MslException maps to StatusCode.MSL_ERROR, while any
 * other throwable, shown here with IllegalStateException, falls back to StatusCode.UNKNOWN_ERROR.
 */
package app.reporting;

import static org.junit.Assert.assertEquals;

import com.netflix.mediaclient.StatusCode;
import com.netflix.msl.MslException;
import errors.k_2;
import org.junit.Test;

public class StatusReporterTest {
    @Test
    public void mslFailureIsAnMslErrorAnythingElseUnknown() {
        assertEquals(StatusCode.MSL_ERROR, StatusReporter.shared.toStatus(new MslException(k_2.e)).getStatusCode());
        assertEquals(StatusCode.UNKNOWN_ERROR, StatusReporter.shared.toStatus(new IllegalStateException()).getStatusCode());
    }
}
