/*
 * Pairs an Optional value with an argument string, comparing and hashing both, and renders them
 * using companion strings assigned when the companion initializes.
 */
package app.graphql.types

import text.ToStringHelper
import com.apollographql.apollo3.api.Optional

public class FieldArgumentPairB(
        presentValue: Optional.Present<*>,
        public val argumentValue: String
) {
    companion object {
        lateinit var argumentMessage: String
        lateinit var prefixMessage: String
        lateinit var closeMessage: String
        lateinit var valueMessage: String

        init {
            initStrings(false)
        }
        @JvmStatic
        fun initStrings(debug: Boolean): Unit {
            if (debug) {
                FieldArgumentPairB.initStrings(false)
            }
            argumentMessage = StringDecoder.decode("")
            prefixMessage = StringDecoder.decode("")
            closeMessage = StringDecoder.decode("")
            valueMessage = StringDecoder.decode("")
        }
    }
    /**
     * The constructor accepts only Optional.Present, so this val always holds a Present even
     * though it is typed as the wider Optional<*>.
     */
    public val `value`: Optional<*> = presentValue
    override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is FieldArgumentPairB)) {
            return false
        }
        if (this.value != other.value) {
            return false
        }
        if (this.argumentValue != other.argumentValue) {
            return false
        }
        return true
    }
    override public fun hashCode(): Int {
        var result: Int = this.value.hashCode()
        // For example, if value hashes to 10 and argumentValue is "b" (hash 98), the result is
        // 31*10+98 = 408.
        result = 31 * result + this.argumentValue.hashCode()
        return result
    }
    override public fun toString(): String {
        // Renders prefixMessage, value and closeMessage, then hands argumentValue and ')' to
        // ToStringHelper.
        return ToStringHelper.appendAndClose(StringBuilder(prefixMessage).append(value).append(closeMessage), argumentValue, ')')
    }
}
