/*
 * A stat definition name with its aggregated int value, equal and hashed by both. toString wraps
 * the two in text pieces that the companion loads once, when the class initializes.
 */
package app.graphql.data

class CountedName(
    val statDefinitionName: String,
    val aggregatedStatValueAsInt: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountedName) return false
        if (statDefinitionName != other.statDefinitionName) return false
        if (aggregatedStatValueAsInt != other.aggregatedStatValueAsInt) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two as 31 × name hash + value; a name hashing to 2 with value 5 gives 67.
        var result = statDefinitionName.hashCode()
        result = 31 * result + aggregatedStatValueAsInt.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(toStringSeparator)
        append(statDefinitionName)
        append(toStringPrefix)
        append(aggregatedStatValueAsInt)
        append(')')
    }


    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var statNameParam: String
        private lateinit var toStringSeparator: String

        init {
            initStrings(false)
        }

        private fun initStrings(reinit: Boolean) {
            // With reinit set, the nested call assigns the strings and the lines below assign them
            // again.
            if (reinit) {
                initStrings(false)
            }
            toStringPrefix = IdAdapter.decryptString("");
            statNameParam = IdAdapter.decryptString("");
            toStringSeparator = IdAdapter.decryptString("");

        }
    }}
