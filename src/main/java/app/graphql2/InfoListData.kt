/*
 * Holds a nullable list of nullable results and renders it via ListCodec after a prefix decoded
 * once when the class is initialised.
 */
package app.graphql2

import app.format.ListCodec

data class InfoListData(
    val infos: List<SuccessResult?>?
) {
    override fun toString() = ListCodec.appendList(StringBuilder(prefix), infos, ')')
    companion object {
        lateinit var prefix: String
        // Decodes the text used by toString.
        fun initInfoListStrings(reinit: Boolean = false) {
            if (reinit) initInfoListStrings()
            prefix = UserSummary.decodeString("")
        }
        init {
            initInfoListStrings()
        }
    }
}
