/*
 * Wraps a nullable list of nullable SuccessResult2 items. Lists are compared element by element
 * through List equality, and a null list hashes as 0.
 */
package app.graphql2

import app.format.ListCodec

class InfoListData2(
    val infos: List<SuccessResult2?>?,
) {

    companion object {

        lateinit var infosLabel: String


        init {initStrings()}
    
        fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings(false)
            infosLabel = UserSummary.decodeString("")
    
        }
    
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoListData2) return false
        if (infos != other.infos) return false
        return true
    }

    override fun hashCode(): Int {
        return infos?.hashCode() ?: 0
    }

    /**
     * ListCodec.appendList gets the builder already started with infosLabel, the nullable list and
     * the closing ')', and its String result becomes the text form.
     */
    override fun toString(): String = ListCodec.appendList(StringBuilder(
        infosLabel), infos, ')'
    )

}
