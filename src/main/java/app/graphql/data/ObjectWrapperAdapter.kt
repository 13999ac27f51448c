/*
 * Reads and writes an ArtworkWrapper whose single field is an optional nested object handled by
 * OwnerAdapter.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ObjectWrapperAdapter : Adapter<ArtworkWrapper> {
    val selectionNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkWrapper {
        var artwork: Artwork2? = null
        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                // obj(true) runs OwnerAdapter inside a buffered object adapter, so the nested
                // object is read whole first and OwnerAdapter may rewind within it; nullable()
                // turns a JSON null into a null artwork.
                0 -> artwork = OwnerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If the name never appears, artwork stays null.
        return ArtworkWrapper(artwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkWrapper) {
        writer.name(IdAdapter.decryptString(""))
        // The same obj(true).nullable() chain is used when writing, so the output keeps the shape
        // fromJson accepts.
        OwnerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
}
