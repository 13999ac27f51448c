/*
 * Holds a list of UserProfile2 items and a name as fragment data. Its text form starts with
 * bLabel, the name and the separator; ListCodec.appendList then adds the list and a closing
 * parenthesis.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment
import app.format.ListCodec

data class NamedListData(val items: List<UserProfile2>, val name: String) : Fragment.Data {
  companion object {
    lateinit var aLabel: String

    lateinit var bLabel: String

    lateinit var separator: String

    lateinit var listLabel: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(recurse: Boolean) {
      if (recurse) {
        initStrings(false)
      }

      aLabel = IdAdapter.decryptString("")

      bLabel = IdAdapter.decryptString("")

      separator = IdAdapter.decryptString("")

      listLabel = IdAdapter.decryptString("")
    }
  }

  // The name is hashed ahead of the items.
  override fun hashCode(): Int {
    val nameHash = name.hashCode() * 31
    // The sum depends only on the list's and the name's own hash codes, so equal lists with equal
    // names always hash alike.
    return items.hashCode() + nameHash
  }

  override fun toString(): String {
    return ListCodec.appendList(StringBuilder(bLabel).append(name).append(separator), items, ')')
  }
}
