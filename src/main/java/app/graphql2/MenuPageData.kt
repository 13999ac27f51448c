/*
 * Wraps an optional menu-page object as Apollo query response data, with equality, hash and
 * toString all based on that one field and a label held in the companion.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class MenuPageData(
  val pinotGamesSdkMenuPage: DefaultGamesSdkPageData?,
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MenuPageData) {
      return false
    }
    if (pinotGamesSdkMenuPage != other.pinotGamesSdkMenuPage) {
      return false
    }
    return true
  }

  /**
   * Yields 0 when the page is null, so all instances without a page hash alike.
   */
  override fun hashCode(): Int = pinotGamesSdkMenuPage.hashCode()

  override fun toString(): String = toStringHead + this.pinotGamesSdkMenuPage + ")"

  companion object {
    lateinit var toStringHead: String

    /**
     * Sets the lateinit label at class load, before toString can read it.
     */
    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      toStringHead = UserSummary.decodeString("")
    }
  }
}
