/*
 * Wraps an optional runtime in seconds, with a display label that is set from
 * IdAdapter.decryptString when the companion loads.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class Runtime(val runtimeSec: Int?) {
    companion object {
        lateinit var label: String

        init {
            initLabel(reentrant = false)
        }

        @JvmStatic
        fun initLabel(
            reentrant: Boolean
        ) {
            if (reentrant) {
                initLabel(false)
            }
            label = IdAdapter.decryptString("")
        }
    }

    /**
     * A null runtimeSec prints as the text null after the label.
     */
    override fun toString(): String = "$label$runtimeSec)"
}
