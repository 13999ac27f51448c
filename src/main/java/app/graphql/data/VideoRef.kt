/*
 * Holds a typename and an integer videoId, with value equality. toString uses prefix and separator
 * text that the companion loads into lateinit fields when it is initialised.
 */
package app.graphql.data

class VideoRef(
  val typename: String,
  val videoId: Int,
) {

  companion object {
    lateinit var videoIdSeparator: String

    lateinit var toStringPrefix: String

    lateinit var typenameParamLabel: String

    init {
      initStrings()
    }

    fun initStrings(force: Boolean = false) {
      if (force) {
        initStrings()
      }
      videoIdSeparator = IdAdapter.decryptString("")
      toStringPrefix = IdAdapter.decryptString("")
      typenameParamLabel = IdAdapter.decryptString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoRef) return false

    if (typename != other.typename) return false
    if (videoId != other.videoId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    // Int.hashCode is the value itself, so typename "a" and id 5 give 97 * 31 + 5 = 3012.
    result = 31 * result + videoId.hashCode()
    return result
  }

  override fun toString(): String {
    // The capacity leaves 2 chars for the id and the closing parenthesis; longer ids just make the
    // builder grow.
    val str = StringBuilder(toStringPrefix.length + typename.length + videoIdSeparator.length + 2)
    str.append(toStringPrefix)
    str.append(typename)
    str.append(videoIdSeparator)
    str.append(videoId)
    str.append(')')
    return str.toString()
  }
}
