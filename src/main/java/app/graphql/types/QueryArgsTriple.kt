/*
 * Wraps three Optional query arguments as a value object. equals compares them in order and
 * hashCode mixes them with a factor of 31. toString joins them with lateinit companion strings,
 * which the companion's init block fills when the class loads.
 */
package app.graphql.types

import text.ToStringHelper
import com.apollographql.apollo3.api.Optional

/**
 * The parameters accept only Optional.Present, while the stored fields are typed as the wider
 * Optional.
 */
class QueryArgsTriple(
  nameArg: Optional.Present<String?>,
  pageArg: Optional.Present<Int?>,
  filterArg: Optional.Present<String?>,
) {
  @JvmField
  val nameArg: Optional<String?> = nameArg

  @JvmField
  val pageArg: Optional<Int?> = pageArg

  @JvmField
  val filterArg: Optional<String?> = filterArg

  override fun hashCode(): Int {
    // Starts with nameArg's hash times 31 and folds pageArg in through HashHelper.accumulate.
    // filterArg's hash is added last with no further multiply.
    var __result = nameArg.hashCode() * 31
    __result = HashHelper.accumulate(pageArg, __result, 31)
    return filterArg.hashCode() + __result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as QueryArgsTriple
    if (nameArg != other.nameArg) return false
    if (pageArg != other.pageArg) return false
    if (filterArg != other.filterArg) return false
    return true
  }

  /**
   * Writes argPrefix, nameArg, argNameD, pageArg and argSuffix in that order; filterArg and ')' go
   * to appendAndClose.
   */
  override fun toString(): String = ToStringHelper.appendAndClose(
      StringBuilder(argPrefix).append(nameArg).append(argNameD).append(pageArg).append(argSuffix),
      filterArg, ')')

  companion object {
    lateinit var argNameC: String

    lateinit var argNameB: String

    lateinit var argNameD: String

    lateinit var argNameA: String

    lateinit var argPrefix: String

    lateinit var argSuffix: String

    init {
      initStrings(false)
    }

    // Decodes the string constants of this class.
    @JvmStatic
    fun initStrings(z: Boolean) {
      if (z) {
        initStrings(false)
      }
      argNameC = StringDecoder.decode("")
      argNameB = StringDecoder.decode("")
      argNameD = StringDecoder.decode("")
      argNameA = StringDecoder.decode("")
      argPrefix = StringDecoder.decode("")
      argSuffix = StringDecoder.decode("")
    }
  }
}
