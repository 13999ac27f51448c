/*
 * Models a result that carries a __typename plus two nullable branches, a success payload and an
 * error payload, which are compared, hashed and printed field by field. toString joins a decoded
 * prefix, the type name, a label, the success value, another label, the error value and a closing
 * parenthesis, and StringBuilder.append writes a null branch as the text null. The decoded labels
 * live in companion lateinit fields that initStrings fills when the companion loads.
 */
package app.graphql2

class AuthorizationData2(
  val __typename: String,
  val onNGPVendPlayerAuthorizationCodeSuccess: VerificationCodeData?,
  val onNGPVendPlayerAuthorizationCodeError: DescriptionHolder?
) {
  companion object {
    @JvmField
    var hashSalt: Int = 6111

    lateinit var typenameMessage: String

    lateinit var errorLabel: String

    lateinit var successLabel: String

    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      // With true the assignment pass runs twice, once through the recursive call and once below;
      // with false it runs once.
      if (reinit) {
        initStrings(false)
      }
      typenameMessage = UserSummary.decodeString("")
      errorLabel = UserSummary.decodeString("")
      successLabel = UserSummary.decodeString("")
      toStringPrefix = UserSummary.decodeString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthorizationData2) return false

    if (__typename != other.__typename) return false
    if (onNGPVendPlayerAuthorizationCodeSuccess != other.onNGPVendPlayerAuthorizationCodeSuccess) return false
    return onNGPVendPlayerAuthorizationCodeError == other.onNGPVendPlayerAuthorizationCodeError
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    if (onNGPVendPlayerAuthorizationCodeSuccess == null) {
      // Entered only when hashSalt is at most 6110; it starts at 6111.
      if (hashSalt <= 6110) {
        spin@ while (true) {
          val current = hashSalt
          when (current + 26) {
            36 -> hashSalt = current % 123
            64 -> {
              hashSalt = current * 114 xor 0xc88
              break@spin
            }
            124 -> hashSalt = current * 111
            141 -> {}
            else -> continue@spin
          }
          while (true) {
            hashSalt += current
          }
        }
      }
    }
    // Null branches add 0, so with both null the hash is 961 times the __typename hash, since 31 *
    // (31 * h + 0) + 0 = 961h.
    result = 31 * result + (onNGPVendPlayerAuthorizationCodeSuccess?.hashCode() ?: 0)
    result = 31 * result + (onNGPVendPlayerAuthorizationCodeError?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(__typename).append(successLabel)
    .append(onNGPVendPlayerAuthorizationCodeSuccess).append(errorLabel)
    .append(onNGPVendPlayerAuthorizationCodeError).append(')').toString()
}
