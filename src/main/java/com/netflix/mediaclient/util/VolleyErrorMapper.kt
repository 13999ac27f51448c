/*
 * Converts a VolleyError into a MessageStatus that carries a StatusCode and the error's cause.
 * Parsing errors with a non-blank message are classified by substring search of the lowercased
 * message against keyword fields. Other error kinds are mapped by their type. Errors of any other
 * type are mapped by the type of their cause, or of that cause's cause. The keyword, prefix and
 * tag fields are lateinit and are filled by initKeywords from the object's init block, so they are
 * assigned before fromVolleyError can read them.
 */
package com.netflix.mediaclient.util

import com.netflix.android.volley.NoConnectionError
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import app.status.MessageStatus
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

object VolleyErrorMapper {
    /**
     * Starts at 2847, so every `flowState > 2846` test in fromVolleyError passes unless the value
     * has been lowered elsewhere.
     */
    @JvmField
    var flowState: Int = 2847

    /**
     * Keyword fields are all assigned in initKeywords; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sStatusKeyword: String
    lateinit var tStatusKeywordA: String
    lateinit var tStatusKeywordB: String
    lateinit var tStatusKeywordC: String
    lateinit var vStatusKeyword: String
    lateinit var uStatusKeyword: String
    lateinit var rStatusKeyword: String
    lateinit var rStatusKeywordB: String
    lateinit var rStatusKeywordC: String
    lateinit var wStatusKeyword: String
    lateinit var xStatusKeyword: String
    lateinit var qStatusKeyword: String
    lateinit var logTag: String
    lateinit var messagePrefix: String
    lateinit var parameterName: String
    lateinit var resultLogTag: String
    lateinit var statusPrefix: String
    lateinit var resultPrefix: String

    @JvmStatic
    fun fromVolleyError(volleyError: VolleyError): MessageStatus {
        // Default result, kept when no branch assigns a code, such as an unrecognised error whose
        // cause chain has none of the three network exception types.
        var statusCode = StatusCode.v0

        if (volleyError is ParsingException) {
            val details = volleyError.message
            statusCode = StatusCode.m0
            // When isBlank reports the message blank, the result stays m0 and no keyword is tried.
            if (!StringUtils.isBlank(details)) {
                if (Log.enabled) {
                    // The message is only built when Log.enabled is set, so the concatenation
                    // costs nothing otherwise.
                    val logMsg = StringBuilder().append(messagePrefix).append(details).toString()
                    Log.a(logTag, logMsg)
                }
                // The message is lowercased with Locale.US, while most keywords are lowercased
                // with the default locale; rStatusKeywordB and rStatusKeywordC are compared as
                // stored.
                val lower = details!!.lowercase(Locale.US)
                run matching@{
                    // Branches are tried in order and the first hit wins, so a message containing
                    // both the s keyword and the q keyword yields StatusCode.s.
                    when {
                        lower.contains(sStatusKeyword.lowercase(Locale.getDefault())) -> {
                            statusCode = StatusCode.s
                            if (flowState > 2846) {
                                return@matching
                            }
                        }
                        lower.contains(wStatusKeyword.lowercase(Locale.getDefault())) -> {
                            statusCode = StatusCode.w
                            if (flowState > 2846) {
                                return@matching
                            }
                        }
                        lower.contains(xStatusKeyword.lowercase(Locale.getDefault())) -> {
                            statusCode = StatusCode.x
                            return@matching
                        }
                        lower.contains(rStatusKeyword.lowercase(Locale.US)) ||
                            lower.contains(rStatusKeywordB) ||
                            lower.contains(rStatusKeywordC) -> {
                            statusCode = StatusCode.r
                            return@matching
                        }
                        lower.contains(vStatusKeyword.lowercase(Locale.getDefault())) -> {
                            statusCode = StatusCode.v
                            return@matching
                        }
                        lower.contains(qStatusKeyword.lowercase(Locale.getDefault())) -> {
                            statusCode = StatusCode.q
                            return@matching
                        }
                        lower.contains(tStatusKeywordA.lowercase(Locale.getDefault())) ||
                            lower.contains(tStatusKeywordB.lowercase(Locale.getDefault())) ||
                            lower.contains(tStatusKeywordC.lowercase(Locale.getDefault())) -> {
                            statusCode = StatusCode.t
                            return@matching
                        }
                        else -> {
                            // Reached only when no earlier keyword matched; without the u keyword
                            // the result stays m0.
                            if (lower.contains(uStatusKeyword.lowercase(Locale.getDefault()))) {
                                statusCode = StatusCode.u
                            }
                            return@matching
                        }
                    }

                    // Only reached when flowState has been lowered below its initial value
                    var current = flowState
                    while (true) {
                        current = flowState
                        val probe = current + 78
                        if (probe == 96) {
                            flowState = current + current
                        } else if (probe == 195) {
                            break
                        } else if (probe != 374) {
                            if (probe != 558) {
                                continue
                            }
                            while (true) {
                                flowState = flowState xor 0x1255
                            }
                        }
                        flowState *= 200
                        break
                    }
                    flowState = (flowState shr 43) + current
                }

                // Logged for every parsing error with a non-blank message, regardless of
                // Log.enabled.
                val logLine = "$statusPrefix$statusCode"
                Log.a(logTag, logLine)
            }
        } else if (volleyError is ParseException) {
            // A ParseException maps to m0 without examining its message.
            statusCode = StatusCode.m0
        } else if (volleyError is ServerError) {
            statusCode = StatusCode.s
        } else if (volleyError is NoConnectionError) {
            statusCode = StatusCode.f
        } else if (volleyError is StatusCodeError) {
            // A StatusCodeError already holds a code, which is passed through unchanged.
            statusCode = volleyError.statusCode
        } else {
            // Only the cause's type is inspected: UnknownHostException gives w0, ConnectException
            // gives x0 and SocketTimeoutException gives y0.
            val cause = volleyError.cause
            var resolved: StatusCode? = null
            resolved = when (cause) {
                is UnknownHostException -> StatusCode.w0
                is ConnectException -> StatusCode.x0
                is SocketTimeoutException -> StatusCode.y0
                else -> null
            }

            if (resolved != null) {
                statusCode = resolved
            } else {
                // Falls back to exactly one level deeper. A null cause makes this null, leaving
                // v0, and causes beyond the second level are never examined.
                var nested = volleyError.cause?.cause
                resolved = null
                resolved = when (nested) {
                    is UnknownHostException -> {
                        // Only entered when flowState has been lowered below its initial value
                        if (flowState <= 2846) {
                            while (true) {
                                val current = flowState
                                val probe = current + 312
                                if (probe != 9) {
                                    if (probe != 82) {
                                        if (probe != 94) {
                                            continue
                                        }
                                        while (true) {
                                            flowState = flowState + current + current + current
                                        }
                                    }
                                    flowState = current % 80 * 10384
                                }
                                flowState = (flowState shr 88) * 95 % 2
                            }
                        }
                        StatusCode.w0
                    }
                    is ConnectException -> StatusCode.x0
                    is SocketTimeoutException -> StatusCode.y0
                    else -> null
                }
                if (resolved != null) {
                    statusCode = resolved
                }
            }
        }

        // Every branch ends here, so each mapping produces a result line under resultLogTag.
        val resultMsg = "$resultPrefix$statusCode"
        Log.a(resultLogTag, resultMsg)
        val status = MessageStatus(statusCode)
        // Attaches the cause, which may be null, rather than the VolleyError itself.
        status.throwable = volleyError.cause
        return status
    }

    @JvmStatic
    fun initKeywords(repeat: Boolean) {
        if (repeat) {
            initKeywords(false)
        }
        sStatusKeyword = StringDecoder.decode("")
        tStatusKeywordC = StringDecoder.decode("")
        xStatusKeyword = StringDecoder.decode("")
        rStatusKeywordB = StringDecoder.decode("")
        uStatusKeyword = StringDecoder.decode("")
        parameterName = StringDecoder.decode("")
        vStatusKeyword = StringDecoder.decode("")
        qStatusKeyword = StringDecoder.decode("")
        tStatusKeywordA = StringDecoder.decode("")
        rStatusKeywordC = StringDecoder.decode("")
        tStatusKeywordB = StringDecoder.decode("")
        messagePrefix = StringDecoder.decode("")
        statusPrefix = StringDecoder.decode("")
        resultPrefix = StringDecoder.decode("")
        wStatusKeyword = StringDecoder.decode("")
        logTag = StringDecoder.decode("")
        resultLogTag = StringDecoder.decode("")
        rStatusKeyword = StringDecoder.decode("")
    }

    init {
        // Runs on first access to the object, after flowState gets its initial value, so the
        // keywords are set before any call to fromVolleyError.
        initKeywords(false)
    }
}
