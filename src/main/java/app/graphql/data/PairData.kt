/*
 * Pairs a nullable first value with a non-null second value as a Fragment.Data result, with
 * equality, hashing and toString over both.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class PairData(
  val first: Any?,
  val second: Any
) : Fragment.Data {
  companion object {
    lateinit var checkParamName: String

    lateinit var toStringPrefix: String

    lateinit var toStringSeparator: String

    init {
      initStrings(false)
    }

    // Loads the decoded strings used by this class.
    fun initStrings(unit: Boolean) {
      if (unit) initStrings(false)
      checkParamName = IdAdapter.decryptString("")
      toStringPrefix = IdAdapter.decryptString("")
      toStringSeparator = IdAdapter.decryptString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PairData) return false
    if (first != other.first) return false
    if (second != other.second) return false
    return true
  }

  override fun hashCode(): Int {
    var result = first?.hashCode() ?: 0
    // Example: a null first gives 0 here, so the hash equals second.hashCode(); otherwise it is 31
    // * first.hashCode() + second.hashCode(), wrapping on overflow.
    result = 31 * result + second.hashCode()
    return result
  }

  override fun toString(): String = "$toStringPrefix$first$toStringSeparator$second)"
}
