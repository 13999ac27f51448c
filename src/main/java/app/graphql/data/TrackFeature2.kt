/*
 * Holds an optional track id and an optional feature string. toString prints prefix, trackId and
 * separator, then gives the feature and a closing ')' to ToStringHelper.
 */
package app.graphql.data

import text.ToStringHelper

data class TrackFeature2(val trackId: Int?, val feature: String?) {
    companion object {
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
            separator = IdAdapter.decryptString("")
            prefix = IdAdapter.decryptString("")
        }
    }

    override fun toString(): String {
        // A null trackId is appended by StringBuilder as the text null.
        return ToStringHelper.appendAndClose(StringBuilder(prefix).append(trackId).append(separator), feature, ')')
    }
}
