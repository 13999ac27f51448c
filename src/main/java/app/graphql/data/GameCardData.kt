/*
 * Pairs a GraphQL type name with a ListingFragment summary and an OptionalNode artwork, all
 * non-null. Equality, hashing and toString go through these three in declaration order. When the
 * class loads, the companion assigns six strings: two separators and a prefix used by toString,
 * and three argument-name strings.
 */
package app.graphql.data

class GameCardData(
    /**
     * The name of the GraphQL type.
     */
    public val __typename: String,
    public val gameSummary: ListingFragment,
    public val gameArtwork: OptionalNode,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameCardData) return false

        if (__typename != other.__typename) return false
        if (gameSummary != other.gameSummary) return false
        if (gameArtwork != other.gameArtwork) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running total by 31 before adding the next field, so swapping
        // two field values usually changes the hash.
        var result = __typename.hashCode()
        result = 31 * result + gameSummary.hashCode()
        result = 31 * result + gameArtwork.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(__typename)
        append(typenameSeparator)
        append(gameSummary)
        append(artworkSeparator)
        append(gameArtwork)
        append(')')
    }

    public companion object {
        public lateinit var gameArtworkArgName: String

        public lateinit var typenameSeparator: String

        public lateinit var gameSummaryArgName: String

        public lateinit var artworkSeparator: String

        public lateinit var toStringPrefix: String

        public lateinit var typenameArgName: String

        init {
            initConstants(false)
        }

        @JvmStatic
        public fun initConstants(lenient: Boolean = false) {
            if (lenient) {
                initConstants(false)
            }

            gameArtworkArgName = IdAdapter.decryptString("")
            typenameSeparator = IdAdapter.decryptString("")
            gameSummaryArgName = IdAdapter.decryptString("")
            artworkSeparator = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            typenameArgName = IdAdapter.decryptString("")
        }
    }
}
