/*
 * Pairs an id string with an optional TypenameHandle as a value object that is compared, hashed
 * and printed by both fields, using labels the companion decodes once at class load.
 */
package app.graphql2

class PublicIdentityWrapper(
  val id: String,
  val publicIdentity: TypenameHandle?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PublicIdentityWrapper) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (publicIdentity != other.publicIdentity) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // A missing identity adds 0, leaving the hash as 31 times the id hash.
    result = 31 * result + publicIdentity.hashCode()
    return result
  }

  override fun toString(): String = toStringHead + this.id + toStringMiddle + this.publicIdentity + ")"

  companion object {
    lateinit var toStringHead: String

    lateinit var toStringMiddle: String

    lateinit var checkNameMessage: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      // With reinit true, the nested call assigns the three labels first and they are then
      // assigned again below.
      if (reinit) {
        initStrings(false)
      }
      toStringHead = UserSummary.decodeString("")
      checkNameMessage = UserSummary.decodeString("")
      toStringMiddle = UserSummary.decodeString("")
    }
  }
}
