/*
 * Wraps one Optional<String?> value. The constructor accepts only Optional.Present, so the stored
 * value is never Absent, though it may hold null. equals and hashCode both go through that single
 * value, and toString hands the prefix builder and the value to ToStringHelper.appendAndClose.
 */
package app.graphql.types

import text.ToStringHelper
import com.apollographql.apollo3.api.Optional

@Suppress("NewApi", "PrivatePropertyName")
class OptionalStringWrapperB (value: Optional.Present<String?>) {
    val value: Optional<String?> = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OptionalStringWrapperB) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode() = value.hashCode()

    override fun toString() = ToStringHelper.appendAndClose(StringBuilder(toStringPrefix), value, ')')

    companion object {
        lateinit var toStringPrefix: String
        lateinit var equalsParamName: String

        init {
            initStrings(false)
        }

        // With always true, the nested call with false assigns both strings first and this call
        // assigns them again.
        @JvmStatic
        fun initStrings(always: Boolean) {
            if (always) initStrings(false)
            toStringPrefix = StringDecoder.decode("")
            equalsParamName = StringDecoder.decode("")
        }
    }
}
