/*
 * Builds a profile tile by inflating a generated view binding, exposing its child views as
 * properties for callers to fill in, and attaching the inflated root as a child of this frame. It
 * also reports itself to accessibility services as a button.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import databinding.ProfileViewBinding

class ProfileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These properties point into the inflated layout, so changing them changes what this view
     * shows.
     */
    var avatar: NetflixImageView
    var profileName: NetflixTextView
    var profileHandle: NetflixTextView
    var profileHandleContainer: LinearLayout
    var profileHandleIcon: NetflixImageView
    var pinLock: NetflixImageView

    init {
        // Inflated with no parent, so the root's XML layout size is not applied; addView below
        // gives it this frame's default layout params.
        val constraintLayout = ProfileViewBinding.inflate(LayoutInflater.from(context))

        avatar = constraintLayout.avatar
        profileName = constraintLayout.profileName
        profileHandle = constraintLayout.profileHandle
        profileHandleContainer = constraintLayout.profileHandleContainer
        profileHandleIcon = constraintLayout.profileHandleIcon
        pinLock = constraintLayout.pinLock

        // Without this, the bound views would exist but never be displayed.
        addView(constraintLayout.root)
    }

    // Reported to accessibility services as a button.
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
