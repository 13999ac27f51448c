/*
 * Reads and writes AccountFields, whose only property is an optional Artwork parsed by
 * ArtworkAdapter as a nullable nested object. Parsing loops over keys and returns once selectName
 * gives anything other than index 0. The adapter is a singleton, so its mutable flowState is
 * shared by every call.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NestedObjectAdapter: Adapter<AccountFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields {
        var artwork: Artwork? = null
        while (true) {
            // Index 0 is the single entry in fieldNames; a repeated key overwrites artwork with
            // the later value.
            when (reader.selectName(fieldNames)) {
                0 -> {
                    // obj() wraps ArtworkAdapter to read a nested JSON object, and nullable()
                    // accepts JSON null, leaving artwork null.
                    artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Only entered once flowState is below its initial value
                    if (flowState <= 5941) {
                        while (true) {
                            val state = flowState
                            when (state + 26) {
                                67 -> flowState = state * 33 shr 81
                                114 -> {
                                    flowState = state + state
                                    flowState += state
                                }
                                227 -> flowState += state
                                255 -> {
                                    flowState = state xor 0x976
                                    break
                                }
                            }
                        }
                    }
                }
                else -> return (AccountFields(artwork = artwork))
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFields) {
        // Writes the key, then the nullable Artwork, which comes out as null when value.artwork is
        // null; opening and closing the outer object is left to the caller.
        writer.name(IdAdapter.decryptString(""))
        ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }

    var flowState: Int = 5942
    val fieldNames: List<String> = listOf<String>(IdAdapter.decryptString(""))
    val stabilityVersion: Int = 8
}
