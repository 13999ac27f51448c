/*
 * Holds a __typename string together with an optional carousel section fragment, and gives the
 * pair value semantics: two wrappers are equal exactly when both fields are equal, and the hash
 * code is built from the same two fields so it agrees with equals.
 */
package app.graphql.data

class CarouselSectionWrapper(
    val __typename: String,
    val pinotCarouselSectionFragment: ItemDetails?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselSectionWrapper) return false
        if (__typename != other.__typename) return false
        if (pinotCarouselSectionFragment != other.pinotCarouselSectionFragment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // A null fragment contributes 0, so a wrapper with typename t and no fragment hashes to 31
        // * t.hashCode().
        result = 31 * result + (pinotCarouselSectionFragment?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the typename and fragment between companion strings and closes with ')'; a null
     * fragment is appended as the text null.
     */
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(__typename)
        append(toStringSeparator)
        append(pinotCarouselSectionFragment)
        append(')')
    }


    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var typenameName: String
        private lateinit var toStringSeparator: String

        init {
            initStrings(false)
        }

        private fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringPrefix = IdAdapter.decryptString("");
            typenameName = IdAdapter.decryptString("");
            toStringSeparator = IdAdapter.decryptString("");

        }
    }}
