/*
 * Carries a named fragment with four optional parts (header, body, footer and meta) as Apollo
 * fragment data. Equality and hashing cover all five fields in declaration order, and a missing
 * part hashes as 0. toString prints each value after a companion label. initStrings assigns those
 * labels from the companion's init block, along with nameCheckLabel, which toString does not read.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class DetailsFragment(
  val name: String,
  val header: ContainerFragment?,
  val body: PairData2?,
  val footer: FragmentData2?,
  val meta: CollectionFragment?,
) : Fragment.Data {
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is DetailsFragment) return false
    if (name != o.name) return false
    if (header != o.header) return false
    if (body != o.body) return false
    if (footer != o.footer) return false
    if (meta != o.meta) return false
    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // Each absent part adds 0, so an object with all four parts null hashes to the name's hash
    // times 31^4, with Int overflow.
    result = 31 * result + (header?.hashCode() ?: 0)
    result = 31 * result + (body?.hashCode() ?: 0)
    result = 31 * result + (footer?.hashCode() ?: 0)
    result = 31 * result + (meta?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = StringBuilder().append(prefix).append(name).append(headerLabel).append(header).append(bodyLabel).append(body).append(footerLabel).append(footer).append(metaLabel).append(meta).append(')').toString()

  companion object {
    lateinit var prefix: String
    lateinit var headerLabel: String
    lateinit var bodyLabel: String
    lateinit var footerLabel: String
    lateinit var metaLabel: String
    lateinit var nameCheckLabel: String

    @JvmStatic
    fun initStrings(reset: Boolean) {
      if (reset) initStrings(false)
      footerLabel = IdAdapter.decryptString("")
      metaLabel = IdAdapter.decryptString("")
      prefix = IdAdapter.decryptString("")
      headerLabel = IdAdapter.decryptString("")
      nameCheckLabel = IdAdapter.decryptString("")
      bodyLabel = IdAdapter.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
