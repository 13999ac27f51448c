package game.detail

import app.graphql.types.SingleArgHolder
import com.apollographql.apollo3.api.Optional

/** Builds the arguments of the game queries; the discovery page's query names the page it asks for. */
class QueryFactory {
    fun buildPageQuery(): SingleArgHolder = SingleArgHolder(Optional.Present(decodeString("")))

    companion object {
        /** The hidden-string decoder of the game-detail package; no decoder exists, so the value is returned as it is. */
        @JvmStatic
        fun decodeString(value: String): String = value
    }
}
