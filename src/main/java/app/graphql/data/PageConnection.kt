/*
 * Holds one page of a connection: a total count, an optional list of edges and the cursor page
 * info, compared and hashed by value. The companion sets the lateinit text pieces once when the
 * class loads, before any toString call can read them.
 */
package app.graphql.data

class PageConnection(
  val totalCount: Int,
  val edges: List<Edge>?,
  val pageInfo: CursorPageInfo
) {
  override fun equals(other: Any?): Boolean  {
        if (this === other) {
            return true
        }
        if (other !is PageConnection) {
            return false
        }
        if (this.totalCount != other.totalCount) {
            return false
        }
        // Lists are compared with their own equals, so two connections match only when their edges
        // are equal and in the same order.
        if (this.edges != other.edges) {
            return false
        }
        if (this.pageInfo != other.pageInfo) {
            return false
        }

        return true
    }

  override fun hashCode(): Int  {
        // Example: totalCount 2 and edges null give 2 * 31 + 0 = 62, then 62 * 31 plus the
        // pageInfo hash, which is 1922 plus that hash.
        var result = totalCount.hashCode()
        result = 31 * result + (edges?.hashCode() ?: 0)
        result = 31 * result + (pageInfo.hashCode() )
        return result
    }

  override fun toString(): String  {
        val sb = StringBuilder(toStringPrefix)
        sb.append(totalCount)
        sb.append(totalCountLabel)
        // A null edges list is appended as the text null; a non-null list is printed through its
        // own toString.
        sb.append(edges)
        sb.append(edgesLabel)
        sb.append(pageInfo)
        sb.append(')')
        return sb.toString()
    }

  companion object {
    lateinit var toStringPrefix: String

    lateinit var totalCountLabel: String

    lateinit var pageInfoParamName: String

    lateinit var edgesLabel: String

    // Loads the parameter name and the text pieces used by toString
    fun initStrings(called: Boolean) {
      // Passing true makes the four assignments run twice; false runs them once.
      if (called) {
        initStrings(false)
      }
      toStringPrefix = IdAdapter.decryptString("")
      totalCountLabel = IdAdapter.decryptString("")
      pageInfoParamName = IdAdapter.decryptString("")
      edgesLabel = IdAdapter.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
