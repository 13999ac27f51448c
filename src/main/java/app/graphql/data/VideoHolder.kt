/*
 * Wraps one optional video reference with value equality: two holders are equal when their videos
 * are equal or both null.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
@Suppress("LocalVariableName")
class VideoHolder(
  val video: VideoRef?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoHolder) return false
    if (video != other.video) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the video's own hash, and a null video hashes as 0.
    return video?.hashCode() ?: 0
  }

  override fun toString(): String =
    StringBuilder(toStringPrefix).append(video).append(')').toString()
  companion object {
    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @Suppress(
      "KotlinConstantConditions",
      "RedundantSuppression",
      "SyntaxError",
    ) fun initStrings(islets: Boolean) {
      if (islets) {
        initStrings(false)
      }
      toStringPrefix = IdAdapter.decryptString("")	}
  }
}
