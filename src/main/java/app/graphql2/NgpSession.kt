/*
 * Groups an access token holder, a profile ClientId and an optional authenticated-user IdHolder
 * into one value with field-wise equals and hashCode. toString wraps the three fields in
 * companion-held strings that are set when the class initializes.
 */
package app.graphql2

class NgpSession(
  val accessToken: TokenHolder,
  val ngpProfile: ClientId,
  val ngpAuthenticatedUser: IdHolder?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpSession) return false

    if (this.accessToken != other.accessToken) return false
    if (this.ngpProfile != other.ngpProfile) return false
    if (this.ngpAuthenticatedUser != other.ngpAuthenticatedUser) return false

    return true
  }

  override fun hashCode(): Int {
    var result = accessToken.hashCode()
    result = 31 * result + ngpProfile.hashCode()
    // A null authenticated user hashes as 0.
    result = 31 * result + ngpAuthenticatedUser.hashCode()
    return result
  }

  override fun toString(): String {
    return buildString {
      append(toStringHead)
      append(accessToken)
      // toStringTail is printed between the first and second fields and toStringMiddle between the
      // second and third, so these names do not match their positions.
      append(toStringTail)
      append(ngpProfile)
      append(toStringMiddle)
      append(ngpAuthenticatedUser)
      append(')')
    }
  }

  companion object {
    lateinit var accessTokenMessage: String
    lateinit var ngpProfileMessage: String
    lateinit var toStringHead: String
    lateinit var toStringMiddle: String
    lateinit var toStringTail: String
    init {
      initStrings()
    }

    // Decodes the strings used by the null checks and toString.
    fun initStrings(refresh: Boolean = false) {
      if (refresh) {
        initStrings(false)
      }

      accessTokenMessage = UserSummary.decodeString("")
      ngpProfileMessage = UserSummary.decodeString("")
      toStringHead = UserSummary.decodeString("")
      toStringMiddle = UserSummary.decodeString("")
      toStringTail = UserSummary.decodeString("")
    }
  }
}
