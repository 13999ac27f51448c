/*
 * Wraps one optional VideoItem as a value object whose equality and hash follow that item alone.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public class VideoBlock(
    public val video: VideoItem?,
) {
    /**
     * A null video prints as "null". prefix is set by the companion when it is first loaded.
     */
    public override fun toString(): String = VideoBlock.prefix + this.video + ')'

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VideoBlock) {
            return false
        }
        if (this.video != other.video) {
            return false
        }
        return true
    }

    /**
     * A null video hashes to 0, which agrees with equals treating two blocks that both hold null
     * as equal.
     */
    public override fun hashCode(): Int = this.video?.hashCode() ?: 0

    public companion object {
        private lateinit var prefix: String

        init {
            initStrings(false)
        }

        private fun initStrings(processed: Boolean) {
            if (processed == true) {
                initStrings(processed = false)
            }
            prefix = IdAdapter.decryptString("")
        }
    }
}
