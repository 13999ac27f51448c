package com.netflix.mediaclient.util

import com.netflix.mediaclient.StatusCode

object StatusCodeUtils {
    /** A status code that says the device could not reach the service. */
    @JvmStatic
    fun isNetworkError(statusCode: StatusCode?): Boolean =
        statusCode == StatusCode.NETWORK_ERROR || statusCode == StatusCode.ESN_MIGRATION_FAILED_NO_NETWORK
}
