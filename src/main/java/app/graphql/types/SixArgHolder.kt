/*
 * Holds six Optional arguments of any element type as a value object. equals checks all six in
 * declaration order, hashCode folds them together with a factor of 31, and toString interleaves
 * them with five separator strings. The separators and the prefix are lateinit companion fields
 * that the companion's init block assigns through StringDecoder, so they are set before any
 * instance method reads them.
 */
package app.graphql.types

import text.ToStringHelper
import com.apollographql.apollo3.api.Optional

/**
 * Unlike the holders with Present-only parameters, these parameters take any Optional and are
 * stored directly as public JVM fields.
 */
class SixArgHolder(
  @JvmField val firstArg: Optional<*>,
  @JvmField val secondArg: Optional<*>,
  @JvmField val thirdArg: Optional<*>,
  @JvmField val fourthArg: Optional<*>,
  @JvmField val fifthArg: Optional<*>,
  @JvmField val sixthArg: Optional<*>,
) {
  override fun hashCode(): Int {
    // Takes firstArg's hash times 31, folds in the middle four arguments via
    // HashHelper.accumulate, and adds sixthArg's hash last without a multiply.
    var __result = firstArg.hashCode() * 31
    __result = HashHelper.accumulate(secondArg, __result, 31)
    __result = HashHelper.accumulate(thirdArg, __result, 31)
    __result = HashHelper.accumulate(fourthArg, __result, 31)
    __result = HashHelper.accumulate(fifthArg, __result, 31)
    return sixthArg.hashCode() + __result
  }

  override fun equals(other: Any?): Boolean {
    // Checks identity first, then requires the exact same class before comparing the six fields in
    // order; it stops at the first field that differs.
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as SixArgHolder
    if (firstArg != other.firstArg) return false
    if (secondArg != other.secondArg) return false
    if (thirdArg != other.thirdArg) return false
    if (fourthArg != other.fourthArg) return false
    if (fifthArg != other.fifthArg) return false
    if (sixthArg != other.sixthArg) return false
    return true
  }

  /**
   * separatorA through separatorE fall between consecutive arguments, after argPrefix opens the
   * text; sixthArg and ')' go to appendAndClose.
   */
  override fun toString(): String = ToStringHelper.appendAndClose(
      StringBuilder(argPrefix).append(firstArg).append(separatorA).append(secondArg).append(separatorB)
          .append(thirdArg).append(separatorC).append(fourthArg).append(separatorD).append(fifthArg)
          .append(separatorE), sixthArg, ')')

  companion object {
    lateinit var argNameB: String

    lateinit var argNameC: String

    lateinit var argNameE: String

    lateinit var argNameF: String

    lateinit var separatorB: String

    lateinit var argNameD: String

    lateinit var argPrefix: String

    lateinit var separatorC: String

    lateinit var separatorD: String

    lateinit var separatorA: String

    lateinit var argNameA: String

    lateinit var separatorE: String

    init {
      // Runs when the companion loads; reading any lateinit field before this point would throw
      // UninitializedPropertyAccessException.
      initStrings(false)
    }

    // Decodes the string constants of this class.
    @JvmStatic
    fun initStrings(z: Boolean) {
      if (z) {
        initStrings(false)
      }
      argNameB = StringDecoder.decode("")
      argNameC = StringDecoder.decode("")
      argNameE = StringDecoder.decode("")
      argNameF = StringDecoder.decode("")
      separatorB = StringDecoder.decode("")
      argNameD = StringDecoder.decode("")
      argPrefix = StringDecoder.decode("")
      separatorC = StringDecoder.decode("")
      separatorD = StringDecoder.decode("")
      separatorA = StringDecoder.decode("")
      argNameA = StringDecoder.decode("")
      separatorE = StringDecoder.decode("")
    }
  }
}
