/*
 * Holds one optional URL string and renders it through ToStringHelper after a prefix decoded when
 * the class is initialised.
 */
package app.graphql2

import text.ToStringHelper

data class UrlData(
    val url: String?
) {
    override fun toString() = ToStringHelper.appendAndClose(StringBuilder(urlPrefix), url, ')')
    companion object {
        lateinit var urlPrefix: String
        // Decodes the text used by toString.
        fun initUrlStrings(reinit: Boolean = false) {
            // The nested call uses the default false, so passing reinit adds just one extra pass.
            if (reinit) initUrlStrings()
            urlPrefix = UserSummary.decodeString("")
        }
        init {
            initUrlStrings()
        }
    }
}
