/*
 * Maps UiVisibilityManager's visibility flag to notifyVisible when true and notifyHidden when
 * false on the owner's registry.
 */
package app.lifecycle2

import com.netflix.mediaclient.ui.UiVisibilityManager

class UiVisibilityForwarder(val owner: FeatureRollout) : UiVisibilityManager.UiVisibilityListener {
    override fun onNetflixUiVisibilityChange(visible: Boolean) {
        if (visible) owner.lifecycle.notifyVisible() else owner.lifecycle.notifyHidden()
    }
}
