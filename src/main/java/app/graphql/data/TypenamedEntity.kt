/*
 * Pairs a __typename string with a required ItemSummaryData and gives the pair value-based equals,
 * hashCode and toString. Neither field is nullable, so hashing needs no null handling. toString
 * reads two label strings that are set when the companion initializes.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class TypenamedEntity(
    val __typename: String,
    val movieOrShowEntity: ItemSummaryData
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TypenamedEntity) {
            return false
        }
        
        val that = other as TypenamedEntity

        // The typename is checked first, so two objects with different typenames are unequal
        // without comparing their entities.
        if (__typename != that.__typename) {
            return false
        }
        if (movieOrShowEntity != that.movieOrShowEntity) {
            return false
        }
        return true
    }

    /**
     * Combines the two hashes as __typename.hashCode() * 31 + movieOrShowEntity.hashCode(). For
     * example, hashes 1 and 2 give 33.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31
        result = result + movieOrShowEntity.hashCode()
        return result
    }

    override fun toString(): String {
        // Produces the prefix, the typename, the separator, the entity and a closing parenthesis.
        // The entity is printed through its own toString.
        return StringBuilder(toStringPrefix).append(__typename).append(toStringSeparator).append(movieOrShowEntity).append(')').toString()
    }

    companion object {

        lateinit var entityParamName: String

        lateinit var toStringSeparator: String

        lateinit var typenameParamName: String

        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        /**
         * With true the same four assignments run again, so the outcome does not depend on the
         * argument.
         */
        fun initStrings(resetAllInitializers: Boolean) {
            if (resetAllInitializers) {
                initStrings(false)
            }
            entityParamName = IdAdapter.decryptString("")
            toStringSeparator = IdAdapter.decryptString("")
            typenameParamName = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
        }
    }
}
