/*
 * Value type for a name, amount and label triple with structural equality and a formatted string
 * form. equals and hashCode both use all three properties, so instances with equal fields behave
 * as the same key in hash-based collections. toString joins the fields with companion text
 * constants produced through StringDecoder.
 */
package app.graphql.types

/**
 * Example class with a custom toString method
 */
class FieldArgument (val name: String, val amount: Int, val label: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldArgument) return false

        if (name != other.name) return false
        if (amount != other.amount) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = name.hashCode()
        // A 31-multiplier fold where amount's hash is the Int itself: for name hash h, amount 2
        // and label hash k the result is (31*h + 2)*31 + k, wrapping on Int overflow.
        result = 31 * result + amount.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder(header)
                .append(name)
                .append(nameLabel)
                .append(amount)
                .append(countLabel)
                .append(label)
                .append(')')
                .toString()
    }

    companion object {
        @JvmField
        val header = StringDecoder.decode("")
        @JvmField
        val nameLabel = StringDecoder.decode("")
        @JvmField
        val countLabel = StringDecoder.decode("")
        @JvmField
        val nameArgName = StringDecoder.decode("")
        @JvmField
        val labelArgName = StringDecoder.decode("")
    }
}
