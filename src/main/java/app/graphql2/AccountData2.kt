/*
 * Wraps a type name and a NamedListData of account fields, and compares, hashes and prints
 * instances by both values.
 */
package app.graphql2

import app.graphql.data.NamedListData

class AccountData2(val typename: String, val accountFields: NamedListData) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    else if (other !is AccountData2) return false

    if (typename != other.typename) return false

    if (accountFields != other.accountFields) return false

    return true
  }

  /**
   * Multiplies the typename hash by 31 and adds the fields' hash, wrapping on Int overflow.
   */
  public override fun hashCode(): Int = typename.hashCode() * 31 + accountFields.hashCode()

  public override fun toString(): String = prefix + typename + separatorA + accountFields + ')'

  companion object {
    private lateinit var separatorA: String

    private lateinit var prefix: String

    /**
     * Sets the lateinit labels during class initialisation, before any toString can read them;
     * reading one that is still unset would throw.
     */
    init {
      initStrings(initial = false)
    }

    private fun initStrings(initial: Boolean): Unit {
      if (initial) {
        initStrings(initial = false)
      }
      separatorA = UserSummary.decodeString("")
      prefix = UserSummary.decodeString("")
    }
  }
}
