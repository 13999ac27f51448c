/*
 * Holds a progress result as a type name plus two optional branches, a slot snapshot and a
 * validation error. toString joins the fields with companion label strings. equals and hashCode
 * use all three fields, and a null branch adds 0 to the hash.
 */
package app.graphql2

class NgpProgress(
  val __typename: String,
  val onNGPProgress_Slot: SlotSnapshotItem?,
  val onNGPProgress_ValidationError: DescriptionData?,
) {
  override fun toString(): String {
    // The text opens with typenameLabel, then __typename, suffixText, the slot, prefixText, the
    // validation error and ')'; moving a label changes the output.
    val sb = StringBuilder(typenameLabel)
    sb.append(__typename)
    sb.append(suffixText)
    sb.append(onNGPProgress_Slot)
    sb.append(prefixText)
    sb.append(onNGPProgress_ValidationError)
    sb.append(')')
    return sb.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgress) return false
    if (__typename != other.__typename) return false
    if (onNGPProgress_Slot != other.onNGPProgress_Slot) return false
    if (onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (__typename.hashCode())
    result = 31 * result + (onNGPProgress_Slot?.hashCode() ?: 0)
    result = 31 * result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
    return result
  }

  companion object {
    lateinit var prefixText: String

    lateinit var typenameLabel: String

    lateinit var slotLabel: String

    lateinit var suffixText: String

    /**
     * Fills the labels when the companion initializes; reading a lateinit label before initStrings
     * has run throws UninitializedPropertyAccessException.
     */
    init {
      initStrings()
    }

    @JvmStatic
    fun initStrings(resetting: Boolean = false) {
      if (resetting) initStrings(false)
      prefixText = UserSummary.decodeString("")
      typenameLabel = UserSummary.decodeString("")
      slotLabel = UserSummary.decodeString("")
      suffixText = UserSummary.decodeString("")
    }
  }
}
