/*
 * Holds a GraphQL result made of a type name and an optional alert, with value equality over both
 * fields and a text form built from the companion strings. The companion's init block runs
 * initStrings when the class is first loaded, so toString can read the lateinit strings without
 * hitting an unset field.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class AlertResult(
    val __typename: String,
    val alert: AlertTypenameData?

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertResult) return false
        if (__typename != other.__typename) return false
        if (alert != other.alert) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // Multiplying by 31 before adding makes the hash depend on field order, and a null alert
        // adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (alert?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder(prefix)
            .append(__typename)
            .append(separator)
            .append(alert)
            .append(')')
            .toString()
    }

    companion object {
        lateinit var separator: String
        lateinit var prefix: String
        lateinit var nullMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(disableInline: Boolean) {
            // With true, the nested call with false assigns all three strings first, and this call
            // then assigns them again, so both flag values end in the same state.
            if (disableInline) {
                initStrings(disableInline = false)
            }
            separator = UserSummary.decodeString("")
            prefix = UserSummary.decodeString("")
            nullMessage = UserSummary.decodeString("")
        }
    }
}
