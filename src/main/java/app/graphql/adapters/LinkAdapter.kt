/*
 * Converts a JSON object to and from LeaderboardAltWrapper, which holds a typename plus an
 * optional part that NamedAdapter reads from the same object. fromJson first reads the typename,
 * rewinds, and parses the part only when the typename satisfies the possibleTypes condition.
 * Otherwise the part is null. toJson writes the typename and then the part's fields, if present,
 * into the same object.
 */
package app.graphql.adapters

import app.graphql2.LeaderboardAltWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object LinkAdapter : Adapter<LeaderboardAltWrapper> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(
        ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\ue125\u7899\udffa")
    )

    val STABILITY=8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardAltWrapper {
        var `typename`: kotlin.String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> `typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename fails with IllegalStateException before any type test, because
        // evaluate needs a typename.
        check(`typename` != null) { ListHolderAdapter2.unscramble("") }

        reader.rewind()
        // evaluate is true when the typename is among the listed possible types, and for any other
        // typename NamedAdapter is never called.
        val `leaderboard` = if (possibleTypes(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\ue125\u7899\udffa")).evaluate(customScalarAdapters.variables(), `typename`)) NamedAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters) else null

        return LeaderboardAltWrapper(
            `typename`,
            `leaderboard`
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardAltWrapper) {
        writer.name(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\ue125\u7899\udffa"))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
// A null part writes only the typename, which matches the case where fromJson skipped
// NamedAdapter.
if (value.onNGPLeaderboard != null) {
        NamedAdapter.writeFields(writer, customScalarAdapters = customScalarAdapters, value = value.onNGPLeaderboard)
}
    }
}
