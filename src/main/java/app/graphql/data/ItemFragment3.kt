/*
 * Holds a text value and an optional HandleHolder as fragment data, with the strings that toString
 * needs kept in the companion object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

data class ItemFragment3(
    val text: String,
    val detail: HandleHolder?,
) : Fragment.Data {
    companion object {
        lateinit var prefix: String
        lateinit var nullMessage: String
        lateinit var separator: String

        /**
         * The lateinit fields are assigned when the companion is first loaded, so toString can
         * read them. Reading one before assignment would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initStrings(reentrant = false)
        }

        @JvmStatic
        fun initStrings(
            reentrant: Boolean
        ) {
            if (reentrant) {
                initStrings(false)
            }
            prefix = IdAdapter.decryptString("")
            nullMessage = IdAdapter.decryptString("")
            separator = IdAdapter.decryptString("")
        }
    }

    override fun toString(): String = "$prefix$text$separator$detail)"
}
