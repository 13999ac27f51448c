package drm

import com.netflix.mediaclient.StatusCode

/** Told of each DRM failure of the device agent, with its status code. */
fun interface DrmErrorReporter {
    fun report(code: StatusCode, error: Throwable?)
}
