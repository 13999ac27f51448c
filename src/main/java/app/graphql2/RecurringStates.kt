/*
 * Pairs a type name with a PairData of recurring state entries. The pair gets value equality, a
 * 31-based hash and a toString framed by companion-held strings.
 */
package app.graphql2

import app.graphql.data.PairData

class RecurringStates(
  val typename: String,
  val recurringStateEntries: PairData
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecurringStates) return false

    if (this.typename != other.typename) return false
    if (this.recurringStateEntries != other.recurringStateEntries) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    // Equal instances get equal hashes only if PairData's hashCode agrees with its equals, since
    // both methods defer to it.
    result = 31 * result + recurringStateEntries.hashCode()
    return result
  }

  override fun toString(): String {
    return buildString {
      append(toStringHead)
      append(typename)
      append(toStringSep)
      append(recurringStateEntries)
      append(')')
    }
  }

  companion object {
    lateinit var typenameMessage: String
    lateinit var recurringStateEntriesMessage: String
    lateinit var toStringHead: String
    lateinit var toStringSep: String
    init {
      // Runs on class initialization, before any toString reads the lateinit strings; reading one
      // that is still unset would throw UninitializedPropertyAccessException.
      initStrings()
    }

    // Decodes the strings used by the null checks and toString.
    fun initStrings(refresh: Boolean = false) {
      if (refresh) {
        initStrings(false)
      }

      typenameMessage = UserSummary.decodeString("")
      recurringStateEntriesMessage = UserSummary.decodeString("")
      toStringHead = UserSummary.decodeString("")
      toStringSep = UserSummary.decodeString("")
    }
  }
}
