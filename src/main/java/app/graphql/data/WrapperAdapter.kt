/*
 * Converts a ConfigurationHolder to and from a JSON object whose single field holds a nullable
 * FeatureConfigFragment. Reading keeps the last value seen for that field and leaves it null if
 * the field is absent. Writing always emits the field, as JSON null when the value is null.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WrapperAdapter : Adapter<ConfigurationHolder> {
  val fieldNames: List<String> = listOf(
      IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConfigurationHolder {
    var configuration: FeatureConfigFragment? = null
    while (reader.selectName(fieldNames) == 0) {
      // The buffered obj lets the nested fragment adapter rewind over the object it reads.
      configuration = FeatureConfigFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
    }
    return ConfigurationHolder(configuration)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConfigurationHolder
  ) {
    writer.name(IdAdapter.decryptString(""))
    FeatureConfigFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration)
  }
}
