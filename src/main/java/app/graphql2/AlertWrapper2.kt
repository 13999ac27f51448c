/*
 * Value object pairing a type name with an optional alert; equality and hash use both fields, and
 * toString joins them with labels the companion sets when the class loads.
 */
package app.graphql2

class AlertWrapper2(
	val typename: String,
	val alert: AlertFragment?,
) {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is AlertWrapper2) return false
		other as AlertWrapper2

		if(typename != other.typename) return false
		if(alert != other.alert) return false

		return true
	}

	override fun hashCode(): Int {
		var result = typename.hashCode()
		// A null alert adds 0, so the hash then depends on the type name only.
		result = 31 * result + (alert?.hashCode() ?: 0)

		return result
	}

	override fun toString(): String = StringBuilder(openPrefix).append(typename).append(alertLabel)
		.append(alert).append(')').toString()

	companion object {
		lateinit var openPrefix: String
		lateinit var typenameNullMessage: String
		lateinit var alertLabel: String

		init {
			initStrings(false)
		}

		fun initStrings(overrideInit: Boolean) {
			if(overrideInit) {
				initStrings(false)
			}

			typenameNullMessage = UserSummary.decodeString("")
			openPrefix = UserSummary.decodeString("")
			alertLabel = UserSummary.decodeString("")
		}
	}
}
