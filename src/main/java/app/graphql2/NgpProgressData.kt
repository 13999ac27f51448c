/*
 * Holds a list of SlotState values as Apollo query response data. Equality and hash defer to the
 * list, so two instances match only when their slots are equal and in the same order.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class NgpProgressData(
  val ngpProgress_slots: List<SlotState>,
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NgpProgressData) {
      return false
    }
    if (ngpProgress_slots != other.ngpProgress_slots) {
      return false
    }
    return true
  }

  /**
   * Uses the List hash contract, so an empty slot list hashes to 1.
   */
  override fun hashCode(): Int = ngpProgress_slots.hashCode()

  override fun toString(): String = toStringHead + this.ngpProgress_slots + ")"

  companion object {
    lateinit var toStringHead: String

    lateinit var checkNameMessage: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      checkNameMessage = UserSummary.decodeString("")
      toStringHead = UserSummary.decodeString("")
    }
  }
}
