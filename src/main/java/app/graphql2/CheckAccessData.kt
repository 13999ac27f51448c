/*
 * Wraps the nullable access-check result of a Mutation. toString prints the decoded prefix, then
 * the result or "null", then a closing parenthesis.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Mutation

@StabilityInferred(parameters = 1) data class CheckAccessData(
  val checkAccess: NgpAccessResult?
) : Mutation.Data {
  override fun toString(): String = prefix + this.checkAccess + ')'

  companion object {
    lateinit var prefix: String

    init {
      initStrings(encrypted = false)
    }

    fun initStrings(encrypted: Boolean) {
      if (encrypted) {
        return initStrings(encrypted = false)
      }
      prefix = UserSummary.decodeString("")
    }
  }
}
