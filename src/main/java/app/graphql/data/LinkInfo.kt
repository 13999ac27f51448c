/*
 * Holds two optional strings, a link and a subtitle, with value equality and a text form. The
 * companion fills in the toString pieces once when the class is loaded, so toString can read the
 * lateinit fields without an initialization error.
 */
package app.graphql.data

class LinkInfo(
  val universalLinkUri: String?,
  val displaySubtitle: String?
) {
  override fun equals(other: Any?): Boolean  {
        if (this === other) {
            return true
        }
        if (other !is LinkInfo) {
            return false
        }
        if (this.universalLinkUri != other.universalLinkUri) {
            return false
        }
        if (this.displaySubtitle != other.displaySubtitle) {
            return false
        }

        return true
    }

  override fun hashCode(): Int  {
        var result = 0
        // With both fields null the hash stays 0, since each null field adds 0.
        result = 31 * result + (universalLinkUri?.hashCode() ?: 0)
        result = 31 * result + (displaySubtitle?.hashCode() ?: 0)
        return result
    }

  override fun toString(): String  {
        val sb = StringBuilder(toStringPrefix)
        // A null field is appended as the text null.
        sb.append(universalLinkUri)
        sb.append(toStringSuffix)
        sb.append(displaySubtitle)
        sb.append(')')
        return sb.toString()
    }

  companion object {
    lateinit var toStringPrefix: String

    lateinit var toStringSuffix: String

    // Loads the text pieces used by toString
    fun initStrings(called: Boolean) {
      // Passing true runs the assignments twice, once in the nested call with false and once here;
      // the recursion goes only one level deep.
      if (called) {
        initStrings(false)
      }
      toStringPrefix = IdAdapter.decryptString("")
      toStringSuffix = IdAdapter.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
