/*
 * Wraps a single string as fragment data, comparing and hashing it by that string alone. Its text
 * form prints the string after a label piece, which the companion fills through initStrings when
 * the class loads.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class Label(val value: String) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Label) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "$labelPrefix$value)"
    }

    companion object {
        lateinit var labelPrefix: String
        lateinit var paramName: String

        // Decodes the text pieces used by toString()
        @JvmStatic
        fun initStrings(enabled: Boolean) {
            if (enabled) {
                initStrings(false)
            }
            labelPrefix = IdAdapter.decryptString("")
            paramName = IdAdapter.decryptString("")
        }

        init {
            initStrings(false)
        }
    }

}
