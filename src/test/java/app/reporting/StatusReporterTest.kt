package app.reporting

import com.netflix.mediaclient.StatusCode
import com.netflix.msl.MslException
import errors.k_2
import org.junit.Assert.assertEquals
import org.junit.Test

class StatusReporterTest {
    @Test
    fun mslFailureIsAnMslErrorAnythingElseUnknown() {
        assertEquals(StatusCode.MSL_ERROR, StatusReporter.shared.toStatus(MslException(k_2.e)).statusCode)
        assertEquals(StatusCode.UNKNOWN_ERROR, StatusReporter.shared.toStatus(IllegalStateException()).statusCode)
    }
}
