/*
 * Wraps the given ConfigNode and exposes it as a BaseConfigNode, while the companion fills one
 * message string through UserStatusObserver.decode when the class first loads.
 */
package app.profile.sync

import app.tracking.BaseConfigNode
import app.tracking.ConfigNode

class ConfigHolder(
    delegate: ConfigNode
) {
    val delegate: BaseConfigNode = delegate

    companion object {
        lateinit var nullCheckMessage: String
        fun initStrings(seed: Boolean) {
            if (seed) {
                initStrings(false)
            }
            (nullCheckMessage) = UserStatusObserver.decode("")
        }

        init {
            initStrings(false)
        }
    }
}
