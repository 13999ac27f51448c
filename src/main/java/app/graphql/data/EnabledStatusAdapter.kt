/*
 * Converts a GradientStyle to and from JSON as two fields: an orientation enum stored by its raw
 * string and a showGradient boolean. fromJson fills each field by its index in pathNames and
 * requires both; toJson writes the same two fields back.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.adapters.ReaderHelper
import app.graphql.types.EnumTypeAccessor
import app.graphql.types.Orientation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object EnabledStatusAdapter : Adapter<GradientStyle> {
  val pathNames: List<String> = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GradientStyle {
    var orientation: Orientation? = null
    var showGradient: Boolean? = null
    while (true) {
      when (reader.selectName(pathNames)) {
        // The raw string is read first through ReaderHelper and then mapped to an Orientation by
        // EnumTypeAccessor.
        0 -> orientation = EnumTypeAccessor().fromRawValue(
            ReaderHelper.readString(reader, IdAdapter.decryptString(""), customScalarAdapters, IdAdapter.decryptString(""))
        )
        1 -> showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required; if either never appeared, !! throws NullPointerException here.
    return GradientStyle(
        orientation = orientation!!,
        showGradient = showGradient!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GradientStyle) {
    writer.name(IdAdapter.decryptString(""))
    // Writing rawValue keeps the stored form the same one fromJson reads back.
    writer.value(value.orientation.rawValue)
    writer.name(IdAdapter.decryptString(""))
    BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
  }
}
