/*
 * Maps VerticalArtworkHolder to and from a JSON object whose one field is an optional nested
 * object, handled by TitledRefAdapter in its buffered, nullable form.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object VerticalArtworkHolderAdapter: Adapter<VerticalArtworkHolder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalArtworkHolder {
        var verticalArtwork: BasicImageHolder2? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // fromJson returns from inside the loop as soon as selectName gives anything but
                // 0, so an object without the field yields a null verticalArtwork.
                0 -> verticalArtwork = TitledRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> return (VerticalArtworkHolder(verticalArtwork = verticalArtwork))
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerticalArtworkHolder) {
        writer.name(IdAdapter.decryptString(""))
        // nullable() writes JSON null when verticalArtwork is null.
        TitledRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.verticalArtwork)
    }

    val stabilityVersion: Int = 8
    val fieldNames: List<String> = listOf<String>(IdAdapter.decryptString(""))
}
