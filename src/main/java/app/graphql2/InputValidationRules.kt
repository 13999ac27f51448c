/*
 * Carries optional length bounds and a pattern string as a value object. Equality and hash cover
 * all three fields in order, and toString interleaves them with labels held in the companion,
 * which decodes them through UserSummary.decodeString at class load.
 */
package app.graphql2

class InputValidationRules(
  val minLength: Int?,
  val maxLength: Int?,
  val validationPattern: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is InputValidationRules) {
      return false
    }
    if (minLength != other.minLength) {
      return false
    }
    if (maxLength != other.maxLength) {
      return false
    }
    if (validationPattern != other.validationPattern) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Null fields hash to 0; for minLength 3 with the other two null the result is (31*3+0)*31+0 =
    // 2883.
    var result = minLength.hashCode()
    result = 31 * result + maxLength.hashCode()
    result = 31 * result + validationPattern.hashCode()
    return result
  }

  override fun toString(): String = toStringHead + this.minLength + toStringFirstSeparator + this.maxLength + toStringSecondSeparator + this.validationPattern + ")"

  companion object {
    lateinit var toStringHead: String

    lateinit var toStringSecondSeparator: String

    lateinit var toStringFirstSeparator: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      // With reinit true, the nested call assigns all three labels and they are then assigned
      // again here.
      toStringHead = UserSummary.decodeString("")
      toStringSecondSeparator = UserSummary.decodeString("")
      toStringFirstSeparator = UserSummary.decodeString("")
    }
  }
}
