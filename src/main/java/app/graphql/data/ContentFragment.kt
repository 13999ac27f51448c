/*
 * Wraps one nullable content value as Apollo fragment data, equal and hashed by that value alone,
 * with a toString prefix decoded into the companion on first use.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class ContentFragment(
    val content: LinkInfo?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContentFragment) return false

    if (this.content != other.content) return false

    return true
  }

  /**
   * A null content hashes to 0 through Kotlin's hashCode extension on nullable values.
   */
  override fun hashCode(): Int = content.hashCode()

  override fun toString(): String = "$toStringPrefix$content)"

  companion object {
    
    lateinit var toStringPrefix: String

    init {
      initStrings()
    }

    // Decodes the strings used by toString.
    fun initStrings(initialized: Boolean = false) {
        if(initialized) {
          initStrings()
        }

        toStringPrefix = IdAdapter.decryptString("")
    
    }  
  }
}
