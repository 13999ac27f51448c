/*
 * Mutation response data carrying an optional PreferredLanguageResult from savePreferredLanguage.
 * Equality, hashing and a labelled text form are all built on that one field.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation

class SavePreferredLanguageData(
    val savePreferredLanguage: PreferredLanguageResult?,
) : Mutation.Data {

    companion object {

        lateinit var savePreferredLanguageLabel: String


        init {initStrings()}
    
        /**
         * The companion init block calls this during class initialisation, before any instance
         * exists. Calling it again reassigns the label from the decoder.
         */
        fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings(false)
            savePreferredLanguageLabel = UserSummary.decodeString("")
    
        }
    
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavePreferredLanguageData) return false
        if (savePreferredLanguage != other.savePreferredLanguage) return false
        return true
    }

    override fun hashCode(): Int {
        return savePreferredLanguage?.hashCode() ?: 0
    }

    override fun toString(): String = StringBuilder(
        savePreferredLanguageLabel).append(savePreferredLanguage).append(')'
    ).toString()

}
