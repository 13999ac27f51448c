/*
 * Fragment data holding two nullable strings, with value equality. Its text form uses a prefix and
 * separator that are loaded into the companion's lateinit fields when the companion is
 * initialised.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

public class StringPair(
  public val first: String?,
  public val second: String?,
) : Fragment.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StringPair) return false
    if (first != other.first) return false
    if (second != other.second) return false

    return true
  }

  public override fun hashCode(): Int {
    // Kotlin's hashCode on a null String? gives 0, so first "a" and second null give 97 * 31 + 0 =
    // 3007.
    var result = first.hashCode() * 31
    result = second.hashCode() + result
    return result
  }

  public override fun toString(): String = buildString {
    append(toStringPrefix)
    append(first)
    append(toStringSeparator)
    append(second)
    append(')')
  }

  public companion object {
    public lateinit var toStringPrefix: String

    public lateinit var toStringSeparator: String

    init {
      initStrings()
    }

    public fun initStrings(repeat: Boolean = false): Unit {
      if (repeat) {
        initStrings()
      }
      toStringPrefix = IdAdapter.decryptString("")
      toStringSeparator = IdAdapter.decryptString("")
    }
  }
}
