/*
 * Holds a fragment's name plus three optional nested objects, with value-based equals, hashCode
 * and toString. The companion loads the toString label strings through IdAdapter.decryptString
 * when it initializes, and toString depends on them being set.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class PosterFragment(
    val name: String,
    val poster: ArtworkWrapper?,
    val backdrop: NavigationActionsData?,
    val trailer: UnifiedEntity?
) : Fragment.Data {
    /**
     * Fields are compared in declaration order, and the first mismatch returns false. Two nullable
     * fields count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PosterFragment) {
            return false
        }

        val that = other as PosterFragment

        if (name != that.name) {
            return false
        }
        if (poster != that.poster) {
            return false
        }
        if (backdrop != that.backdrop) {
            return false
        }
        if (trailer != that.trailer) {
            return false
        }
        return true
    }

    /**
     * Uses the usual multiply-by-31 scheme, with null counting as 0. For example, if all three
     * nullable fields are null the result is name.hashCode() * 29791, since 31 cubed is 29791.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31
        result = result + (poster?.hashCode() ?: 0)
        result = result * 31
        result = result + (backdrop?.hashCode() ?: 0)
        result = result * 31
        result = result + (trailer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels go between the values in field order, and a closing parenthesis ends the
        // text. Null nested objects print as null.
        return StringBuilder(toStringPrefix).append(name).append(posterLabel).append(poster).append(backdropLabel).append(backdrop).append(trailerLabel).append(trailer).append(')').toString()
    }

    companion object {

        lateinit var toStringPrefix: String

        lateinit var posterLabel: String

        lateinit var backdropLabel: String

        lateinit var nameParamName: String

        lateinit var trailerLabel: String

        init {
            initStrings(false)
        }

        /**
         * Passing true runs the assignments twice, first through the nested false call and then
         * below, so either argument ends with the same five values.
         */
        fun initStrings(resetAllInitializers: Boolean) {
            if (resetAllInitializers) {
                initStrings(false)
            }
            toStringPrefix = IdAdapter.decryptString("")
            posterLabel = IdAdapter.decryptString("")
            backdropLabel = IdAdapter.decryptString("")
            nameParamName = IdAdapter.decryptString("")
            trailerLabel = IdAdapter.decryptString("")
        }
    }
}
