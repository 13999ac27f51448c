/*
 * Carries a type name, a user id and an optional StringValue description, and compares and prints
 * instances by all three. The hash passes the user id step to StringHashCodec, and the labels come
 * from companion strings set at class load.
 */
package app.graphql2

import app.format.StringHashCodec

class UserDescriptionData(
  val typename: String,
  val userId: String,
  val localizedDescription: StringValue?
) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    else if (other !is UserDescriptionData) return false

    if (typename != other.typename) return false

    if (userId != other.userId) return false

    if (localizedDescription != other.localizedDescription) return false

    return true
  }

  /**
   * Passes userId, the typename hash times 31, and 31 to StringHashCodec.hashCombine, then adds
   * the description's hash, or 0 when the description is null, to the result.
   */
  public override fun hashCode(): Int =
      StringHashCodec.hashCombine(userId, typename.hashCode() * 31, 31) +
      (localizedDescription?.hashCode() ?: 0)

  public override fun toString(): String = prefix + typename + separatorA + userId + separatorB +
      localizedDescription + ')'

  companion object {
    private lateinit var prefix: String

    private lateinit var separatorA: String

    private lateinit var separatorB: String

    init {
      initStrings(initial = false)
    }

    private fun initStrings(initial: Boolean): Unit {
      if (initial) {
        initStrings(initial = false)
      }
      prefix = UserSummary.decodeString("")
      separatorA = UserSummary.decodeString("")
      separatorB = UserSummary.decodeString("")
    }
  }
}
