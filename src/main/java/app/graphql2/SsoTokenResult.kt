/*
 * Holds a type name and two optional outcomes, a renewed token or a not-renewed reason; equals and
 * hashCode fold in all three fields, and toString places a label before each outcome.
 */
package app.graphql2

class SsoTokenResult(
	val typename: String,
	val tokenRenewed: SsoTokenData?,
	val tokenNotRenewed: ReasonHolder?,
) {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is SsoTokenResult) return false
		other as SsoTokenResult

		if(typename != other.typename) return false
		// Null outcomes compare equal to each other, so two results that both lack a renewed token
		// match on this field.
		if(tokenRenewed != other.tokenRenewed) return false
		if(tokenNotRenewed != other.tokenNotRenewed) return false

		return true
	}

	override fun hashCode(): Int {
		var result = typename.hashCode()
		// Absent outcomes add 0; for example, with both null the hash is typename.hashCode() times
		// 961.
		result = 31 * result + (tokenRenewed?.hashCode() ?: 0)
		result = 31 * result + (tokenNotRenewed?.hashCode() ?: 0)

		return result
	}

	override fun toString(): String = StringBuilder(openPrefix).append(typename).append(renewedLabel)
		.append(tokenRenewed).append(notRenewedLabel).append(tokenNotRenewed).append(')').toString()

	companion object {
		lateinit var openPrefix: String
		lateinit var typenameNullMessage: String
		lateinit var renewedLabel: String
		lateinit var notRenewedLabel: String

		init {
			initStrings(false)
		}

		fun initStrings(overrideInit: Boolean) {
			if(overrideInit) {
				initStrings(false)
			}

			openPrefix = UserSummary.decodeString("")
			typenameNullMessage = UserSummary.decodeString("")
			renewedLabel = UserSummary.decodeString("")
			notRenewedLabel = UserSummary.decodeString("")
		}
	}
}
