/*
 * Pairs a field name with an argument value, giving value-based equality and a text form built
 * from companion prefix and suffix strings. The companion init block assigns those strings before
 * toString can read them.
 */
package app.graphql.types

import text.ToStringHelper

public class FieldArgumentPair(
        public val fieldName: String,
        public val argumentValue: String
) {
    companion object {
        lateinit var nameMessage: String
        lateinit var argumentMessage: String
        lateinit var openPrefix: String
        lateinit var closeSuffix: String

        init {
            initStrings(false)
        }
        @JvmStatic
        fun initStrings(debug: Boolean): Unit {
            // With debug set, a non-debug pass runs first, and then the assignments below run
            // again.
            if (debug) {
                FieldArgumentPair.initStrings(false)
            }
            nameMessage = StringDecoder.decode("")
            argumentMessage = StringDecoder.decode("")
            openPrefix = StringDecoder.decode("")
            closeSuffix = StringDecoder.decode("")
        }
    }
    override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is FieldArgumentPair)) {
            return false
        }
        if (this.fieldName != other.fieldName) {
            return false
        }
        if (this.argumentValue != other.argumentValue) {
            return false
        }
        return true
    }
    override public fun hashCode(): Int {
        var result: Int = this.fieldName.hashCode()
        // For example, fieldName "a" (hash 97) and argumentValue "b" (hash 98) give 31*97+98 =
        // 3105.
        result = 31 * result + this.argumentValue.hashCode()
        return result
    }
    override public fun toString(): String {
        // Builds openPrefix + fieldName + closeSuffix, then passes that builder, argumentValue and
        // ')' to ToStringHelper.appendAndClose.
        return ToStringHelper.appendAndClose(StringBuilder(openPrefix).append(fieldName).append(closeSuffix), argumentValue, ')')
    }
}
