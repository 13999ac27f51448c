/*
 * Converts a JSON object to and from NgpSession, whose three fields are each nested objects
 * handled by their own adapters. fromJson reads names in a loop and stores each field by its index
 * in RESPONSE_NAMES, then builds the session. The first two fields must be present, while the
 * third may be missing or null. toJson writes the three names and values in the same order as
 * RESPONSE_NAMES, without opening or closing an object itself.
 */
package app.graphql.adapters

import app.graphql2.ClientId
import app.graphql2.IdHolder
import app.graphql2.NgpSession
import app.graphql2.TokenHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContainerAdapter : Adapter<NgpSession> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * Order matters here, because fromJson maps indexes 0, 1 and 2 to accessToken, ngpProfile and
     * authenticatedUser.
     */
    val RESPONSE_NAMES = listOf(
        ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1d1\ub6f3\uddac\u1d55.\u3b0e"),
        ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1de\ub6a0\uddb8\u1d03;\u3b0f\uf27c\ua150"),
        ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\uf001\u6783\udd9c\u56b5")
    )

    val STABILITY=8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSession {
        var `accessToken`: TokenHolder? = null
        var `ngpProfile`: ClientId? = null
        var `authenticatedUser`: IdHolder? = null
        while (true) {
            // The loop ends at the first name selectName does not match, and any fields after it
            // are left unread.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike index 2, indexes 0 and 1 are not wrapped in nullable(), so a JSON null is
                // not accepted for them.
                0 -> `accessToken` = SingleStringAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> `ngpProfile` = StringValueAdapter4.obj().fromJson(reader, customScalarAdapters)
                2 -> `authenticatedUser` = StringWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! checks throw NullPointerException when accessToken or ngpProfile never appeared,
        // while authenticatedUser stays null when it is absent or null.
        return NgpSession(
            `accessToken`!!,
            `ngpProfile`!!,
            `authenticatedUser`
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSession) {
        writer.name(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1d1\ub6f3\uddac\u1d55.\u3b0e"))
        SingleStringAdapter.obj().toJson(writer, customScalarAdapters, value.`accessToken`)
        writer.name(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1de\ub6a0\uddb8\u1d03;\u3b0f\uf27c\ua150"))
        StringValueAdapter4.obj().toJson(writer, customScalarAdapters, value.`ngpProfile`)
        writer.name(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\uf001\u6783\udd9c\u56b5"))
        StringWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
    }
}
