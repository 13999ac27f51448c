/*
 * Holds the parsed fields of a GraphQL fragment as an Apollo Fragment.Data value: id, score and
 * title are required, subtitle and items may be null, and action and details are required nested
 * objects. Equality and hashing come from the data class over all seven properties. The companion
 * fills eleven lateinit strings when the class loads, and toString reads them, so they must be set
 * before any listing is printed.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

data class ListingFragment(
    val id: String,
    val score: Int,
    val title: String,
    val subtitle: String?,
    val items: List<DisplayName?>?,
    val action: InnerWrapperData,
    val details: ContentFragment
) : Fragment.Data {
    companion object {
        lateinit var idArgName: String
        lateinit var titleArgName: String
        lateinit var detailsArgName: String
        lateinit var itemArgName: String
        lateinit var toStringPrefix: String
        lateinit var toStringLabelThree: String
        lateinit var toStringLabelFour: String
        lateinit var toStringLabelTwo: String
        lateinit var toStringLabel: String
        lateinit var toStringSeparator: String
        lateinit var toStringPrefixTwo: String

        init {
            initStrings()
        }
        
        /**
         * Called with true, it first runs the default call and then assigns all eleven strings a
         * second time.
         */
        fun initStrings(ensureInitialized: Boolean = false) {
            if (ensureInitialized) initStrings()
            idArgName = IdAdapter.decryptString("")
            titleArgName = IdAdapter.decryptString("")
            detailsArgName = IdAdapter.decryptString("")
            itemArgName = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            toStringLabelThree = IdAdapter.decryptString("")
            toStringLabelFour = IdAdapter.decryptString("")
            toStringLabelTwo = IdAdapter.decryptString("")
            toStringLabel = IdAdapter.decryptString("")
            toStringSeparator = IdAdapter.decryptString("")
            toStringPrefixTwo = IdAdapter.decryptString("")
        }
    }

    /**
     * Appends the properties in declaration order with companion strings between them; a null
     * subtitle or items prints as null, and the list prints through its own toString, showing null
     * elements as null.
     */
    override fun toString(): String = StringBuilder(toStringPrefix).apply {
        append(id)
        append(toStringSeparator)
        append(score)
        append(toStringLabelTwo)
        append(title)
        append(detailsArgName)
        append(subtitle)
        append(toStringLabelFour)
        append(items)
        append(titleArgName)
        append(action)
        append(toStringPrefixTwo)
        append(details)
        append(')')
    }.toString()

}
