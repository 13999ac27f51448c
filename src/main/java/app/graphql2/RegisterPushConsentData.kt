/*
 * Carries the Apollo mutation result holding one non-null InfoListData2. Its text form starts with
 * the companion's suffixText. equals and hashCode depend only on registerPushConsent.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation

class RegisterPushConsentData(
  val registerPushConsent: InfoListData2,
) : Mutation.Data {
  override fun toString(): String {
    val sb = StringBuilder(suffixText)
    sb.append(registerPushConsent)
    sb.append(')')
    return sb.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RegisterPushConsentData) return false
    if (registerPushConsent != other.registerPushConsent) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (registerPushConsent.hashCode())
    return result
  }

  companion object {
    lateinit var prefixText: String

    lateinit var suffixText: String

    init {
      initStrings()
    }

    /**
     * Both strings are set on companion initialization; with resetting = true each assignment runs
     * twice.
     */
    @JvmStatic
    fun initStrings(resetting: Boolean = false) {
      if (resetting) initStrings(false)
      prefixText = UserSummary.decodeString("")
      suffixText = UserSummary.decodeString("")
    }
  }
}
