/*
 * Holds a video's type name, numeric id, optional artwork and optional runtime, with value
 * equality over all four fields and a labelled toString. The labels come from companion init
 * blocks that run when the companion is initialized, before toString can read them. hashCode folds
 * the fields together in declaration order.
 */
package app.graphql.data

import app.format.IntHashCodec

class VideoItem(
  val __typename: String,
  val videoId: Int,
  val artwork: UrlKey?,
  val onViewable: Runtime?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoItem) return false

    if (__typename != other.__typename) return false
    if (videoId != other.videoId) return false
    if (artwork != other.artwork) return false
    if (onViewable != other.onViewable) return false

    return true
  }

  override fun hashCode(): Int {
    // The type-name hash is scaled by 31 before the id is folded in through
    // IntHashCodec.hashCombine with the same factor.
    var result = __typename.hashCode() * 31
    result = IntHashCodec.hashCombine(videoId, result, 31)
    // A null artwork adds 0, so with a combined value of 10 this line gives 10*31 = 310.
    result = (result + (artwork?.hashCode() ?: 0)) * 31
    // onViewable adds its own hash last, unscaled, or 0 when it is null.
    var onViewableHash = 0
    if (onViewable == null) {
      // Guard loop; not entered while HASH_GUARD keeps its initial value
      if (HASH_GUARD <= 8834) {
        guard@ while (true) {
          val current = HASH_GUARD
          when (current + 52) {
            85 -> {}
            211 -> HASH_GUARD = current xor 0xc8a
            325 -> {
              HASH_GUARD = current + current
              break@guard
            }
            else -> continue@guard
          }
          while (true) {
            HASH_GUARD = (HASH_GUARD + current) xor 0x66c
          }
        }
      }
    } else {
      onViewableHash = onViewable.hashCode()
    }
    return result + onViewableHash
  }

  override fun toString(): String = StringBuilder()
      .append(LABEL_START)
      .append(__typename)
      .append(LABEL_VIDEO_ID)
      .append(videoId)
      .append(LABEL_ARTWORK)
      .append(artwork)
      .append(LABEL_ON_VIEWABLE)
      .append(onViewable)
      .append(')')
      .toString()

  companion object {
    lateinit var LABEL_START : String
    lateinit var LABEL_VIDEO_ID : String
    lateinit var LABEL_ARTWORK : String
    lateinit var LABEL_ON_VIEWABLE : String

    // This is mutable state shared by every instance, and only hashCode's null-onViewable branch
    // reads or changes it.
    var HASH_GUARD = 8835

    init {
      initLabels()
    }

    fun initLabels(reinit: Boolean = false) {
      if (reinit) initLabels()

      LABEL_START = IdAdapter.decryptString("")
      LABEL_VIDEO_ID = IdAdapter.decryptString("")
      LABEL_ARTWORK = IdAdapter.decryptString("")
      LABEL_ON_VIEWABLE = IdAdapter.decryptString("")
    }

    lateinit var MESSAGE_TYPENAME : String

    init {
      initMessages()
    }

    fun initMessages(reinit: Boolean = false) {
      if (reinit) initMessages()

      MESSAGE_TYPENAME = IdAdapter.decryptString("")
    }
  }
}
