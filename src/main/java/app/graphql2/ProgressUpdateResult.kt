/*
 * Represents a progress-slot result as a typename plus three optional branches: a slot conflict, a
 * deleted-slot success and a validation error. equals, hashCode and toString all walk those fields
 * in the same fixed order. toString separates the fields with companion strings that initStrings
 * assigns when the class loads, so they are set before first use.
 */
package app.graphql2

class ProgressUpdateResult(
  val __typename: String,
  val onNGPProgress_SlotConflictError: SnapshotHolder2?,
  val onNGPProgress_DeleteSlotSuccess: SlotSnapshot2?,
  val onNGPProgress_ValidationError: DescriptionWrapper2?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgressUpdateResult) return false
    if (this.__typename != other.__typename) return false
    if (this.onNGPProgress_SlotConflictError != other.onNGPProgress_SlotConflictError) return false
    if (this.onNGPProgress_DeleteSlotSuccess != other.onNGPProgress_DeleteSlotSuccess) return false
    if (this.onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onNGPProgress_SlotConflictError?.hashCode() ?: 0)
    result = 31 * result + (onNGPProgress_DeleteSlotSuccess?.hashCode() ?: 0)
    // Absent branches add 0, so hashes of 2, null, null and 5 give ((2*31+0)*31+0)*31+5 = 59587.
    result = 31 * result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
    return result
  }

  /**
   * Separator one comes before the conflict branch, separator two before the delete success and
   * separator three before the validation error, following the field order.
   */
  override fun toString(): String = StringBuilder(toStringPrefix).append(__typename).append(separatorOne).append(onNGPProgress_SlotConflictError).append(separatorTwo).append(onNGPProgress_DeleteSlotSuccess).append(separatorThree).append(onNGPProgress_ValidationError).append(')').toString()

  companion object {
    lateinit var nullMessage: String

    lateinit var separatorThree: String

    lateinit var toStringPrefix: String

    lateinit var separatorTwo: String

    lateinit var separatorOne: String

    fun initStrings(reset: Boolean) {
      if (reset) initStrings(false)
      nullMessage = UserSummary.decodeString("")
      separatorThree = UserSummary.decodeString("")
      toStringPrefix = UserSummary.decodeString("")
      separatorTwo = UserSummary.decodeString("")
      separatorOne = UserSummary.decodeString("")
    }
    init {
      initStrings(false)
    }
  }
}
