/*
 * Maps a TrackFeature2 to a JSON object with a nullable integer field and a nullable string field.
 * fromJson loops over the results of selectName, sending index 0 to trackId and index 1 to
 * feature. toJson writes the two names in that same order. Both fields are optional, so a field
 * that is absent stays null.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object OptionalIntStringAdapter : Adapter<TrackFeature2> {
    val NAMES: List<String> = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""))

    val FIELD_COUNT: Int = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TrackFeature2 {
        var trackId: Int? = null
        var feature: String? = null

        // Fields may arrive in either order. The loop keeps reading until selectName returns a
        // value other than 0 or 1, and a field seen twice keeps its last value.
        while (true) {
            val selectName = reader.selectName(NAMES)
            if (selectName != 0) {
                if (selectName != 1) {
                    break
                }

                feature = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            } else {
                trackId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            }
        }

        return TrackFeature2(
            trackId = trackId,
            feature = feature
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TrackFeature2
    ) {
        // Only name and value pairs are written here. There is no beginObject or endObject call,
        // so the surrounding object has to be opened and closed by the caller.
        writer.name(IdAdapter.decryptString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.feature)
    }

}
