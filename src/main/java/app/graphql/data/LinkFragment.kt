/*
 * Apollo fragment data for a link with an id, a numeric position, a title and an optional url. All
 * four fields take part in equals and hashCode, with a null url hashing to 0. toString places each
 * value after a companion label. initStrings fills those labels, plus two check labels that
 * toString does not read, from the companion's init block.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class LinkFragment(
  val id: String,
  val position: Int,
  val title: String,
  val url: String?,
) : Fragment.Data {
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is LinkFragment) return false
    if (id != o.id) return false
    if (position != o.position) return false
    if (title != o.title) return false
    if (url != o.url) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Int.hashCode is the value itself, so position 3 adds 3 after the running id hash is
    // multiplied by 31.
    result = 31 * result + position.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + (url?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = StringBuilder().append(prefix).append(id).append(idLabel).append(position).append(titleLabel).append(title).append(urlLabel).append(url).append(')').toString()

  companion object {
    lateinit var prefix: String
    lateinit var idLabel: String
    lateinit var titleLabel: String
    lateinit var urlLabel: String
    lateinit var idCheckLabel: String
    lateinit var titleCheckLabel: String

    @JvmStatic
    fun initStrings(reset: Boolean) {
      if (reset) initStrings(false)
      urlLabel = IdAdapter.decryptString("")
      titleCheckLabel = IdAdapter.decryptString("")
      titleLabel = IdAdapter.decryptString("")
      prefix = IdAdapter.decryptString("")
      idCheckLabel = IdAdapter.decryptString("")
      idLabel = IdAdapter.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
