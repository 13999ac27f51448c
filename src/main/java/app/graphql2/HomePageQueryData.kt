/*
 * Apollo query result holding an optional home page section reference and an optional list of
 * optional global assets. Equality covers both fields, and list rendering in the string form is
 * delegated to ListCodec.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query
import app.format.ListCodec

class HomePageQueryData(
  val pinotGamesSdkHomePage: SectionListPageRef?,
  val globalAssets: List<GlobalAsset?>?
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HomePageQueryData) return false
    if (pinotGamesSdkHomePage != other.pinotGamesSdkHomePage) return false
    // List equality compares element by element in order, so the same assets in a different order
    // are unequal.
    if (globalAssets != other.globalAssets) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + pinotGamesSdkHomePage.hashCode()
    result = 31 * result + globalAssets.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder(homePagePrefix)
    sb.append(pinotGamesSdkHomePage)
    sb.append(homePageSeparator)
    // Returns whatever ListCodec.appendList produces from the builder, the list and ')'.
    return ListCodec.appendList(sb, globalAssets, ')')
  }


  companion object {
    lateinit var homePagePrefix: String
    lateinit var homePageSeparator: String

    init { initStrings(false) }

    @JvmStatic
    fun initStrings(recursive: Boolean) {
      if (recursive) initStrings(false)
      homePagePrefix = UserSummary.decodeString("")
      homePageSeparator = UserSummary.decodeString("")
    }
  }
}
