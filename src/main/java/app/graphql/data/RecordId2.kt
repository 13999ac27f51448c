/*
 * Wraps a single string id with value equality, a hash equal to the id's hash and a text form made
 * of a prefix, the id and a closing parenthesis.
 */
package app.graphql.data

class RecordId2(
  val id: String
) {
  override fun equals(other: Any?): Boolean  {
        if (this === other) {
            return true
        }
        if (other !is RecordId2) {
            return false
        }
        if (this.id != other.id) {
            return false
        }

        return true
    }

  override fun hashCode(): Int  {
        return id.hashCode()
    }

  override fun toString(): String  {
        val sb = StringBuilder(toStringPrefix)
        sb.append(id)
        sb.append(')')
        return sb.toString()
    }

  companion object {
    /**
     * Set by initStrings from the companion's init block, which runs when the class loads and so
     * before any toString.
     */
    lateinit var toStringPrefix: String

    lateinit var idParamName: String

    // Loads the parameter name and the text used by toString
    fun initStrings(called: Boolean) {
      // With true, both the nested call and this call assign the fields; the recursion stops after
      // one level.
      if (called) {
        initStrings(false)
      }
      idParamName = IdAdapter.decryptString("")
      toStringPrefix = IdAdapter.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
