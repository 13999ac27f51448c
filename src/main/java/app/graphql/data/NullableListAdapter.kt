/*
 * Maps GameModeInfo to and from JSON with five optional fields, each tied by position to an entry
 * of selectionNames. fromJson fills locals as names arrive in any order and builds the result from
 * whatever was found. toJson always writes all five names in list order, nulls included.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object NullableListAdapter : Adapter<GameModeInfo> {
    /**
     * Index order here must match the when branches in fromJson: 0 modes, 1 maximum players, 2
     * minimum players, 3 connectivity, 4 controller support.
     */
    val selectionNames: List<String> = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    /**
     * No field is required: absent names leave their locals null, so a response holding only index
     * 1 with value 4 yields GameModeInfo(null, 4, null, null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameModeInfo {
        var modes: List<String>? = null
        var maximumPlayers: Int? = null
        var minimumPlayers: Int? = null
        var requiresConnectivity: String? = null
        var hasControllerSupport: String? = null
        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                // The list itself may be null, but each element is read with the non-null
                // StringAdapter.
                0 -> modes = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                1 -> maximumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> minimumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> requiresConnectivity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> hasControllerSupport = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Arguments are positional, so their order must follow the GameModeInfo constructor.
        return GameModeInfo(modes, maximumPlayers, minimumPlayers, requiresConnectivity, hasControllerSupport)
    }

    /**
     * Writes each name before its value; a null field still produces its name followed by a JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameModeInfo) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.modes)

        writer.name(IdAdapter.decryptString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumPlayers)

        writer.name(IdAdapter.decryptString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumPlayers)

        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.requiresConnectivity)

        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.hasControllerSupport)
    }
}
