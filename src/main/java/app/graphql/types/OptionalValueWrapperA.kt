/*
 * Wraps a single Optional value so that it compares, hashes and prints by that value. The
 * companion init block assigns the prefix string that toString uses.
 */
package app.graphql.types

import text.ToStringHelper
import com.apollographql.apollo3.api.Optional

public class OptionalValueWrapperA(
        _optional: Optional.Present<*>
) {
    companion object {
        lateinit var valuePrefix: String
        lateinit var valueMessage: String

        init {
            initStrings(false)
        }
        @JvmStatic
        fun initStrings(debug: Boolean): Unit {
            if (debug) {
                OptionalValueWrapperA.initStrings(false)
            }
            valuePrefix = StringDecoder.decode("")
            valueMessage = StringDecoder.decode("")
        }
    }

    /**
     * This is always a Present, because the constructor takes only Optional.Present.
     */
    public val `value`: Optional<*> = _optional

    override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is OptionalValueWrapperA)) {
            return false
        }
        if (this.value != other.value) {
            return false
        }
        return true
    }

    /**
     * Equal wrappers share a value, so delegating to it keeps hashCode consistent with equals.
     */
    override public fun hashCode(): Int = value.hashCode()

    /**
     * Passes a builder seeded with valuePrefix, together with value and ')', to
     * ToStringHelper.appendAndClose.
     */
    public override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder(valuePrefix), value, ')')
}
