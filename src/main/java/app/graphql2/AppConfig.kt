/*
 * Bundles optional client configuration flags and sub-configs, each of them nullable so an absent
 * value stays distinct from false. Equality and hashing cover all eight properties in declaration
 * order, and toString interleaves them with labels from the companion object.
 */
package app.graphql2

import app.graphql.types.EnumTypes
import app.graphql.types.NgpHomeExperience

public data class AppConfig(
    public val androidSdkConfig: SsoPolicy?,
    public val appQoeConfig: SamplingConfig?,
    public val ngpHomeExperience: NgpHomeExperience?,
    public val ngpPostLoginNavigation: EnumTypes?,
    public val isRemoteDebugLoggerEnabled: Boolean?,
    public val isPlayerAttributionEnabled: Boolean?,
    public val isLegacyGamerProfileIdSupported: Boolean?,
    public val isLegacyGamerAccessTokenSupported: Boolean?
) {

    /**
     * Compares property by property and returns at the first mismatch; two instances with every
     * property null are equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AppConfig) return false
      if (androidSdkConfig != other.androidSdkConfig) return false
      if (appQoeConfig != other.appQoeConfig) return false
      if (ngpHomeExperience != other.ngpHomeExperience) return false
      if (ngpPostLoginNavigation != other.ngpPostLoginNavigation) return false
      if (isRemoteDebugLoggerEnabled != other.isRemoteDebugLoggerEnabled) return false
      if (isPlayerAttributionEnabled != other.isPlayerAttributionEnabled) return false
      if (isLegacyGamerProfileIdSupported != other.isLegacyGamerProfileIdSupported) return false
      if (isLegacyGamerAccessTokenSupported != other.isLegacyGamerAccessTokenSupported) return false
      return true
    }

    public override fun hashCode(): Int {
      // Starts from the first property's hash, or 0 when it is null, then folds in each next
      // property as 31 times the running result plus its hash, so reordering these lines changes
      // the hash values.
      var result = androidSdkConfig?.hashCode() ?: 0
      result = 31 * result + (appQoeConfig?.hashCode() ?: 0)
      result = 31 * result + (ngpHomeExperience?.hashCode() ?: 0)
      result = 31 * result + (ngpPostLoginNavigation?.hashCode() ?: 0)
      // Nullable Boolean hashing yields 0 for null, 1231 for true and 1237 for false, keeping null
      // apart from both values.
      result = 31 * result + (isRemoteDebugLoggerEnabled?.hashCode() ?: 0)
      result = 31 * result + (isPlayerAttributionEnabled?.hashCode() ?: 0)
      result = 31 * result + (isLegacyGamerProfileIdSupported?.hashCode() ?: 0)
      result = 31 * result + (isLegacyGamerAccessTokenSupported?.hashCode() ?: 0)
      return result
    }

    /**
     * Each value is placed between labels in a fixed order and the string ends with a closing
     * parenthesis; the labels are read once, when the companion object initializes.
     */
    public override fun toString(): String =
        """$nameText$androidSdkConfig$androidSdkConfigText$appQoeConfig$appQoeConfigText$ngpHomeExperience$ngpHomeExperienceText$ngpPostLoginNavigation$separatorText$isRemoteDebugLoggerEnabled$prefixText$isPlayerAttributionEnabled$closingText$isLegacyGamerProfileIdSupported$ngpPostLoginNavigationText$isLegacyGamerAccessTokenSupported)"""

    public companion object {
        // Labels used by toString()
        private val prefixText: String = UserSummary.decodeString("")
        private val separatorText: String = UserSummary.decodeString("")
        private val nameText: String = UserSummary.decodeString("")
        private val androidSdkConfigText: String = UserSummary.decodeString("")
        private val appQoeConfigText: String = UserSummary.decodeString("")
        private val ngpHomeExperienceText: String = UserSummary.decodeString("")
        private val ngpPostLoginNavigationText: String = UserSummary.decodeString("")
        private val closingText: String = UserSummary.decodeString("")
    }
}
