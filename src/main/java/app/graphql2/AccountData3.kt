/*
 * Wraps a single AccountData2 value with value-based equality and hashing on that value, and
 * prints it after a label loaded once when the companion object initialises.
 */
package app.graphql2

class AccountData3(
    val account: AccountData2,
) {

    companion object {

        lateinit var accountPrefix: String

        lateinit var accountLabel: String


        init {initStrings()}
    
        /**
         * Fills the lateinit labels. toString reads accountPrefix, so it must be set before any
         * instance is printed, and the companion init block does that on class load.
         */
        fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings(false)
            accountPrefix = UserSummary.decodeString("")
            accountLabel = UserSummary.decodeString("")
    
        }
    
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountData3) return false
        if (account != other.account) return false
        return true
    }

    override fun hashCode(): Int {
        return account.hashCode()
    }

    override fun toString(): String = StringBuilder(
        accountPrefix).append(account).append(')'
    ).toString()

}
