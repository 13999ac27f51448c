/*
 * Wraps one optional description, so two instances are equal exactly when their descriptions are,
 * with a hash and string form derived from that single value.
 */
package app.graphql2

import text.ToStringHelper

class DescriptionWrapper2(
  val description: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DescriptionWrapper2) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // With one field the fold reduces to the field's own hash, or 0 when the description is null.
    result = 31 * result + description.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder(descriptionPrefix)
    return ToStringHelper.appendAndClose(sb, description, ')')
  }


  companion object {
    lateinit var descriptionPrefix: String

    init { initStrings(false) }

    @JvmStatic
    fun initStrings(recursive: Boolean) {
      if (recursive) initStrings(false)
      descriptionPrefix = UserSummary.decodeString("")
    }
  }
}
