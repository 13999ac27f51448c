package app.auth

import app.error.ApiResult
import com.netflix.mediaclient.android.app.Status

/** Told the access check's result, or the status it failed with. */
interface ResultCallback {
    fun onResult(result: ApiResult?)

    fun onStatus(status: Status)
}
