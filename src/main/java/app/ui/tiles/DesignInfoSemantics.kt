/*
 * Puts a ConstraintLayout design-info provider into the semantics tree. An instance is itself a
 * semantics block, so handing it to a semantics modifier makes invoke store measurer under
 * DesignInfoDataKey.
 */
package app.ui.tiles

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.DesignInfoDataKey

/**
 * Publishes the ConstraintLayout measurer as design-info provider in the semantics tree.
 */
class DesignInfoSemantics(
    @JvmField val measurer: DesignInfoProvider,
) : (SemanticsPropertyReceiver) -> Unit {
    fun applyTo(receiver: SemanticsPropertyReceiver) {
        receiver[DesignInfoDataKey] = measurer
    }

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        applyTo(receiver)
    }

    companion object {
        lateinit var parameterName: String

        /**
         * Sets the seed before the first loadStrings call, so parameterName is filled as soon as
         * the companion initializes.
         */
        init {
            StringDecoder.seed = 2107
            loadStrings(false)
        }

        @JvmStatic
        fun loadStrings(reload: Boolean) {
            if (reload) {
                loadStrings(false)
            }
            parameterName = StringDecoder.decode("")
        }
    }
}
