/*
 * Builds a GameSummaryWrapper from one JSON object in two passes: it first picks out the typename
 * field, then rewinds and lets DetailedItemAdapter parse the whole object again. Writing mirrors
 * this by emitting the typename and then DetailedItemAdapter's fields into the same object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringWithNestedAdapter : Adapter<GameSummaryWrapper> {
    val fieldNames = listOf(IdAdapter.decryptString(""))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSummaryWrapper {
        var typenameParam: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typenameParam = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename fails here with IllegalStateException from error(), before
        // DetailedItemAdapter runs.
        val typenameParam0 = typenameParam ?: error(IdAdapter.decryptString(""))
        // Rewinding returns the reader to the object's start so the second pass sees every field,
        // including those the first loop passed over; the reader must support rewind, as a
        // buffered obj(true) reader does.
        reader.rewind()

        val gameSummary = DetailedItemAdapter.fromJson(reader, customScalarAdapters)

        return GameSummaryWrapper(
            __typename = typenameParam0,
            gameSummary = gameSummary
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSummaryWrapper) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DetailedItemAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSummaryWrapper) {
        writeValue(writer, customScalarAdapters, value)
    }
}
