/*
 * Converts ArtworkHolder2 to and from JSON through its one nullable artwork field. The nested
 * object is delegated to StringPairAdapter2, wrapped by obj() and nullable().
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SingleRefAdapter : Adapter<ArtworkHolder2> {
    @JvmField
    val fieldNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkHolder2 {
        var artwork: KeyUrl? = null
        while(true) {
            // Only index 0 is handled and any other result ends the loop, so an object without the
            // field yields a holder with null artwork.
            when (reader.selectName(fieldNames)) {
                0 -> artwork = StringPairAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ArtworkHolder2(artwork)
    }

    /**
     * Writes the one name and value without object braces, so the object must already be open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkHolder2) {
        writer.name(IdAdapter.decryptString(""))
        StringPairAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
}
