/*
 * Carries the Apollo query result for one optional PinotCarouselSection. Equality and hashing
 * depend only on that section, and a null section hashes to 0.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class PinotSectionData(
  val pinotSectionByCursor: PinotCarouselSection?,
) : Query.Data {
  override fun toString(): String {
    // toStringPrefix is set by initStrings when the companion initializes, before this line can
    // read it.
    val sb = StringBuilder(toStringPrefix)
    sb.append(pinotSectionByCursor)
    sb.append(')')
    return sb.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSectionData) return false
    if (pinotSectionByCursor != other.pinotSectionByCursor) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (pinotSectionByCursor?.hashCode() ?: 0)
    return result
  }

  companion object {
    lateinit var toStringPrefix: String

    init {
      initStrings()
    }

    @JvmStatic
    fun initStrings(resetting: Boolean = false) {
      if (resetting) initStrings(false)
      toStringPrefix = UserSummary.decodeString("")
    }
  }
}
