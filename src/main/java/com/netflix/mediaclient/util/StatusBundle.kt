package com.netflix.mediaclient.util

import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import status.Status

/**
 * Reads the status an error screen was started with: its code value (else [defaultStatusCode]), the
 * flag and the message. A value no status code has reads as [StatusCode.UNKNOWN_ERROR].
 */
fun Bundle.parseStatus(defaultStatusCode: Int): Status {
    val value = getInt(StringDecoder.decode(""), defaultStatusCode)
    val statusCode = StatusCode.values().firstOrNull { it.value == value } ?: StatusCode.UNKNOWN_ERROR
    return Status(statusCode, getString(StringDecoder.decode("")), getBoolean(StringDecoder.decode(""), false))
}
