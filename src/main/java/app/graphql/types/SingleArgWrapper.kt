/*
 * Wraps one Optional query argument with equality, hashing and a prefixed text form; the prefix is
 * a companion string assigned when the class loads.
 */
package app.graphql.types

import text.ToStringHelper
import com.apollographql.apollo3.api.Optional

class SingleArgWrapper(
  nameArg: Optional.Present<String?>,
) {
  @JvmField
  val nameArg: Optional<String?> = nameArg

  override fun hashCode(): Int {
    // Reuses nameArg's hash unchanged, so two wrappers with equal arguments always hash alike.
    return nameArg.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as SingleArgWrapper
    if (nameArg != other.nameArg) return false
    return true
  }

  /**
   * Only argPrefix is written directly; nameArg and ')' are handed to appendAndClose.
   */
  override fun toString(): String = ToStringHelper.appendAndClose(
      StringBuilder(argPrefix),
      nameArg, ')')

  companion object {
    lateinit var argPrefix: String

    lateinit var argNameA: String

    init {
      initStrings(false)
    }

    // Decodes the string constants of this class.
    @JvmStatic
    fun initStrings(z: Boolean) {
      if (z) {
        initStrings(false)
      }
      argNameA = StringDecoder.decode("")
      argPrefix = StringDecoder.decode("")
    }
  }
}
