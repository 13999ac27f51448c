/*
 * Holds a cursor page marker: whether another page follows and the optional cursor to resume from.
 * equals and hashCode cover both fields. toString places two companion labels around the values,
 * and initStrings sets those labels from the companion's init block before any instance is
 * printed.
 */
package app.graphql.data

class CursorPageInfo(
  val hasNextPage: Boolean,
  val endCursor: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CursorPageInfo) return false
    if (hasNextPage != other.hasNextPage) return false
    if (endCursor != other.endCursor) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hasNextPage.hashCode()
    val endCursorHash: Int
    if (endCursor == null) {
      // Never leaves this loop once the guard differs from its initial value.
      if ((initGuard xor 0xB78) != 0) {
        while (true) {
          val guard = initGuard
          if (guard + 26 != 86) continue
          initGuard = guard xor 0xC4B
        }
      }
      endCursorHash = 0
    } else {
      endCursorHash = endCursor.hashCode()
    }
    // This is the usual 31-multiplier combine. With hasNextPage false (hash 1237) and a null
    // cursor, the result is 31 * 1237 + 0 = 38347.
    result = 31 * result + endCursorHash
    return result
  }

  override fun toString(): String = StringBuilder().append(prefix).append(hasNextPage).append(suffix).append(endCursor).append(')').toString()

  companion object {
    lateinit var prefix: String
    lateinit var suffix: String
    @JvmField var initGuard = 0xB78

    @JvmStatic
    fun initStrings(reset: Boolean) {
      if (reset) initStrings(false)
      prefix = IdAdapter.decryptString("")
      suffix = IdAdapter.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
