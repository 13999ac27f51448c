/*
 * Wraps an optional EntityConnectionData as fragment data. It compares and hashes by that one
 * value and prints it after a prefix label that the companion's init block sets.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class WrapperFragment(
  val data: EntityConnectionData?,
) : Fragment.Data {

  companion object {
    lateinit var toStringPrefix: String

    init {
      initStrings()
    }

    fun initStrings(force: Boolean = false) {
      if (force) {
        initStrings()
      }
      toStringPrefix = IdAdapter.decryptString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WrapperFragment) return false

    if (data != other.data) return false

    return true
  }

  /**
   * The call resolves to Kotlin's Any?.hashCode extension, so a null data hashes to 0 instead of
   * throwing.
   */
  override fun hashCode(): Int = data.hashCode()

  override fun toString(): String {
    // The 4 covers the text null that StringBuilder appends when data is null.
    val str = StringBuilder(toStringPrefix.length + (data?.toString()?.length ?: 4) + 1)
    str.append(toStringPrefix)
    str.append(data)
    str.append(')')
    return str.toString()
  }
}
