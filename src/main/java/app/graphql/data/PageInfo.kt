/*
 * Carries pagination state: two optional cursors and flags for whether more pages exist after or
 * before them. equals and hashCode are written out over the same four properties the data class
 * would use, and toString joins them with labels from the companion. The companion sets its
 * lateinit strings when the class loads, even though it is declared after the members that read
 * them.
 */
package app.graphql.data

data class PageInfo(
  public val startCursor: String?,
  public val endCursor: String?,
  public val hasNextPage: Boolean,
  public val hasPreviousPage: Boolean,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageInfo) return false
    if (startCursor != other.startCursor) return false
    if (endCursor != other.endCursor) return false
    if (hasNextPage != other.hasNextPage) return false
    if (hasPreviousPage != other.hasPreviousPage) return false
    return true
  }

  override fun hashCode(): Int {
    // A null cursor adds 0, and Boolean hashes are 1231 for true and 1237 for false, so two null
    // cursors with hasNextPage = true and hasPreviousPage = false give 31 * 1231 + 1237 = 39398.
    var result = startCursor.hashCode()
    result = 31 * result + endCursor.hashCode()
    result = 31 * result + hasNextPage.hashCode()
    result = 31 * result + hasPreviousPage.hashCode()
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).apply {
    append(startCursor)
    append(endCursorLabel)
    append(endCursor)
    append(hasNextPageLabel)
    append(hasNextPage)
    append(hasPreviousPageLabel)
    append(hasPreviousPage)
    append(')')
  }.toString()

  companion object {
    lateinit var toStringPrefix: String

    lateinit var hasPreviousPageLabel: String

    lateinit var endCursorLabel: String

    lateinit var hasNextPageLabel: String

    init {
      initStrings()
    }

    // Passing true runs the default call first and then assigns the four strings a second time.
    fun initStrings(ensureInitialized: Boolean = false) {
      if (ensureInitialized) initStrings()
      toStringPrefix = IdAdapter.decryptString("")
      hasPreviousPageLabel = IdAdapter.decryptString("")
      endCursorLabel = IdAdapter.decryptString("")
      hasNextPageLabel = IdAdapter.decryptString("")
    }
  }

}
