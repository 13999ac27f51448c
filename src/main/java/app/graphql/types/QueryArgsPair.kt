/*
 * Wraps two Optional query arguments as a value object with field-wise equality and hashing. Its
 * text form is built from lateinit companion strings, which the companion's init block assigns
 * before any instance method can read them.
 */
package app.graphql.types

import text.ToStringHelper
import com.apollographql.apollo3.api.Optional

class QueryArgsPair(
  nameArg: Optional.Present<String?>,
  pageArg: Optional.Present<Int?>,
) {
  @JvmField
  val nameArg: Optional<String?> = nameArg

  @JvmField
  val pageArg: Optional<Int?> = pageArg

  override fun hashCode(): Int {
    // The hash is nameArg's hash times 31 plus pageArg's hash, so hashes 2 and 5 give 67; Int
    // overflow wraps around.
    val __result = nameArg.hashCode() * 31
    return pageArg.hashCode() + __result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as QueryArgsPair
    if (nameArg != other.nameArg) return false
    if (pageArg != other.pageArg) return false
    return true
  }

  /**
   * Writes argPrefix, nameArg and argSuffix, then passes pageArg and ')' to
   * ToStringHelper.appendAndClose for the final part.
   */
  override fun toString(): String = ToStringHelper.appendAndClose(
      StringBuilder(argPrefix).append(nameArg).append(argSuffix),
      pageArg, ')')

  companion object {
    lateinit var argNameB: String

    lateinit var argPrefix: String

    lateinit var argSuffix: String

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
      argNameB = StringDecoder.decode("")
      argPrefix = StringDecoder.decode("")
      argSuffix = StringDecoder.decode("")
      argNameA = StringDecoder.decode("")
    }
  }
}
