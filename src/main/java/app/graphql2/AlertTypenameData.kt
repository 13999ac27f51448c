/*
 * Pairs a typename string with an AlertFields value. Equality and hashing use both fields, and the
 * text form places them between labels decoded when the companion object initialises.
 */
package app.graphql2

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

class AlertTypenameData(
    val typename: kotlin.String,
    val alertFields: AlertFields,
) {

    companion object {

        lateinit var typenameLabel: String

        lateinit var alertFieldsLabel: String

        lateinit var prefixLabel: String

        lateinit var suffixLabel: String


        init {initStrings()}
    
        /**
         * Sets all four labels, but only prefixLabel and suffixLabel are read by toString, and
         * typenameLabel and alertFieldsLabel are not read anywhere in this class.
         */
        fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings(false)
            typenameLabel = UserSummary.decodeString("")
            alertFieldsLabel = UserSummary.decodeString("")
            prefixLabel = UserSummary.decodeString("")
            suffixLabel = UserSummary.decodeString("")
    
        }
    
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertTypenameData) return false
        if (typename != other.typename) return false
        if (alertFields != other.alertFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // Combines the two hashes with multiplier 31, so objects equal by typename and alertFields
        // always hash alike. For example, a typename hash of 5 and a fields hash of 2 give 31*5+2
        // = 157.
        result = 31 * result + alertFields.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder(
        prefixLabel).append(typename).append(suffixLabel).append(alertFields).append(')'
    ).toString()

}
