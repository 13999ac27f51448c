/*
 * Holds one account fields value and prints it after a companion prefix, which the companion init
 * fills through UserSummary.decodeString before any toString call can read it.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0) data class AccountHolder(
  val account: AccountFieldsData
) {
  override fun toString(): String = "$prefix$account)"

  companion object {
    lateinit var accountLabel: String

    lateinit var prefix: String

    init {
      initStrings(encrypted = false)
    }

    fun initStrings(encrypted: Boolean) {
      if (encrypted) {
        return initStrings(encrypted = false)
      }
      accountLabel = UserSummary.decodeString("")
      prefix = UserSummary.decodeString("")
    }
  }
}
