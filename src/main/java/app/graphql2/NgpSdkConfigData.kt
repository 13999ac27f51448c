/*
 * Carries the Apollo query result holding one non-null AppConfig. toString, equals and hashCode
 * all rest on that single value, so two results are equal exactly when their configs are equal.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class NgpSdkConfigData(
  val ngpSdkConfig: AppConfig,
) : Query.Data {
  override fun toString(): String {
    val sb = StringBuilder(prefixText)
    sb.append(ngpSdkConfig)
    sb.append(')')
    return sb.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpSdkConfigData) return false
    if (ngpSdkConfig != other.ngpSdkConfig) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // With one field the hash equals ngpSdkConfig.hashCode(), since 31 * 0 adds nothing.
    result = 31 * result + (ngpSdkConfig.hashCode())
    return result
  }

  companion object {
    lateinit var prefixText: String

    lateinit var suffixText: String

    init {
      initStrings()
    }

    @JvmStatic
    fun initStrings(resetting: Boolean = false) {
      if (resetting) initStrings(false)
      prefixText = UserSummary.decodeString("")
      suffixText = UserSummary.decodeString("")
    }
  }
}
