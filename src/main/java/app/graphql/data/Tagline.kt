/*
 * Wraps one nullable tagline. Its toString puts the tagline after the errorMessage string, which
 * initStrings loads through IdAdapter when the companion initialises.
 */
package app.graphql.data

public data class Tagline(
    val tagline: String?,
)
{
    override fun toString(): String =
        StringBuilder(errorMessage).append(tagline).append(')').toString()

    public companion object {
        public lateinit var errorMessage: String

        // Loads the encoded strings used by this class
        public fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings()
            errorMessage = IdAdapter.decryptString("")
        }

        init {
            initStrings()
        }
    }
}
