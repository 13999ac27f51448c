/*
 * Holds a typename plus four nullable values of types HandleHolder, AlertWrapper2, AlertWrapper
 * and AlertResult. Nothing in the class ties these slots together, so any combination of them may
 * be null. equals and hashCode treat each slot on its own, and toString lists them in a fixed
 * order.
 */
package app.graphql2

class UpiHandleResult(typename: String, setHandleSuccess: HandleHolder?, validationError: AlertWrapper2?, moderationError: AlertWrapper?, unavailableError: AlertResult?) {
	val moderationError: AlertWrapper?

	val setHandleSuccess: HandleHolder?

	val typename: String

	val unavailableError: AlertResult?

	val validationError: AlertWrapper2?

	init {
		// Each field is filled from the parameter of the same name, so the difference between this
		// order and the declaration order has no effect on the values.
		this.typename = typename
		this.setHandleSuccess = setHandleSuccess
		this.validationError = validationError
		this.moderationError = moderationError
		this.unavailableError = unavailableError
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UpiHandleResult) return false
		val that = other

		if (typename != that.typename) return false
		if (setHandleSuccess != that.setHandleSuccess) return false
		if (validationError != that.validationError) return false
		if (moderationError != that.moderationError) return false
		if (unavailableError != that.unavailableError) return false
		return true
	}

	override fun hashCode(): Int {
		// Each null slot adds 0 before the next multiply by 31. For example, a typename hashing to
		// 1 with all four slots null gives 1*31^4 = 923521.
		var result = typename.hashCode()
		result = 31 * result + (setHandleSuccess?.hashCode() ?: 0)
		result = 31 * result + (validationError?.hashCode() ?: 0)
		result = 31 * result + (moderationError?.hashCode() ?: 0)
		result = 31 * result + (unavailableError?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		var str: StringBuilder
		// Values appear as typename, setHandleSuccess, validationError, moderationError and
		// unavailableError, with one companion label between each pair. Null slots print as null.
		str = StringBuilder(labelPrefix)
		str.append(typename)
		str.append(labelSeparator)
		str.append(setHandleSuccess)
		str.append(labelSetHandle)
		str.append(validationError)
		str.append(labelValidation)
		str.append(moderationError)
		str.append(labelModeration)
		str.append(unavailableError)
		str.append(')')
		return str.toString()
	}

	companion object {
		lateinit var labelValidation: String
		lateinit var labelModeration: String
		lateinit var labelSetHandle: String
		lateinit var labelTypename: String
		lateinit var labelPrefix: String
		lateinit var labelSeparator: String

		@JvmStatic
		fun initStrings(reinit: Boolean) {
			if (reinit) initStrings(false)
			labelValidation = UserSummary.decodeString("")
			labelModeration = UserSummary.decodeString("")
			labelSetHandle = UserSummary.decodeString("")
			labelTypename = UserSummary.decodeString("")
			labelPrefix = UserSummary.decodeString("")
			labelSeparator = UserSummary.decodeString("")
		}
		init {
			initStrings(false)
		}
	}
}
