/*
 * Wraps one nullable name with value equality; toString joins a prefix, the name and a closing
 * parenthesis through ToStringHelper.
 */
package app.graphql.data

import text.ToStringHelper

class NamedValue(
  val name: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NamedValue) return false

    if (name != other.name) return false

    return true
  }

  /**
   * A null name hashes to 0 through Kotlin's nullable hashCode, so two null-named values are equal
   * and share a hash.
   */
  override fun hashCode(): Int = name.hashCode()
  override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder(TO_STRING_PREFIX), name, ')')

  companion object {
    lateinit var TO_STRING_PREFIX: String

    init {
      initStrings()
    }

    fun initStrings(reinit: Boolean = false) {
      if (reinit) initStrings()
      TO_STRING_PREFIX = IdAdapter.decryptString("")
    }
  }
}
