/*
 * Holds page-navigation state: an optional end cursor and flags for whether later and earlier
 * pages exist. Every field feeds equals and hashCode. toString joins them with three companion
 * labels, which initStrings sets from the companion's init block before first use.
 */
package app.graphql.data

class PaginationInfo(
  val endCursor: String?,
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaginationInfo) return false
    if (endCursor != other.endCursor) return false
    if (hasNextPage != other.hasNextPage) return false
    if (hasPreviousPage != other.hasPreviousPage) return false
    return true
  }

  override fun hashCode(): Int {
    // A null cursor starts the hash at 0. For example, null, true, false gives (0 * 31 + 1231) *
    // 31 + 1237 = 39398.
    var result = endCursor?.hashCode() ?: 0
    result = 31 * result + hasNextPage.hashCode()
    result = 31 * result + hasPreviousPage.hashCode()
    return result
  }

  override fun toString(): String = StringBuilder().append(labelB).append(endCursor).append(labelA).append(hasNextPage).append(labelC).append(hasPreviousPage).append(')').toString()

  companion object {
    lateinit var labelA: String
    lateinit var labelB: String
    lateinit var labelC: String

    @JvmStatic
    fun initStrings(reset: Boolean) {
      if (reset) initStrings(false)
      labelA = IdAdapter.decryptString("")
      labelB = IdAdapter.decryptString("")
      labelC = IdAdapter.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
