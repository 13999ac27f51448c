/*
 * Popup window that shows a GamesMenuView only for a logged-in user; tapping the view opens the
 * menu settings activity. show(userAgent, activity) stores the user agent before calling the base
 * show, so the overridden updateContentView can build or reuse the view, bind the user and expand
 * it. showWelcome lives in the companion and is shared by every instance. It is true for the first
 * expansion, cleared on the view's next frame, and set back to true by reset. hide collapses the
 * view with an animation before the base hide runs.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.content.Context
import android.view.View
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.menu.MenuActivity

class GamesMenuPopupWindow(
        context: Context,
        val onShowPopupDialog: () -> Unit,
        val onMenuButtonClicked: () -> Unit
) : NetflixPopupWindow(context) {
    /**
     * Set by show and read by updateContentView. When it is null or logged out, the content view
     * is left as it is.
     */
    private var userAgent: UserAgent? = null

    private fun hideFromCallback() {
        super.hide()
    }

    /**
     * The click listener is cleared first, so taps during the collapse do nothing. Without a
     * GamesMenuView, or with animate false, the base hide runs at once.
     */
    fun hide(animate: Boolean = true) {
        val popup = contentView as? GamesMenuView
        popup?.setOnClickListener(null)
        if (animate && popup != null) {
            // The base hide runs only from the collapse end action, after the view has been set
            // GONE.
            popup.collapse {
                hideFromCallback()
            }
        } else {
            super.hide()
        }
    }

    fun show(userAgent: UserAgent?, activity: Activity) {
        this.userAgent = userAgent
        show(activity)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // The callback fires only when a content view exists to be shown.
        if (contentView != null) onShowPopupDialog()
    }

    override fun updateContentView(context: Context) {
        userAgent?.takeIf { it.isUserLoggedIn }?.let { userAgent ->
            contentView = contentView ?: GamesMenuView(context)
            (contentView as GamesMenuView).apply {
                setOnClickListener { v ->
                    onMenuClick(this@GamesMenuPopupWindow, v)
                }
                this.userAgent = userAgent
                // Animates only when the popup is not already showing. A refresh while it is
                // visible jumps straight into place.
                expand(showWelcome, !isShowing)
                // Clearing the flag on a later frame means only the first expansion since start or
                // reset gets the welcome text.
                post {
                    showWelcome = false
                }
            }
        }
    }

    companion object {
        private var keyTable: CharArray? = null
        private var showWelcome = true

        private fun onMenuClick(menuPopup: GamesMenuPopupWindow, view: View) {
            // The owner is notified before the settings activity starts with a freshly generated
            // session key.
            menuPopup.onMenuButtonClicked()
            MenuActivity.Companion.startMenuSettingsActivity(view.context, netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(decryptString("")))
        }

        // Decodes an obfuscated string literal with a key table built on first use
        @JvmStatic
        fun decryptString(s: String): String {
            if (keyTable == null) {
                val table = CharArray(32767)
                var key = 3
                for (index in 0 until 32767) {
                    key = (key + (key xor index) + 73) % 63
                    table[index] = key.toChar()
                }
                keyTable = table
            }
            val table = keyTable!!
            val decoded = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in s.indices) {
                decoded[index] = (chars[index].code xor table[index].code).toChar()
            }
            return String(decoded)
        }

        fun reset() {
            showWelcome = true
        }
    }
}
