/*
 * Holds a type name string paired with a NamedListData value. Two instances are equal and hash
 * alike by both fields. Its string form is built from label strings decoded into companion fields
 * when the class is initialized.
 */
package app.graphql2

import app.graphql.data.NamedListData

class AccountFieldsWrapper(
  val __typename: String,
  val accountFields: NamedListData
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccountFieldsWrapper) return false
    if (__typename != other.__typename) return false
    if (accountFields != other.accountFields) return false
    return true
  }

  /**
   * Folds the two field hashes with multiplier 31, so hashes of 1 and 2 give 31*1+2 = 33;
   * instances equal under equals always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + __typename.hashCode()
    result = 31 * result + accountFields.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder(typenamePrefix)
    sb.append(__typename)
    sb.append(accountFieldsSeparator)
    sb.append(accountFields)
    sb.append(')')
    return sb.toString()
  }


  companion object {
    lateinit var typenamePrefix: String
    lateinit var typenameSeparator: String
    lateinit var accountFieldsSeparator: String
    lateinit var accountFieldsSuffix: String

    /**
     * Runs during the class's static initialization, so the lateinit labels are assigned before
     * any toString can read them.
     */
    init { initStrings(false) }

    @JvmStatic
    fun initStrings(recursive: Boolean) {
      if (recursive) initStrings(false)
      typenamePrefix = UserSummary.decodeString("")
      typenameSeparator = UserSummary.decodeString("")
      accountFieldsSeparator = UserSummary.decodeString("")
      accountFieldsSuffix = UserSummary.decodeString("")
    }
  }
}
