/*
 * Maps TrackFeature to and from a two-key JSON object, reading a nullable int and a nullable
 * string and writing them back in the same order.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountLabelAdapter : Adapter<TrackFeature> {
  val RESPONSE_NAMES: List<String> = listOf(
   IdAdapter.decryptString(""),
   IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TrackFeature {
    var trackId: Int? = null
    var feature: String? = null

    // Both values go through nullable adapters, so a JSON null or an absent key leaves that field
    // null, and no !! check follows; the loop stops once selectName returns an index outside the
    // list.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> trackId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> feature = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TrackFeature(
      
        trackId = trackId,
      
        feature = feature
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TrackFeature
  ) {
    writer.name(IdAdapter.decryptString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.feature)
  }
}
