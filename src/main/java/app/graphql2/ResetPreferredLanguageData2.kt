/*
 * Holds a type name with an optional PreferredLanguage success and an optional TextValue error,
 * which may both be null. It gives them value equality, a hash folded with 31 and a labelled text
 * form.
 */
package app.graphql2

class ResetPreferredLanguageData2(
  val typename: String,
  val success: PreferredLanguage?,
  val error: TextValue?
) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    else if (other !is ResetPreferredLanguageData2) return false

    if (typename != other.typename) return false

    if (success != other.success) return false

    if (error != other.error) return false

    return true
  }

  public override fun hashCode(): Int = (typename.hashCode() * 31 + (success?.hashCode() ?: 0)) * 31 +
      (error?.hashCode() ?: 0)

  /**
   * The labels are printed in the order middle, suffix, prefix, whatever their names suggest, so
   * renaming or reordering the companion fields changes the printed text.
   */
  public override fun toString(): String = middle + typename + suffix + success + prefix + error + ')'

  companion object {
    private lateinit var prefix: String

    private lateinit var middle: String

    private lateinit var suffix: String

    init {
      initStrings(initial = false)
    }

    private fun initStrings(initial: Boolean): Unit {
      if (initial) {
        initStrings(initial = false)
      }
      prefix = UserSummary.decodeString("")
      middle = UserSummary.decodeString("")
      suffix = UserSummary.decodeString("")
    }
  }
}
