/*
 * Holds a typename with two optional parts, HandleConstraints and FailureReason, and gives value
 * equality, hashing and a text form over all three. Either part may be null; two nulls compare
 * equal, and a null part adds 0 to the hash. The companion fills the toString prefix and
 * separators once, when it is first used.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class FeatureConfigFragment(
  val __typename: String,
  val onUPIHandleConfiguration: HandleConstraints?,
  val onFeatureConfigurationUnavailable: FailureReason?
) {
  companion object {
    lateinit var toStringPrefix: String

    lateinit var toStringSeparator: String

    lateinit var toStringSeparator2: String

    lateinit var typenameParamName: String

    init {
      initStrings(false)
    }

    // Loads the decoded strings used by this class.
    fun initStrings(unit: Boolean) {
      if (unit) initStrings(false)
      toStringPrefix = IdAdapter.decryptString("")
      toStringSeparator = IdAdapter.decryptString("")
      toStringSeparator2 = IdAdapter.decryptString("")
      typenameParamName = IdAdapter.decryptString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeatureConfigFragment) return false
    if (__typename != other.__typename) return false
    if (onUPIHandleConfiguration != other.onUPIHandleConfiguration) return false
    if (onFeatureConfigurationUnavailable != other.onFeatureConfigurationUnavailable) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Example: with both parts null the result is 31 * 31 * __typename.hashCode(), that is 961
    // times it, with Int overflow wrapping.
    result = 31 * result + (onUPIHandleConfiguration?.hashCode() ?: 0)
    result = 31 * result + (onFeatureConfigurationUnavailable?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "$toStringPrefix$__typename$toStringSeparator$onUPIHandleConfiguration$toStringSeparator2$onFeatureConfigurationUnavailable)"
}
