/*
 * Attaches outline providers to views and shares one provider per settings combination through
 * providerCache. Each cache key is the text form of the settings. Rounded and inset outlines fill
 * different key slots, so their entries never collide.
 */
package app.ui.view

import android.view.View
import android.view.ViewOutlineProvider

object OutlineHelper {

    @JvmStatic
    fun View.applyRoundedOutline() {
        val key = cacheKey(isRounded = true)
        val provider = providerCache[key] ?: RoundOutlineProvider().also { providerCache[key] = it }
        clipToOutline = true
        outlineProvider = provider
    }

    @JvmStatic
    fun View.applyInsetOutline(insetPx: Int) {
        // With insetPx 12 the key is "12falsenull", while the rounded key is always
        // "nullnulltrue".
        val key = cacheKey(insetPx = insetPx, insetTop = false)
        val provider = when {
            // A zero or negative inset clears the view's outline provider and leaves clipToOutline
            // as it was.
            insetPx > 0 -> providerCache.getOrPut(key) { InsetOutlineProvider(false, insetPx, false) }
            else -> null
        }
        if (provider != null) {
            clipToOutline = true
        }
        outlineProvider = provider
    }

    @JvmStatic
    fun cacheKey(
            insetPx: Int? = null,
            insetTop: Boolean? = null,
            isRounded: Boolean? = null
    ) = "$insetPx" + "$insetTop" + "$isRounded"

    val providerCache = mutableMapOf<String, ViewOutlineProvider>()

}
