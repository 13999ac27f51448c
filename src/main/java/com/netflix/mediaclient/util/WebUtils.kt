/*
 * Builds request URLs by appending optional query parameters to a base URL, and applies a fixed
 * configuration to a WebView's WebSettings. In buildUrl, bits in defaultsMask override the passed
 * arguments before any parameter is appended.
 */
package com.netflix.mediaclient.util

import android.net.Uri
import android.webkit.WebSettings
import app.agent2.CrashHandlerInstaller as ErrorReporter
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object WebUtils {
    @JvmStatic
    fun buildUrl(
        url: String,
        currentGuid: String?,
        userId: String?,
        retry: Boolean,
        ip: String?,
        locale: String?,
        defaultsMask: Int
    ): String {
        // Set bits in defaultsMask reset the optional arguments; bit 0x10 turns the log parameter on
        val currentGuid = if ((defaultsMask and 0x2) != 0) null else currentGuid
        // Example: a mask of 0x14 drops userId and adds the log parameter, while the other
        // arguments are used as passed.
        val userId = if ((defaultsMask and 0x4) != 0) null else userId
        val retry = if ((defaultsMask and 0x8) != 0) false else retry
        val log = (defaultsMask and 0x10) != 0
        val ip = if ((defaultsMask and 0x20) != 0) null else ip
        val locale = if ((defaultsMask and 0x40) != 0) null else locale
        // Uri.parse plus buildUpon keeps the existing query and appends after it.
        val builder = Uri.parse(url).buildUpon()
        try {
            if (log) builder.appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
            if (retry) builder.appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
            // The guid is URL-decoded first because appendQueryParameter encodes values itself, so
            // an already-encoded guid is not encoded twice.
            if (currentGuid != null) builder.appendQueryParameter(StringDecoder.decode(""), URLDecoder.decode(currentGuid, StringDecoder.decode("")))
            if (userId != null) builder.appendQueryParameter(StringDecoder.decode(""), userId)
            if (ip != null) builder.appendQueryParameter(StringDecoder.decode(""), ip)
            if (locale != null) builder.appendQueryParameter(StringDecoder.decode(""), locale)
            // Appended unconditionally after the optional parameters, so it is always the last
            // one.
            builder.appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
        } catch (e: UnsupportedEncodingException) {
            // URLDecoder.decode throws this for an unsupported charset name. The error is reported
            // and the URL is still built with the parameters appended before the failure.
            ErrorReporter.reportException(Throwable(StringDecoder.decode(""), e))
        }
        return builder.build().toString()
    }

    @JvmStatic
    fun applySecureSettings(settings: WebSettings) {
        // JavaScript is enabled while zoom, file and content access, new windows and saved form
        // data are all switched off below.
        settings.javaScriptEnabled = true
        // Disable all scaling features
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false

        // Disable all file access
        settings.setAllowFileAccess(false)
        settings.setAllowUniversalAccessFromFileURLs(false)

        // Disable all new window capabilities
        settings.setJavaScriptCanOpenWindowsAutomatically(false)
        settings.setSupportMultipleWindows(false)

        settings.setAllowContentAccess(false)

        // Keeps the WebView from storing form entries and passwords.
        settings.setSaveFormData(false)
        settings.setSavePassword(false)
    }
}
