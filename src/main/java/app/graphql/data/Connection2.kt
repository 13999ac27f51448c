/*
 * Holds one page of a connection: a total count, an optional list of edges and page info, compared
 * and hashed by value. Equality and hashCode use all three fields, and toString joins them with
 * separator strings that the companion fills in when it is first loaded.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
@Suppress("LocalVariableName")
class Connection2(
  val totalCount: Int,
  val edges: List<CursorEdge2>?,
  val pageInfo: PageInfo3
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Connection2) return false
    if (totalCount != other.totalCount) return false
    if (edges != other.edges) return false
    if (pageInfo != other.pageInfo) return false
    return true
  }

  override fun hashCode(): Int {
    var result = totalCount.hashCode()
    // A null edge list hashes as 0, so two instances with null edges and equal other fields hash
    // alike.
    result = 31 * result + (edges?.hashCode() ?: 0)
    result = 31 * result + (pageInfo.hashCode())
    return result
  }

  override fun toString(): String =
    StringBuilder(toStringPrefix).append(totalCount).append(totalCountSeparator).append(edges).append(edgesSeparator).append(pageInfo).append(')').toString()
  companion object {

    lateinit var totalCountSeparator: String

    lateinit var edgesSeparator: String

    lateinit var pageInfoParamName: String

    lateinit var toStringPrefix: String

    // Runs on first use of the companion, so the lateinit strings are set before toString can read
    // them.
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
      totalCountSeparator = IdAdapter.decryptString("")

      edgesSeparator = IdAdapter.decryptString("")

      pageInfoParamName = IdAdapter.decryptString("")

      toStringPrefix = IdAdapter.decryptString("")	}
  }
}
