package app.reporting

import android.content.Context
import app.status.StatusBase
import app.status.StatusCodeStatus
import app.status.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.msl.MslException

/** The MSL agent's [ErrorMapper]: an MSL failure is an MSL error, anything else an unknown one. */
class StatusReporter : ErrorMapper {
    override fun report(code: StatusCode, error: Throwable?) {
        Log.error(TAG, error, code.name)
    }

    override fun toStatus(error: Throwable): StatusBase =
        if (error is MslException) StatusCodeStatus(StatusCode.MSL_ERROR) else StatusCodes.UNKNOWN_ERROR

    fun onMslReady(context: Context) {
        Log.debug(TAG, context.packageName)
    }

    companion object {
        private const val TAG = ""

        @JvmField
        val shared = StatusReporter()
    }
}
