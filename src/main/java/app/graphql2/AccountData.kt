/*
 * Wraps the nullable account result as Query.Data. The companion loads one label through
 * UserSummary.decodeString on first use, and toString puts that label before the account.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

data class AccountData(
  val account: AccountFieldsWrapper?,
) : Query.Data {
  companion object {
    
    lateinit var accountMessage: String
    init {
      initStrings(false)
    }

     fun initStrings(z: Boolean) {
        if (z) {
            initStrings(false)
        }

        accountMessage = UserSummary.decodeString("")
      }

  }
  
  override fun toString(): String {
    
    
    val accountTemp = account
    
      return buildString {
        
        append(accountMessage)
        
        // A null account is appended as the text null.
        append(accountTemp)
        append(")")
        
      }
  }
}
