package app.graphql.data

import util.ToStringHelper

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
            separator = decryptString("")
            prefix = decryptString("")
        }
    }

    override fun toString(): String {
        return ToStringHelper.appendAndClose(StringBuilder(prefix).append(trackId).append(separator), feature, ')')
    }
}
