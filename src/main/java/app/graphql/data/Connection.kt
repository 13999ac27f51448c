/*
 * Holds one page of a paginated result: a total count, an optional list of section edges and the
 * page info. Equality and hashing compare these field by field, so two pages with equal contents
 * are equal. The label strings used by toString live in the companion, and initStrings fills them
 * when the companion's init block runs.
 */
package app.graphql.data

class Connection(
  val totalCount: Int,
  val edges: List<SectionEdge>?,
  val pageInfo: PageInfo,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Connection) return false
    if (totalCount != other.totalCount) return false
    if (edges != other.edges) return false
    if (pageInfo != other.pageInfo) return false
    return true
  }

  override fun hashCode(): Int {
    var result = totalCount.hashCode()
    // A null edge list contributes 0, while an empty list hashes to 1 under the List contract, so
    // the two give different hashes.
    result = 31 * result + (edges?.hashCode() ?: 0)
    result = 31 * result + pageInfo.hashCode()
    return result
  }

  override fun toString(): String = StringBuilder().append(prefix).append(totalCount).append(labelA).append(edges).append(labelB).append(pageInfo).append(')').toString()

  companion object {
    lateinit var prefix: String
    lateinit var labelA: String
    lateinit var labelB: String
    lateinit var labelC: String

    @JvmStatic
    fun initStrings(reset: Boolean) {
      // With reset true, the same assignments run twice, and the second pass overwrites the first.
      if (reset) initStrings(false)
      labelC = IdAdapter.decryptString("")
      labelB = IdAdapter.decryptString("")
      labelA = IdAdapter.decryptString("")
      prefix = IdAdapter.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
