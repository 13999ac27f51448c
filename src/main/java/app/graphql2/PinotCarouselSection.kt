/*
 * Pairs a GraphQL type name with an optional ItemDetails fragment for a carousel section. toString
 * wraps both fields in the companion's prefixText and suffixText. equals and hashCode use both
 * fields, with a null fragment adding 0 to the hash.
 */
package app.graphql2

import app.graphql.data.ItemDetails

class PinotCarouselSection(
  val __typename: String,
  val pinotCarouselSectionFragment: ItemDetails?,
) {
  override fun toString(): String {
    val sb = StringBuilder(prefixText)
    sb.append(__typename)
    sb.append(suffixText)
    sb.append(pinotCarouselSectionFragment)
    sb.append(')')
    return sb.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCarouselSection) return false
    if (__typename != other.__typename) return false
    if (pinotCarouselSectionFragment != other.pinotCarouselSectionFragment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (__typename.hashCode())
    // Example: a type name hash h with a null fragment gives 31 * h + 0 = 31h.
    result = 31 * result + (pinotCarouselSectionFragment?.hashCode() ?: 0)
    return result
  }

  companion object {
    lateinit var prefixText: String

    lateinit var typenameLabel: String

    lateinit var suffixText: String

    init {
      initStrings()
    }

    /**
     * Called once from the companion's init block; with resetting = true the assignments run twice
     * through the nested call.
     */
    @JvmStatic
    fun initStrings(resetting: Boolean = false) {
      if (resetting) initStrings(false)
      prefixText = UserSummary.decodeString("")
      typenameLabel = UserSummary.decodeString("")
      suffixText = UserSummary.decodeString("")
    }
  }
}
