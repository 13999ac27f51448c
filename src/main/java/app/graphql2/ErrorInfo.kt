/*
 * Value object for a type name and a message, both non-null; equals and hashCode cover both
 * fields, and toString hands the built prefix and type name to ToStringHelper, which appends the
 * message and closes with ')'.
 */
package app.graphql2

import text.ToStringHelper

class ErrorInfo(
	val typename: String,
	val message: String,
) {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is ErrorInfo) return false
		other as ErrorInfo

		if(typename != other.typename) return false
		if(message != other.message) return false

		return true
	}

	override fun hashCode(): Int {
		var result = typename.hashCode()
		result = 31 * result + message.hashCode()

		return result
	}

	override fun toString(): String = ToStringHelper.appendAndClose(
		StringBuilder(openPrefix).append(typename).append(fieldSeparator),
		message,
		')'
	).toString()

	companion object {
		lateinit var openPrefix: String
		lateinit var fieldSeparator: String
		lateinit var typenameNullMessage: String
		lateinit var messageNullMessage: String

		init {
			initStrings(false)
		}

		// The companion init runs this at class load, so the lateinit labels are set before any
		// instance's toString reads them.
		fun initStrings(overrideInit: Boolean) {
			if(overrideInit) {
				initStrings(false)
			}

			fieldSeparator = UserSummary.decodeString("")
			typenameNullMessage = UserSummary.decodeString("")
			messageNullMessage = UserSummary.decodeString("")
			openPrefix = UserSummary.decodeString("")
		}
	}
}
