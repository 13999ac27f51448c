package app.reporting

import app.status.StatusBase
import com.netflix.mediaclient.StatusCode

/** Where the MSL agent reports its failures, and how it turns a failure into a status. */
interface ErrorMapper {
    fun report(code: StatusCode, error: Throwable?)

    fun toStatus(error: Throwable): StatusBase
}
