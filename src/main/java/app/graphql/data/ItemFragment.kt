/*
 * Holds a name, a value and an optional detail reference as fragment data. The labels for its text
 * form are set once, when the companion loads.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment
import app.format.StringHashCodec

data class ItemFragment(
  val name: String,
  val value: String,
  val detail: PinotSectionRef?
) : Fragment.Data {
  companion object {
    lateinit var bLabel: String

    lateinit var aLabel: String

    lateinit var separator1: String

    lateinit var separator2: String

    lateinit var prefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(recurse: Boolean) {
      if (recurse) {
        initStrings(false)
      }

      bLabel = IdAdapter.decryptString("")

      aLabel = IdAdapter.decryptString("")

      separator1 = IdAdapter.decryptString("")

      separator2 = IdAdapter.decryptString("")

      prefix = IdAdapter.decryptString("")
    }
  }

  override fun hashCode(): Int {
    // The name hash, multiplied by 31, is mixed with value through StringHashCodec.hashCombine.
    // Then the detail's hash is added, or 0 when detail is null.
    val nameHash = name.hashCode() * 31
    val partial = StringHashCodec.hashCombine(value, nameHash, 31)
    return partial + (detail?.hashCode() ?: 0)
  }

  override fun toString(): String {
    // A null detail is printed as "null".
    return prefix + name + separator1 + value + separator2 + detail + ')'
  }
}
