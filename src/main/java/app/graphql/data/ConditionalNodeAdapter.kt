/*
 * Converts between the JSON of one polymorphic object and FeatureConfigWrapper: a required
 * typename, then two optional parts that depend on it. fromJson first scans for the typename key.
 * It then rewinds the reader before each conditional part, so both parts read the same object from
 * its start. A part is read only when its possibleTypes condition matches the typename and the
 * request variables; otherwise its field stays null. toJson writes the typename and then each
 * non-null part through its own adapter.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
internal object ConditionalNodeAdapter : Adapter<FeatureConfigWrapper> {

  /**
   * Only one key is matched here: selectName gives 0 for it, and any other result ends the scan
   * loop below.
   */
  val typenameKeys = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeatureConfigWrapper {
    var onUPIConfigurationData: ConfigurationHolder? = null
    var onFieldUnavailableData: StatusReason? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(typenameKeys)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename is fatal because both possibleTypes checks below need it to decide which
    // parts to read.
    if (typename == null) {
      throw IllegalStateException(IdAdapter.decryptString("").toString())
    }
    // Each inline fragment is read again from the start of the object when the typename matches.
    reader.rewind()
    if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), typename)) {
      onUPIConfigurationData = WrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), typename)) {
      onFieldUnavailableData = NullableStringValueAdapter.fromJson(reader, customScalarAdapters)
    }
    return FeatureConfigWrapper(
      __typename = typename,
      onUPIConfiguration = onUPIConfigurationData,
      onFeatureUnavailable = onFieldUnavailableData,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeatureConfigWrapper) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onUPIConfiguration != null) {
      WrapperAdapter.toJson(writer, customScalarAdapters, value.onUPIConfiguration)
    }
    if (value.onFeatureUnavailable != null) {
      NullableStringValueAdapter.toJson(writer, customScalarAdapters, value.onFeatureUnavailable)
    }
  }
}
