/*
 * Parses and writes a GameEntityRef from two nullable string fields, gameId and the unified entity
 * id. Neither field has to be present.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object StringPairOptionalAdapter: Adapter<GameEntityRef> {
    public val fieldNames: List<String> = listOf(IdAdapter.decryptString(""),IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameEntityRef  {
        var gameId: String? = null
        var unifiedId: String? = null
        // Index 0 fills gameId and index 1 fills unifiedId, in the order of fieldNames. If a field
        // appears twice, its last value is kept.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> unifiedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both ids may be null, since nothing is checked after the loop.
        return GameEntityRef(gameId, unifiedId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameEntityRef) {
        // Both names are always written, gameId before gameUnifiedEntityId, even when the values
        // are null.
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)

        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)

    }
}
