/*
 * Carries twenty-four Apollo Optional arguments, each Absent unless passed, and gives them
 * value-based equality, hashing and a readable form. equals and hashCode walk arg0 through arg23
 * in the same order, so equal instances get equal hashes as long as each Optional's own equals and
 * hashCode agree. toString places each field after a string held in the companion object, then
 * closes with ')'. Those strings are lateinit vars filled by initLabels, which the companion's
 * init block calls, so they are set before toString can read them.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

/**
 * Every parameter defaults to Optional.Absent, so callers name only the arguments they set, and
 * any argument left out holds the same Absent value in every instance.
 */
class OptionalQueryInput(
    val arg0: Optional<*> = Optional.Absent,
    val arg1: Optional<*> = Optional.Absent,
    val arg2: Optional<*> = Optional.Absent,
    val arg3: Optional<*> = Optional.Absent,
    val arg4: Optional<*> = Optional.Absent,
    val arg5: Optional<*> = Optional.Absent,
    val arg6: Optional<*> = Optional.Absent,
    val arg7: Optional<*> = Optional.Absent,
    val arg8: Optional<*> = Optional.Absent,
    val arg9: Optional<*> = Optional.Absent,
    val arg10: Optional<*> = Optional.Absent,
    val arg11: Optional<*> = Optional.Absent,
    val arg12: Optional<*> = Optional.Absent,
    val arg13: Optional<*> = Optional.Absent,
    val arg14: Optional<*> = Optional.Absent,
    val arg15: Optional<*> = Optional.Absent,
    val arg16: Optional<*> = Optional.Absent,
    val arg17: Optional<*> = Optional.Absent,
    val arg18: Optional<*> = Optional.Absent,
    val arg19: Optional<*> = Optional.Absent,
    val arg20: Optional<*> = Optional.Absent,
    val arg21: Optional<*> = Optional.Absent,
    val arg22: Optional<*> = Optional.Absent,
    val arg23: Optional<*> = Optional.Absent
) {
  /**
   * Compares fields from arg0 to arg23 and returns false at the first mismatch, using each
   * Optional's own equals; null and other types are rejected before any field is read.
   */
  override fun equals(other: Any?): Boolean {
    // Identity shortcut, so an instance equals itself without touching the 24 fields.
    if (this === other) return true
    if (other !is OptionalQueryInput) return false
    if (this.arg0 != other.arg0) return false
    if (this.arg1 != other.arg1) return false
    if (this.arg2 != other.arg2) return false
    if (this.arg3 != other.arg3) return false
    if (this.arg4 != other.arg4) return false
    if (this.arg5 != other.arg5) return false
    if (this.arg6 != other.arg6) return false
    if (this.arg7 != other.arg7) return false
    if (this.arg8 != other.arg8) return false
    if (this.arg9 != other.arg9) return false
    if (this.arg10 != other.arg10) return false
    if (this.arg11 != other.arg11) return false
    if (this.arg12 != other.arg12) return false
    if (this.arg13 != other.arg13) return false
    if (this.arg14 != other.arg14) return false
    if (this.arg15 != other.arg15) return false
    if (this.arg16 != other.arg16) return false
    if (this.arg17 != other.arg17) return false
    if (this.arg18 != other.arg18) return false
    if (this.arg19 != other.arg19) return false
    if (this.arg20 != other.arg20) return false
    if (this.arg21 != other.arg21) return false
    if (this.arg22 != other.arg22) return false
    if (this.arg23 != other.arg23) return false
    return true
  }

  /**
   * Folds the fields with multiplier 31 in the same order as equals: with arg0 hashing to 1 and
   * arg1 to 2, the result is 1*31+2 = 33 after the second step, and each later field multiplies it
   * by 31 again. Int overflow wraps silently and does not affect agreement with equals.
   */
  override fun hashCode(): Int {
    // The fold starts from arg0's hash with no extra seed, so arg0 ends up weighted by 31 to the
    // 23rd power, modulo 2^32.
    var result = arg0.hashCode()
    result = result * 31 + arg1.hashCode()
    result = result * 31 + arg2.hashCode()
    result = result * 31 + arg3.hashCode()
    result = result * 31 + arg4.hashCode()
    result = result * 31 + arg5.hashCode()
    result = result * 31 + arg6.hashCode()
    result = result * 31 + arg7.hashCode()
    result = result * 31 + arg8.hashCode()
    result = result * 31 + arg9.hashCode()
    result = result * 31 + arg10.hashCode()
    result = result * 31 + arg11.hashCode()
    result = result * 31 + arg12.hashCode()
    result = result * 31 + arg13.hashCode()
    result = result * 31 + arg14.hashCode()
    result = result * 31 + arg15.hashCode()
    result = result * 31 + arg16.hashCode()
    result = result * 31 + arg17.hashCode()
    result = result * 31 + arg18.hashCode()
    result = result * 31 + arg19.hashCode()
    result = result * 31 + arg20.hashCode()
    result = result * 31 + arg21.hashCode()
    result = result * 31 + arg22.hashCode()
    result = result * 31 + arg23.hashCode()
    return result
  }

  /**
   * Writes labelN then argN for N from 0 to 23 in index order, printing each field through its own
   * toString, and ends with ')'. The labels come from the companion, whose init block has run
   * initLabels before any label can be read.
   */
  override fun toString(): String {
    return StringBuilder(arg0Label).append(arg0).append(arg1Label).append(arg1).append(arg2Label).append(arg2).append(arg3Label).append(arg3).append(arg4Label).append(arg4).append(arg5Label).append(arg5).append(arg6Label).append(arg6).append(arg7Label).append(arg7).append(arg8Label).append(arg8).append(arg9Label).append(arg9).append(arg10Label).append(arg10).append(arg11Label).append(arg11).append(arg12Label).append(arg12).append(arg13Label).append(arg13).append(arg14Label).append(arg14).append(arg15Label).append(arg15).append(arg16Label).append(arg16).append(arg17Label).append(arg17).append(arg18Label).append(arg18).append(arg19Label).append(arg19).append(arg20Label).append(arg20).append(arg21Label).append(arg21).append(arg22Label).append(arg22).append(arg23Label).append(arg23).append(')').toString()
  }

  /**
   * Holds the strings toString uses, plus their ParamName counterparts, as lateinit vars. The
   * declaration order is irregular, but initLabels assigns all of them in one pass, so the order
   * here carries no meaning.
   */
  companion object {
    /**
     * Each argNLabel is written just before argN in toString; reading one that was never assigned
     * would throw, because lateinit has no default.
     */
    lateinit var arg3Label: String

    /**
     * The argNParamName fields are public vars like the labels, so other code can overwrite them,
     * and a later initLabels call resets them.
     */
    lateinit var arg22ParamName: String

    lateinit var arg4Label: String

    lateinit var arg11Label: String

    lateinit var arg17Label: String

    lateinit var arg3ParamName: String

    lateinit var arg7Label: String

    lateinit var arg21Label: String

    lateinit var arg2ParamName: String

    lateinit var arg0Label: String

    lateinit var arg10Label: String

    lateinit var arg12Label: String

    lateinit var arg18Label: String

    lateinit var arg23Label: String

    lateinit var arg1ParamName: String

    lateinit var arg4ParamName: String

    lateinit var arg5ParamName: String

    lateinit var arg23ParamName: String

    lateinit var arg8Label: String

    lateinit var arg21ParamName: String

    lateinit var arg0ParamName: String

    lateinit var arg16Label: String

    lateinit var arg9ParamName: String

    lateinit var arg22Label: String

    lateinit var arg15Label: String

    lateinit var arg6Label: String

    lateinit var arg14ParamName: String

    lateinit var arg16ParamName: String

    lateinit var arg17ParamName: String

    lateinit var arg19Label: String

    lateinit var arg7ParamName: String

    lateinit var arg20ParamName: String

    lateinit var arg1Label: String

    lateinit var arg2Label: String

    lateinit var arg13ParamName: String

    lateinit var arg15ParamName: String

    lateinit var arg5Label: String

    lateinit var arg20Label: String

    lateinit var arg14Label: String

    lateinit var arg10ParamName: String

    lateinit var arg13Label: String

    lateinit var arg8ParamName: String

    lateinit var arg9Label: String

    lateinit var arg6ParamName: String

    lateinit var arg11ParamName: String

    lateinit var arg12ParamName: String

    lateinit var arg19ParamName: String

    lateinit var arg18ParamName: String

    /**
     * Runs on companion initialization and assigns every lateinit before any label can be read.
     */
    init {
      initLabels(false)
    }

    /**
     * Decodes the label strings; with [reload] set they are decoded twice.
     */
    @JvmStatic
    fun initLabels(reload: Boolean) {
      // The nested call passes false, so it assigns once and returns; recursion never goes deeper
      // than one level.
      if (reload) {
        initLabels(false)
      }
      // Assignments follow the declaration order above, not argument index; a field left out of
      // this list would stay unset and make toString throw.
      arg3Label = StringDecoder.decode("")
      arg22ParamName = StringDecoder.decode("")
      arg4Label = StringDecoder.decode("")
      arg11Label = StringDecoder.decode("")
      arg17Label = StringDecoder.decode("")
      arg3ParamName = StringDecoder.decode("")
      arg7Label = StringDecoder.decode("")
      arg21Label = StringDecoder.decode("")
      arg2ParamName = StringDecoder.decode("")
      arg0Label = StringDecoder.decode("")
      arg10Label = StringDecoder.decode("")
      arg12Label = StringDecoder.decode("")
      arg18Label = StringDecoder.decode("")
      arg23Label = StringDecoder.decode("")
      arg1ParamName = StringDecoder.decode("")
      arg4ParamName = StringDecoder.decode("")
      arg5ParamName = StringDecoder.decode("")
      arg23ParamName = StringDecoder.decode("")
      arg8Label = StringDecoder.decode("")
      arg21ParamName = StringDecoder.decode("")
      arg0ParamName = StringDecoder.decode("")
      arg16Label = StringDecoder.decode("")
      arg9ParamName = StringDecoder.decode("")
      arg22Label = StringDecoder.decode("")
      arg15Label = StringDecoder.decode("")
      arg6Label = StringDecoder.decode("")
      arg14ParamName = StringDecoder.decode("")
      arg16ParamName = StringDecoder.decode("")
      arg17ParamName = StringDecoder.decode("")
      arg19Label = StringDecoder.decode("")
      arg7ParamName = StringDecoder.decode("")
      arg20ParamName = StringDecoder.decode("")
      arg1Label = StringDecoder.decode("")
      arg2Label = StringDecoder.decode("")
      arg13ParamName = StringDecoder.decode("")
      arg15ParamName = StringDecoder.decode("")
      arg5Label = StringDecoder.decode("")
      arg20Label = StringDecoder.decode("")
      arg14Label = StringDecoder.decode("")
      arg10ParamName = StringDecoder.decode("")
      arg13Label = StringDecoder.decode("")
      arg8ParamName = StringDecoder.decode("")
      arg9Label = StringDecoder.decode("")
      arg6ParamName = StringDecoder.decode("")
      arg11ParamName = StringDecoder.decode("")
      arg12ParamName = StringDecoder.decode("")
      arg19ParamName = StringDecoder.decode("")
      // Only after this last of the 48 assignments are all companion strings set; a throw from
      // StringDecoder partway through leaves the later fields unset.
      arg18ParamName = StringDecoder.decode("")
    }
  }
}
