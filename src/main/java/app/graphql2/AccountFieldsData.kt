/*
 * Holds a type name string and a NamedListData value as one immutable pair. equals and hashCode
 * are value-based over both fields, and toString frames them with prefix and separator strings
 * that the companion fills in when the class initializes.
 */
package app.graphql2

import app.graphql.data.NamedListData

class AccountFieldsData(
  val typename: String,
  val accountFields: NamedListData
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccountFieldsData) return false

    if (this.typename != other.typename) return false
    if (this.accountFields != other.accountFields) return false

    return true
  }

  /**
   * Folds the two field hashes as 31 * typename + accountFields, with Int overflow wrapping; field
   * hashes 1 and 2 give 33.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + accountFields.hashCode()
    return result
  }

  override fun toString(): String {
    return buildString {
      append(toStringHead)
      append(typename)
      append(toStringSep)
      append(accountFields)
      append(')')
    }
  }

  companion object {
    lateinit var toStringSep: String
    lateinit var typenameMessage: String
    lateinit var accountFieldsMessage: String
    lateinit var toStringHead: String
    init {
      initStrings()
    }

    // Decodes the strings used by the null checks and toString.
    fun initStrings(refresh: Boolean = false) {
      if (refresh) {
        initStrings(false)
      }

      toStringSep = UserSummary.decodeString("")
      typenameMessage = UserSummary.decodeString("")
      accountFieldsMessage = UserSummary.decodeString("")
      toStringHead = UserSummary.decodeString("")
    }
  }
}
