/*
 * Pairs a typename with its localized string fragment. toString joins them through the decoded
 * prefix and separator, which the companion init assigns before first use.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.data.SimpleFragmentData

@StabilityInferred(parameters = 1) public data class LocalizedStringRecord(
  public val typename: String,
  public val localizedStringFields: SimpleFragmentData
) {
  override fun toString(): String = "${prefix}$typename$separator$localizedStringFields)"

  public companion object {
    lateinit var prefix: String

    lateinit var separator: String

    lateinit var typenameLabel: String

    lateinit var localizedFieldsLabel: String

    init {
      initStrings(encrypted = false)
    }

    /**
     * Passing true recurses once with false, so the four lateinit labels are assigned identically
     * either way and stay set for the life of the class.
     */
    fun initStrings(encrypted: Boolean) {
      if (encrypted) {
        return initStrings(encrypted = false)
      }
      prefix = UserSummary.decodeString("")
      separator = UserSummary.decodeString("")
      localizedFieldsLabel = UserSummary.decodeString("")
      typenameLabel = UserSummary.decodeString("")
    }
  }
}
