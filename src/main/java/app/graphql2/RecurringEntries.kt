/*
 * Holds a name, an optional player-entry count and an optional recurring state, compared and
 * hashed field by field. toString joins prefix, name, separator, count, separatorEnd and state,
 * then adds ')'. A null count or state prints as "null" because StringBuilder.append accepts
 * nullable values. The four companion strings are assigned by initStrings from the init block when
 * the class loads.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class RecurringEntries(
    val name: String,
    val totalPlayerEntries: Int?,
    val recurringState: RecurringStateData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecurringEntries) return false

        if (name != other.name) return false
        if (totalPlayerEntries != other.totalPlayerEntries) return false
        if (recurringState != other.recurringState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (totalPlayerEntries?.hashCode() ?: 0)
        // Each step multiplies by 31 and then adds. For example, name hash 1, count 2 and a null
        // state give (1 * 31 + 2) * 31 + 0 = 1023.
        result = 31 * result + (recurringState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder(prefix)
            .append(name)
            .append(separator)
            .append(totalPlayerEntries)
            .append(separatorEnd)
            .append(recurringState)
            .append(')')
            .toString()
    }

    companion object {
        lateinit var prefix: String
        lateinit var nameMessage: String
        lateinit var separator: String
        lateinit var separatorEnd: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(disableInline: Boolean) {
            if (disableInline) {
                initStrings(disableInline = false)
            }
            prefix = UserSummary.decodeString("")
            nameMessage = UserSummary.decodeString("")
            separator = UserSummary.decodeString("")
            separatorEnd = UserSummary.decodeString("")
        }
    }
}
