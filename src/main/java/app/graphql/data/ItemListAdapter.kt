/*
 * Reads and writes GameDetails from a JSON object holding an integer id, a page-type enum, an
 * entity id string, an optional title and an optional list of tags. fromJson collects the five
 * fields by index into locals, converting the enum from its raw string and passing each tag object
 * to TagAdapter2. toJson writes the same five fields, turning the enum back into its rawValue, and
 * neither method opens nor closes the enclosing object.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.adapters.ReaderHelper
import app.graphql.types.DetailsPageType
import app.graphql.types.EnumLookupHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object ItemListAdapter : Adapter<GameDetails> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails {
        var entityId : String? = null
        var detailsPageType : DetailsPageType? = null
        var tags : List<DisplayOption?>? = null
        var typename : Int? = null
        var value : String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = IntAdapter.fromJson(reader, customScalarAdapters)
                // The raw string comes from ReaderHelper.readString and is mapped to
                // DetailsPageType by a new EnumLookupHolder on every read.
                1 -> {
                    val rawValue = ReaderHelper.readString(
                        reader,
                        IdAdapter.decryptString(""),
                        customScalarAdapters,
                        IdAdapter.decryptString("")
                    )
                    detailsPageType = EnumLookupHolder().fromRawValue(rawValue)
                }
                2 -> entityId = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Read from the outside in: the outer nullable lets the whole list be null, list
                // reads a JSON array, the inner nullable allows null entries, and obj wraps each
                // entry in beginObject and endObject around TagAdapter2. So [{...}, null] becomes
                // a two-element list whose second entry is null.
                4 -> tags = TagAdapter2.obj().nullable().list().nullable()
                .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Here typename holds the integer that becomes gameId, and value holds the nullable title.
        // gameId, detailsPageType and unifiedEntityId are required, and a missing one throws
        // NullPointerException at its !!.
        return GameDetails.unifiedEntityIdName.let {
            GameDetails(
                gameId = typename!!,
                detailsPageType = detailsPageType!!,
                unifiedEntityId = entityId!!,
                title = value,
                tags = tags,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GameDetails
    ) {
        writer.name(IdAdapter.decryptString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.gameId)

        writer.name(IdAdapter.decryptString(""))
        writer.value(value.detailsPageType.rawValue)

        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)

        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name(IdAdapter.decryptString(""))
        TagAdapter2.obj().nullable().list().nullable().toJson(writer,
            customScalarAdapters, value.tags)
    }
}
