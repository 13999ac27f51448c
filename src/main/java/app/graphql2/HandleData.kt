/*
 * Pairs a GraphQL __typename with an optional full handle, giving both fields value equality, a
 * 31-based hash and a text form.
 */
package app.graphql2

import text.ToStringHelper

class HandleData(
  val __typename: String,
  val fullHandle: String?
) {
  companion object {
    lateinit var fullHandleLabel: String

    lateinit var typenameMessage: String

    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      fullHandleLabel = UserSummary.decodeString("")
      typenameMessage = UserSummary.decodeString("")
      toStringPrefix = UserSummary.decodeString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HandleData) return false

    if (__typename != other.__typename) return false
    return fullHandle == other.fullHandle
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null handle adds 0, so HandleData(t, null) hashes to 31 times the hash of t.
    result = 31 * result + (fullHandle?.hashCode() ?: 0)
    return result
  }

  /**
   * The builder already holds the prefix, type name and handle label, and the helper receives it
   * with the possibly null handle and the closing parenthesis.
   */
  override fun toString(): String = ToStringHelper.appendAndClose(
    StringBuilder(toStringPrefix).append(__typename).append(fullHandleLabel),
    fullHandle, ')'
  )
}
