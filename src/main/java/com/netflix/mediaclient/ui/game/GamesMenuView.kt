/*
 * Custom layout for the games menu. It inflates the ItemAdapter binding, keeps the avatar, content
 * layout and welcome text, and slides itself vertically. Assigning userAgent loads the current
 * profile's avatar with Glide and fills in the welcome text from the full handle or the profile
 * name. expand places the view above its rest position and animates it to zero, showing the
 * welcome text for three seconds if asked. collapse moves the view up by its own height, hides it,
 * and then runs the caller's callback.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ActivityHelper
import com.netflix.nfgsdk.R
import databinding.ItemAdapter
import locale.LocaleConfigurationUtils

class GamesMenuView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var avatar: ImageView
    private val contentLayout: ConstraintLayout
    private val welcomeText: TextView

    /**
     * Start offset for expand: -100dp converted to pixels and truncated to a whole number of
     * pixels.
     */
    private val hiddenTranslationY: Float

    var userAgent: UserAgent? = null
        set(userAgent) {
            field = userAgent
            userAgent?.let {
                if (userAgent.isUserLoggedIn) {
                    userAgent.currentProfileGuid
                }
                val currentProfile = userAgent.currentProfile
                // Without a current profile, the avatar and text keep their earlier content.
                if (currentProfile != null) {
                    try {
                        // When ActivityHelper.isActivityGone reports true, nothing is loaded and
                        // only a debug line is written.
                        if (ActivityHelper.isActivityGone(context)) {
                            Log.debug(GamesMenuPopupWindow.decryptString(""), GamesMenuPopupWindow.decryptString(""))
                        } else {
                            context?.let {
                                val avatarUrl = currentProfile.avatarUrl
                                Glide
                                        .with(it)
                                        .load(avatarUrl)
                                        .into(avatar)

                                // fullHandle is used when it has non-blank text. A null, empty or
                                // whitespace-only handle falls back to profileName.
                                val profileName = when {
                                    !currentProfile.fullHandle.isNullOrBlank() -> currentProfile.fullHandle
                                    else -> currentProfile.profileName
                                }

                                // The string is fetched through a localized context and parsed as
                                // HTML, so markup in welcome_header is rendered as styled text.
                                val userText = Html.fromHtml(
                                        LocaleConfigurationUtils.localizedContext(it).resources.getString(R.string.welcome_header, profileName),
                                        Html.FROM_HTML_MODE_LEGACY)

                                welcomeText.text = userText
                                // The content description mirrors the welcome text, so
                                // accessibility services read the same greeting.
                                contentLayout.contentDescription = welcomeText.text
                                requestLayout()
                            }
                        }
                    } catch (exception: Exception) {
                        // Any exception while binding is logged and swallowed, so the setter never
                        // throws. Fields set before the failure keep their new values.
                        Log.error(GamesMenuPopupWindow.decryptString(""), GamesMenuPopupWindow.decryptString("") + exception)
                    }
                }
            }
        }

    init {
        val binding: ItemAdapter = ItemAdapter.inflate(LayoutInflater.from(context))
        this.setId(R.id.netflix_menu_view)

        avatar = binding.avatar
        avatar.clipToOutline = true

        contentLayout = binding.contentLayout
        welcomeText = binding.welcomeText

        // Elevation of 5dp, converted with the system display metrics and truncated to whole
        // pixels.
        translationZ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt().toFloat()
        // Starts GONE; only expand makes it visible.
        this.visibility = GONE
        hiddenTranslationY = -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().displayMetrics).toInt().toFloat()
        addView(binding.root)
    }

    private fun hideWelcome() {
        welcomeText.visibility = GONE
    }

    fun collapse(onAnimationEnd: () -> Unit) {
        // Cancelling first stops a running expand, so two animations never drive translationY at
        // once.
        animate().cancel()
        this.animate()
                .translationY(1.0f *- this.height)
                .setInterpolator(AnticipateInterpolator(INTERPOLATOR_ANIMATION_TENSION))
                .setDuration(300L)
                .withEndAction {
                    this.visibility = GONE
                    onAnimationEnd()
                }
                .start()
    }

    fun expand(showWelcomeMessage: Boolean = false, animate: Boolean = true) {
        // Resets to the hidden offset on every call, so each expand starts from -100dp wherever
        // the last collapse left the view.
        this.translationY = hiddenTranslationY
        this.visibility = VISIBLE
        avatar.visibility = VISIBLE
        if (showWelcomeMessage) {
            welcomeText.visibility = VISIBLE
            // The welcome text is hidden 3000 ms later, on the view's own message queue.
            postDelayed({
                hideWelcome()
            }, 3000)
        } else {
            welcomeText.visibility = GONE
        }
        this.animate().cancel()
        this.animate()
                .translationY(0.0f)
                .setInterpolator(OvershootInterpolator(INTERPOLATOR_ANIMATION_TENSION))
                .setDuration(if (animate) 300L else 0)
                .start()
    }

    companion object {
        const val TAG = ""
        const val ANIMATE_COLLAPSE_TIME_MS = 3000L
        const val INTERPOLATOR_ANIMATION_TENSION = 2.0f
    }
}
