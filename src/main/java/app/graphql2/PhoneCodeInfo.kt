/*
 * Holds an optional prefix string, a required code string and an optional ValueWrapper name. All
 * three are compared and hashed, and they are printed between companion-held separators.
 */
package app.graphql2

class PhoneCodeInfo(
  val phoneCodePrefix: String?,
  val code: String,
  val name: ValueWrapper?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PhoneCodeInfo) return false

    if (this.phoneCodePrefix != other.phoneCodePrefix) return false
    if (this.code != other.code) return false
    if (this.name != other.name) return false

    return true
  }

  override fun hashCode(): Int {
    // The fold starts from phoneCodePrefix, which may be null and then seeds the result with 0.
    // With a null prefix, a code hash of 5 and a null name, the result is 0, then 31*0+5 = 5, then
    // 31*5+0 = 155.
    var result = phoneCodePrefix.hashCode()
    result = 31 * result + code.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String {
    return buildString {
      append(toStringHead)
      append(phoneCodePrefix)
      append(toStringSep1)
      append(code)
      append(toStringSep2)
      append(name)
      append(')')
    }
  }

  companion object {
    lateinit var toStringSep1: String
    lateinit var codeMessage: String
    lateinit var toStringHead: String
    lateinit var toStringSep2: String
    init {
      initStrings()
    }

    // Decodes the strings used by the null checks and toString.
    fun initStrings(refresh: Boolean = false) {
      if (refresh) {
        initStrings(false)
      }

      toStringSep1 = UserSummary.decodeString("")
      codeMessage = UserSummary.decodeString("")
      toStringHead = UserSummary.decodeString("")
      toStringSep2 = UserSummary.decodeString("")
    }
  }
}
