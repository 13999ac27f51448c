/*
 * Wraps a single typename with value equality and a text form made of a prefix label, the typename
 * and a closing parenthesis. The companion sets its labels through IdAdapter.decryptString when
 * the class is first initialised, and toString reads the prefix from there.
 */
package app.graphql.data

class TypenameHolder3(
  val typename: String,
) {

  companion object {
    lateinit var typenameParamLabel: String

    lateinit var toStringPrefix: String

    init {
      initStrings()
    }

    fun initStrings(force: Boolean = false) {
      if (force) {
        initStrings()
      }
      typenameParamLabel = IdAdapter.decryptString("")
      toStringPrefix = IdAdapter.decryptString("")
    }
  }

  /**
   * Equality and the hash both use only typename, so two holders built from equal strings are
   * interchangeable as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TypenameHolder3) return false

    if (typename != other.typename) return false

    return true
  }

  override fun hashCode(): Int = typename.hashCode()

  override fun toString(): String {
    val str = StringBuilder(toStringPrefix.length + typename.length + 2)
    str.append(toStringPrefix)
    str.append(typename)
    str.append(')')
    return str.toString()
  }
}
