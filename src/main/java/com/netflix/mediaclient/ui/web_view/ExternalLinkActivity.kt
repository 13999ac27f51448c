package com.netflix.mediaclient.ui.web_view

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import apkvision.ActivitySecurityCheck
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.widget.SafeViewFlipper
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.util.WebUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ExternalWebBinding

/**
 * Shows the web page its intent names, in a web view under a toolbar that closes it, reported as its own
 * screen unless a subclass gives another.
 */
open class ExternalLinkActivity : NetflixActivity() {
    lateinit var binding: ExternalWebBinding

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity
    override val uiScreen: AppView get() = AppView.externalLink
    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        // Quit the process when the check fails
        if (!ActivitySecurityCheck.isSecure(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.external_web, null) as LinearLayout
        binding = ExternalWebBinding(root, root.findViewById<WebView>(R.id.web_view)!!, root.findViewById<SafeViewFlipper>(R.id.view_flipper)!!, root.findViewById<Toolbar>(R.id.toolbar)!!)
        setContentView(root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        WebUtils.applySecureSettings(binding.webView.settings)
        binding.webView.webViewClient = WebViewClient()
        intent.getStringExtra(decryptString(""))?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        // The decoder of the package's hidden strings is not in the tree: the text is handed back.
        @JvmStatic
        fun decryptString(s: String): String = s
    }
}
