/*
 * Holds four optional string arguments with value-based equality and a readable string form. The
 * constructor accepts only Optional.Present values, but the properties are typed as the wider
 * Optional, so readers work with the general type while this constructor never stores
 * Optional.Absent. equals and hashCode cover all four arguments in the same order, and toString
 * joins them with separators produced through StringDecoder.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

class MultiArgumentInput(
    nameArg: Optional.Present<String?>,
    valueArg: Optional.Present<String?>,
    limitArg: Optional.Present<String?>,
    offsetArg: Optional.Present<String?>
) {
    val nameArg: Optional<String?> = nameArg
    val valueArg: Optional<String?> = valueArg
    val limitArg: Optional<String?> = limitArg
    val offsetArg: Optional<String?> = offsetArg

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiArgumentInput) return false

        if (nameArg != other.nameArg) {
            return false
        }
        if (valueArg != other.valueArg) {
            return false
        }
        if (limitArg != other.limitArg) {
            return false
        }
        if (offsetArg != other.offsetArg) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the four hashes in declaration order with multiplier 31; reordering these lines
        // changes the hash values but not equality.
        var hash = nameArg.hashCode()
        hash = 31 * hash + valueArg.hashCode()
        hash = 31 * hash + limitArg.hashCode()
        hash = 31 * hash + offsetArg.hashCode()
        return hash
    }

    override fun toString(): String {
        // Output order is header, name, value, limit, offset, each later argument preceded by its
        // separator constant, closed by a parenthesis.
        return StringBuilder(headerText)
            .append(nameArg)
            .append(valueSeparator)
            .append(valueArg)
            .append(joinSeparator)
            .append(limitArg)
            .append(fieldPrefix)
            .append(offsetArg)
            .append(')')
            .toString()
    }

    companion object {
        @JvmField
        val fieldPrefix = StringDecoder.decode("")
        @JvmField
        val argPrefix = StringDecoder.decode("")
        @JvmField
        val joinSeparator = StringDecoder.decode("")
        @JvmField
        val argSeparator = StringDecoder.decode("")
        @JvmField
        val closeSeparator = StringDecoder.decode("")
        @JvmField
        val valueSeparator = StringDecoder.decode("")
        @JvmField
        val headerText = StringDecoder.decode("")
        @JvmField
        val footerText = StringDecoder.decode("")
    }
}
