/*
 * Holds an integer value plus three optional nested objects as fragment data. It compares and
 * hashes all four fields and prints them with labels that the companion loads when it initializes.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class RatingFragment(
    val value: Int,
    val metadata: VideoHolder?,
    val rating: UrlKeyPair?,
    val credits: UrlKeyPair2?
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is RatingFragment) {
            return false
        }

        val that = other as RatingFragment

        if (value != that.value) {
            return false
        }
        if (metadata != that.metadata) {
            return false
        }
        if (rating != that.rating) {
            return false
        }
        if (credits != that.credits) {
            return false
        }
        return true
    }

    /**
     * An Int's hashCode is the value itself. So value 2 with all three nullable fields null gives
     * 2 * 31 * 31 * 31 = 59582, and each non-null field adds its own hash before the next
     * multiplication.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = result * 31
        result = result + (metadata?.hashCode() ?: 0)
        result = result * 31
        result = result + (rating?.hashCode() ?: 0)
        result = result * 31
        result = result + (credits?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels are lateinit, and the companion's init block assigns them before any instance
        // exists, so toString can read them.
        return StringBuilder(toStringPrefix).append(value).append(metadataLabel).append(metadata).append(ratingLabel).append(rating).append(creditsLabel).append(credits).append(')').toString()
    }

    companion object {

        lateinit var metadataLabel: String

        lateinit var toStringPrefix: String

        lateinit var creditsLabel: String

        lateinit var ratingLabel: String

        init {
            initStrings(false)
        }

        /**
         * Reassigns all four labels. With true the work is done twice, with identical results.
         */
        fun initStrings(resetAllInitializers: Boolean) {
            if (resetAllInitializers) {
                initStrings(false)
            }
            metadataLabel = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            creditsLabel = IdAdapter.decryptString("")
            ratingLabel = IdAdapter.decryptString("")
        }
    }
}
