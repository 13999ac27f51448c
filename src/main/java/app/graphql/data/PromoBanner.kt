/*
 * Apollo fragment data with an untyped payload, a required name, three optional strings and an
 * optional PageTrackingRef. Equality compares all six fields in order. hashCode folds them with
 * factor 31, treating nulls as 0. toString interleaves the fields with separator strings that the
 * companion assigns when the class loads.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class PromoBanner(
  public val payload: Any?,
  public val name: String,
  public val subtitle: String?,
  public val caption: String?,
  public val footer: String?,
  public val action: PageTrackingRef?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PromoBanner) return false

    if (payload != other.payload) return false
    if (name != other.name) return false
    if (subtitle != other.subtitle) return false
    if (caption != other.caption) return false
    if (footer != other.footer) return false
    if (action != other.action) return false

    return true
  }

  override fun hashCode(): Int {
    // Example: with payload null, name hashing to 5 and every other field 0, the result is 5*31^4
    // = 4617605.
    var result = payload?.hashCode() ?: 0
    result = 31 * result + name.hashCode()
    result = 31 * result + (subtitle?.hashCode() ?: 0)
    result = 31 * result + (caption?.hashCode() ?: 0)
    result = 31 * result + (footer?.hashCode() ?: 0)
    result = 31 * result + (action?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      buildString {
          // Output order is payload, name, subtitle, caption, footer, action. A null field prints
          // as the text null.
          append(toStringPrefix)
          append(payload)
          append(nameSeparator)
          append(name)
          append(subtitleSeparator)
          append(subtitle)
          append(captionSeparator)
          append(caption)
          append(footerSeparator)
          append(footer)
          append(actionSeparator)
          append(action)
          append(')')
      }

  public companion object {
    public lateinit var nameArgName: String

    public lateinit var nameSeparator: String

    public lateinit var subtitleSeparator: String

    public lateinit var toStringPrefix: String

    public lateinit var captionSeparator: String

    public lateinit var actionSeparator: String

    public lateinit var footerSeparator: String

    init {
      initConstants(false)
    }

    @JvmStatic
    public fun initConstants(lenient: Boolean = false): Unit {
      if (lenient) {
        initConstants(false)
      }
      nameArgName = IdAdapter.decryptString("")
      nameSeparator = IdAdapter.decryptString("")
      subtitleSeparator = IdAdapter.decryptString("")
      toStringPrefix = IdAdapter.decryptString("")
      captionSeparator = IdAdapter.decryptString("")
      actionSeparator = IdAdapter.decryptString("")
      footerSeparator = IdAdapter.decryptString("")
    }
  }
}
