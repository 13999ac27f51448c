/*
 * Holds a type name plus three optional outcome objects: slot conflict, save success and
 * validation error. Equality and hashing walk all four fields in declaration order, and toString
 * lists them with a label before each outcome.
 */
package app.graphql2

class NgpProgressResult(
	val typename: String,
	val slotConflictError: SnapshotHolder?,
	val saveSlotSuccess: SlotHolder?,
	val validationError: DescriptionWrapper?,
) {
	/**
	 * Fields are compared in declaration order, and the first mismatch returns false; nullable
	 * outcomes match when both sides are null.
	 */
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is NgpProgressResult) return false
		other as NgpProgressResult

		if(typename != other.typename) return false
		if(slotConflictError != other.slotConflictError) return false
		if(saveSlotSuccess != other.saveSlotSuccess) return false
		if(validationError != other.validationError) return false

		return true
	}

	override fun hashCode(): Int {
		var result = typename.hashCode()
		// Each absent outcome adds 0 before the next multiply, so which of the three is null can
		// still change the hash.
		result = 31 * result + (slotConflictError?.hashCode() ?: 0)
		result = 31 * result + (saveSlotSuccess?.hashCode() ?: 0)
		result = 31 * result + (validationError?.hashCode() ?: 0)

		return result
	}

	override fun toString(): String = StringBuilder(openPrefix).append(typename).append(slotConflictLabel)
		.append(slotConflictError).append(saveSlotLabel).append(saveSlotSuccess).append(validationLabel)
		.append(validationError).append(')').toString()

	companion object {
		lateinit var openPrefix: String
		lateinit var typenameNullMessage: String
		lateinit var slotConflictLabel: String
		lateinit var saveSlotLabel: String
		lateinit var validationLabel: String

		init {
			initStrings(false)
		}

		fun initStrings(overrideInit: Boolean) {
			if(overrideInit) {
				initStrings(false)
			}

			saveSlotLabel = UserSummary.decodeString("")
			typenameNullMessage = UserSummary.decodeString("")
			openPrefix = UserSummary.decodeString("")
			validationLabel = UserSummary.decodeString("")
			slotConflictLabel = UserSummary.decodeString("")
		}
	}
}
