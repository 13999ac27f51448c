package app.graphql.data

import util.ToStringHelper

data class PackageRef(val typename: String, val packageName: String?) {
    companion object {
        lateinit var typenameMessage: String
        lateinit var separator: String
        lateinit var prefix: String

        init {
            initConstants(false)
        }

        @JvmStatic
        fun initConstants(fallback: Boolean) {
            if (fallback) {
                initConstants(false)
            }
            typenameMessage = decryptString("")
            separator = decryptString("")
            prefix = decryptString("")
        }
    }

    override fun toString(): String {
        return ToStringHelper.appendAndClose(StringBuilder(prefix).append(typename).append(separator), packageName, ')')
    }
}
