/*
 * Shows an account-settings web page in an ExternalLinkActivity subclass, started through the
 * companion's startActivity. The private createIntent rejects blank or non-network URLs with
 * IllegalArgumentException before any intent exists, then stores the URL under urlExtraKey.
 * startActivity then adds the caller's session key. onCreate runs ActivitySecurityCheck first and
 * registers ResponseToastJSBridge on the web view only after super.onCreate, so the page can call
 * exit() to finish the screen.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import apkvision.ActivitySecurityCheck
import logging.KeyedBase
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.util.StringUtils

/**
 * [ExternalLinkActivity] reported as the account settings screen; the page can close it
 * through [ResponseToastJSBridge].
 */
open class AccountWebViewActivity : ExternalLinkActivity() {

    companion object : KeyedBase(ExternalLinkActivity.decryptString("")) {
        /**
         * The companion init fills these private lateinit names before createIntent or
         * startActivity can read them.
         */
        private lateinit var sessionKeyName: String
        private lateinit var urlExtraKey: String
        private lateinit var activityName: String
        private lateinit var invalidUrlPrefix: String

        private lateinit var invalidUrlSuffix: String
        private lateinit var emptyUrlMessage: String

        private fun createIntent(context: Context, url: String): Intent {
            // Example: a blank string fails here with emptyUrlMessage, while a file URL passes
            // this check but fails isNetworkUrl, which accepts only http and https, and the
            // message wraps the URL in the prefix and suffix.
            require(!StringUtils.isBlank(url)) { emptyUrlMessage.toString() }
            require(URLUtil.isNetworkUrl(url)) { "$invalidUrlPrefix$url$invalidUrlSuffix" }
            return Intent(context, AccountWebViewActivity::class.java)
                .apply { putExtra(urlExtraKey, url) }
        }

        @JvmStatic
        fun initStrings(hasBeenInitialized: Boolean) {
            if (hasBeenInitialized) {
                initStrings(false)
            }
            invalidUrlSuffix = ExternalLinkActivity.decryptString("")
            emptyUrlMessage = ExternalLinkActivity.decryptString("")
            sessionKeyName = ExternalLinkActivity.decryptString("")
            activityName = ExternalLinkActivity.decryptString("")
            urlExtraKey = ExternalLinkActivity.decryptString("")
            invalidUrlPrefix = ExternalLinkActivity.decryptString("")
        }

        fun startActivity(activity: Activity, url: String, netflixActivitySessionKey: String) {
            activity.startActivity(createIntent(activity, url).apply {
                // The session key is added to the intent before it is started, so the new activity
                // receives it along with the URL.
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
            })
        }

        init { initStrings(false) }
    }

    override val uiScreen: AppView get() = AppView.accountSettings
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        // Quit the process when the check fails
        if (!ActivitySecurityCheck.isSecure(this)) {
            System.exit(0)
            finish()
            return
        }
        // binding.webView is read only after super.onCreate has run.
        super.onCreate(savedInstanceState)
        // Lets the page close this screen through exit()
        binding.webView.addJavascriptInterface(ResponseToastJSBridge(), ExternalLinkActivity.decryptString(""))
    }

    inner class ResponseToastJSBridge {
        @JavascriptInterface
        fun exit() {
            // Repeated exit() calls from the page finish the activity only once.
            if (!isFinishing) {
                finish()
            }
        }
    }
}
