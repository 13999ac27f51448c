/*
 * Gives a view an accessibility delegate that reports the chosen role's widget class, so
 * accessibility services describe the plain view as that widget.
 */
package com.netflix.mediaclient.ui

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** Tells accessibility services what a plain view acts as. */
object AccessibilityUtils {
    enum class RoleDescription(val className: String) {
        BUTTON(Button::class.java.name),
    }

    fun setAccessibilityRoleDescription(view: View, role: RoleDescription) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                // Super fills the default node info first, and then only the class name is
                // overwritten. Setting this delegate replaces any delegate the view had before.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = role.className
            }
        })
    }
}
