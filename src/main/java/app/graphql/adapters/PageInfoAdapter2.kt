/*
 * Converts a JSON object to and from UserSummary, which has three fields: a required typename, a
 * required userId and an optional nested object handled by NullableStringWrapperAdapter3. fromJson
 * collects the fields by their index in RESPONSE_NAMES until selectName stops matching, then
 * builds the summary. toJson writes the same three names in the same order. Here the typename is
 * plain data, with no rewind and no fragment read after it.
 */
package app.graphql.adapters

import app.graphql2.OptionalString
import app.graphql2.UserSummary
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PageInfoAdapter2 : Adapter<UserSummary> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * List order fixes the indexes used in fromJson: 0 is typename, 1 is userId and 2 is
     * localizedDescription.
     */
    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(
        "\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\ue125\u7899\udc90"
    ),ListHolderAdapter2.unscramble(
        "\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\ubecb\ucba7\ub488\u8fc8\u5db4\uf5bf\ucf36\ue892\u4f56\u9a0a"
    ),ListHolderAdapter2.unscramble(
        "\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\ubeca\uf906\ud923\u93b5\ua200\u8394\udb6b\uad82\u65af\ub08b\ub3dd\uecc9"
    )
    )

    val STABILITY=8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSummary {
        var `typename`: kotlin.String? = null
        var `userId`: kotlin.String? = null
        var `localizedDescription`: OptionalString? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> `typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> `userId` = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a null description, and obj() lets the nested
                // adapter read an object value.
                2 -> `localizedDescription` = NullableStringWrapperAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename or userId throws NullPointerException through !! rather than the
        // IllegalStateException a check call would give.
        return UserSummary(
            `typename`!!,
            `userId`!!,
            `localizedDescription`
      )
    }

    /**
     * Fields are written without beginObject or endObject, so the writer must already be inside an
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSummary) {
        writer.name(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\ue125\u7899\udc90"))
        StringAdapter.toJson(writer, customScalarAdapters, value.`typename`)
        writer.name(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\ubecb\ucba7\ub488\u8fc8\u5db4\uf5bf\ucf36\ue892\u4f56\u9a0a"))
        StringAdapter.toJson(writer, customScalarAdapters, value.`userId`)
        writer.name(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\ubeca\uf906\ud923\u93b5\ua200\u8394\udb6b\uad82\u65af\ub08b\ub3dd\uecc9"))
        NullableStringWrapperAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.`localizedDescription`)
    }
}
