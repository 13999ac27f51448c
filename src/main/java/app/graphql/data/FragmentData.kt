/*
 * Holds eleven read-only properties of a GraphQL fragment result as Apollo Fragment.Data, with
 * equality, hashing and a text form all based on their values. equals and hashCode cover the same
 * eleven properties, so instances that compare equal also hash alike. toString places each value
 * after a label string kept in the companion. initConstants fills those labels from
 * IdAdapter.decryptString when the companion is initialized, before any instance can be printed.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class FragmentData(
    val name: String,
    val title: String,
    val description: String?,
    val flagA: Boolean?,
    val flagB: Boolean?,
    val flagC: Boolean?,
    val slug: String?,
    val profile: UrlHolder?,
    val rating: HandleWrapper?,
    val media: FeatureConfigWrapper?,
    val extras: LanguagePreference?
) : Fragment.Data {
    /**
     * The identity check returns early, and the type check rejects null and other classes. After
     * that, each property is compared with ==, which treats two nulls as equal and calls equals
     * otherwise. The first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentData) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (flagA != other.flagA) return false
        if (flagB != other.flagB) return false
        if (flagC != other.flagC) return false
        if (slug != other.slug) return false
        if (profile != other.profile) return false
        if (rating != other.rating) return false
        if (media != other.media) return false
        if (extras != other.extras) return false
        return true
    }

    /**
     * Builds a 31-based polynomial over the properties in constructor order, with each null
     * contributing 0. For example, a name hash of 1 and a title hash of 2 give 31*1+2 = 33 before
     * the nine nullable terms. Each of those multiplies by 31 again, and the Int arithmetic wraps
     * on overflow.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (flagA?.hashCode() ?: 0)
        result = 31 * result + (flagB?.hashCode() ?: 0)
        result = 31 * result + (flagC?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        // Resolves to 0 for a null rating and to rating.hashCode() otherwise. This matches the ?:
        // 0 treatment of the other nullable properties.
        val ratingHash: Int
        if (rating == null) {
            // Guard loop; skipped while sentinelSeed keeps its initial value
            if ((sentinelSeed xor 0x931) != 0) {
                outer@ while (true) {
                    val current = sentinelSeed
                    when (current + 182) {
                        62 -> while (true) {
                            sentinelSeed = (sentinelSeed xor 0xa0d) shr 24
                        }
                        69 -> while (true) {
                            sentinelSeed = sentinelSeed % 46 * 30 % 125
                        }
                        115 -> while (true) {
                            sentinelSeed = (sentinelSeed xor 0x606) % 79 * 26
                        }
                        147 -> {
                            sentinelSeed = current xor 0x13c7
                            break@outer
                        }
                    }
                }
            }
            ratingHash = 0
        } else {
            ratingHash = rating.hashCode()
        }
        result = 31 * result + ratingHash
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (extras?.hashCode() ?: 0)
        return result
    }

    /**
     * String concatenation prints null properties as the text null. Every label must already be
     * assigned, because reading an unassigned lateinit throws
     * UninitializedPropertyAccessException. The companion's init block assigns them before any
     * instance exists.
     */
    override fun toString(): String {
        return nameLabel + name + titleLabel + title + descriptionLabel + description + flagALabel + flagA + flagBLabel + flagB + flagCLabel + flagC + slugLabel + slug + profileLabel + profile + ratingLabel + rating + mediaLabel + media + extrasLabel + extras + ')'
    }

    companion object {
        @JvmField
        var sentinelSeed = 2353

        /**
         * The labels are public vars, so reassigning one changes the toString output of every
         * instance at once.
         */
        lateinit var profileLabel: String
        lateinit var mediaLabel: String
        lateinit var ratingLabel: String
        lateinit var flagALabel: String
        lateinit var nameParamName: String
        lateinit var slugLabel: String
        lateinit var extrasLabel: String
        lateinit var titleParamName: String
        lateinit var flagBLabel: String
        lateinit var nameLabel: String
        lateinit var titleLabel: String
        lateinit var descriptionLabel: String
        lateinit var flagCLabel: String

        init {
            initConstants(false)
        }

        /**
         * With first set to true, the method runs itself once with false and then assigns every
         * label a second time. Each label ends with the result of the same call either way. The
         * init block passes false.
         */
        @JvmStatic
        fun initConstants(first: Boolean) {
            if (first) {
                initConstants(false)
            }
            profileLabel = IdAdapter.decryptString("")
            mediaLabel = IdAdapter.decryptString("")
            ratingLabel = IdAdapter.decryptString("")
            flagALabel = IdAdapter.decryptString("")
            nameParamName = IdAdapter.decryptString("")
            slugLabel = IdAdapter.decryptString("")
            extrasLabel = IdAdapter.decryptString("")
            titleParamName = IdAdapter.decryptString("")
            flagBLabel = IdAdapter.decryptString("")
            nameLabel = IdAdapter.decryptString("")
            titleLabel = IdAdapter.decryptString("")
            descriptionLabel = IdAdapter.decryptString("")
            flagCLabel = IdAdapter.decryptString("")
        }
    }
}
