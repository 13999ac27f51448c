/*
 * Pairs a type name with an optional package name, and prints them through a toString built from
 * strings that the companion fills in when the class initialises.
 */
package app.graphql.data

import text.ToStringHelper

data class PackageRef(val typename: String, val packageName: String?) {
    companion object {
        lateinit var typenameMessage: String
        lateinit var separator: String
        lateinit var prefix: String

        init {
            // Runs when the companion is first touched, so the lateinit strings are set before
            // toString reads prefix and separator.
            initConstants(false)
        }

        @JvmStatic
        fun initConstants(fallback: Boolean) {
            if (fallback) {
                initConstants(false)
            }
            typenameMessage = IdAdapter.decryptString("")
            separator = IdAdapter.decryptString("")
            prefix = IdAdapter.decryptString("")
        }
    }

    override fun toString(): String {
        return ToStringHelper.appendAndClose(StringBuilder(prefix).append(typename).append(separator), packageName, ')')
    }
}
