/*
 * Wraps a single optional handle string: equality compares just that string, the hash is its hash
 * or 0 when null, and toString puts it between a companion label and a closing parenthesis.
 */
package app.graphql.data

class FullHandle(
  val fullHandle: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FullHandle) return false
    if (fullHandle != other.fullHandle) return false
    return true
  }

  override fun hashCode(): Int = fullHandle?.hashCode() ?: 0

  override fun toString(): String = StringBuilder().append(labelA).append(fullHandle).append(')').toString()

  companion object {
    lateinit var labelA: String

    @JvmStatic
    fun initStrings(reset: Boolean) {
      if (reset) initStrings(false)
      labelA = IdAdapter.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
