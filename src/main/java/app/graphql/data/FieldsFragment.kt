/*
 * Holds a required key plus four optional values as Apollo fragment data, comparing all five
 * fields and combining their hashes by multiplying by 31. toString joins the fields with separator
 * strings that the companion decodes when it is first initialized.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class FieldsFragment(
    val key: String,
    val label: String?,
    val subtitle: String?,
    val items: List<GradientStyle?>?,
    val details: ArtworkHolder?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FieldsFragment) return false

    if (this.key != other.key) return false
    if (this.label != other.label) return false
    if (this.subtitle != other.subtitle) return false
    if (this.items != other.items) return false
    if (this.details != other.details) return false

    return true
  }

  /**
   * Starting from the key's hash h, each step multiplies by 31 and adds the next field's hash,
   * with 0 for a null field, so four null fields give h*31^4.
   */
  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + (label?.hashCode() ?: 0)
    result = 31 * result + (subtitle?.hashCode() ?: 0)
    result = 31 * result + (items?.hashCode() ?: 0)
    result = 31 * result + (details?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "$toStringPrefix$key$firstSeparator$label$labelSeparator$subtitle$secondSeparator$items$itemsSeparator$details)"

  companion object {
    
    lateinit var firstSeparator: String
    lateinit var secondSeparator: String
    lateinit var keyMessage: String
    lateinit var itemsSeparator: String
    lateinit var labelSeparator: String
    lateinit var toStringPrefix: String

    init {
      initStrings()
    }

    // Decodes the strings used by toString.
    fun initStrings(initialized: Boolean = false) {
        // Passing true runs the assignments twice, because the inner call uses the default false
        // and does not recurse again.
        if(initialized) {
          initStrings()
        }

        firstSeparator = IdAdapter.decryptString("")
        secondSeparator = IdAdapter.decryptString("")
        keyMessage = IdAdapter.decryptString("")
        itemsSeparator = IdAdapter.decryptString("")
        labelSeparator = IdAdapter.decryptString("")
        toStringPrefix = IdAdapter.decryptString("")
    
    }  
  }
}
