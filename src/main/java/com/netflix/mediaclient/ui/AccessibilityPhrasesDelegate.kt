package com.netflix.mediaclient.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * An accessibility delegate that allows to customize which accessibility actions
 * are available for a view and overwrite default hint phrase.
 *
 * NOTE: Can only modify actions and hint for an entire view. If a view has
 * children, behaviour of those is not affected.
 */
class AccessibilityPhrasesDelegate(private val actionLabel: String?, private val hintText: String?) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View,
                                                   info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        actionLabel?.let { // if we have action hint, then overwrite what we have
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    it))
        }

        hintText?.let { // overwrite hint like this
            info.hintText = it
        }
    }
}
