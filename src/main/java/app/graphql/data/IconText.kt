/*
 * Holds an optional icon id and optional text with hand-written value equality over both
 * properties, and a toString built from two companion strings set at class load.
 */
package app.graphql.data

class IconText(val iconId: Int?, val text: String?) {

    companion object {
        lateinit var toStringPrefix: String
        lateinit var toStringSuffix: String

        init {
            initStrings()
        }
        
        fun initStrings(ensureInitialized: Boolean = false) {
            if (ensureInitialized) initStrings()
            toStringPrefix = IdAdapter.decryptString("")
            toStringSuffix = IdAdapter.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is IconText -> false
        this.iconId != other.iconId -> false
        this.text != other.text -> false
        else -> true
    }

    /**
     * A null value hashes to 0, so iconId = 2 with text = null gives 2 * 31 + 0 = 62, and both
     * null give 0.
     */
    override fun hashCode(): Int = iconId.hashCode() * 31 + text.hashCode()

    override fun toString(): String = StringBuilder(toStringPrefix).apply {
        append(iconId)
        append(toStringSuffix)
        append(text)
        append(')')
    }.toString()
}
