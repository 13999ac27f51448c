/*
 * Pairs a typename with an ItemListData connection and defines equality, hashing and a text form
 * over both fields. The companion assigns its four strings once, on first use, before toString
 * reads the prefix and separator.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PinotEntityWrapper(
  val __typename: String,
  val pinotEntityConnection: ItemListData
) {
  companion object {
    lateinit var toStringPrefix: String

    lateinit var connectionParamName: String

    lateinit var typenameParamName: String

    lateinit var toStringSeparator: String

    init {
      initStrings(false)
    }

    // Loads the decoded strings used by this class.
    fun initStrings(unit: Boolean) {
      if (unit) initStrings(false)
      toStringPrefix = IdAdapter.decryptString("")
      connectionParamName = IdAdapter.decryptString("")
      typenameParamName = IdAdapter.decryptString("")
      toStringSeparator = IdAdapter.decryptString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotEntityWrapper) return false
    if (__typename != other.__typename) return false
    if (pinotEntityConnection != other.pinotEntityConnection) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Both fields are non-null, so no null branch is needed here, unlike the classes with optional
    // fields.
    result = 31 * result + pinotEntityConnection.hashCode()
    return result
  }

  override fun toString(): String = "$toStringPrefix$__typename$toStringSeparator$pinotEntityConnection)"
}
