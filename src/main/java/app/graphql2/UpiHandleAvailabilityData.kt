/*
 * Wraps an optional UpiHandleResult2 as Apollo query response data, with equality and hash taken
 * from that single field.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class UpiHandleAvailabilityData(
  val upiHandleAvailability: UpiHandleResult2?,
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UpiHandleAvailabilityData) {
      return false
    }
    if (upiHandleAvailability != other.upiHandleAvailability) {
      return false
    }
    return true
  }

  /**
   * Yields 0 when no result is present.
   */
  override fun hashCode(): Int = upiHandleAvailability.hashCode()

  override fun toString(): String = toStringHead + this.upiHandleAvailability + ")"

  companion object {
    lateinit var toStringHead: String

    /**
     * Runs at class load, so the lateinit label is set before toString reads it; an unset label
     * would throw.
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
