/*
 * Reads and writes the data of NgpLoginConfigurationQuery: a nullable login configuration object
 * and a nullable list of nullable country objects. fromJson fills whichever of the two fields
 * appear and leaves absent ones null. writeValue always writes both names and emits null for
 * missing values.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import app.graphql2.PhoneCodeInfo
import app.graphql2.LoginFlowInput

@StabilityInferred(parameters = 0)
internal object LoginConfigurationQueryDataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
    init {
      // set before the strings below are unscrambled
      ListHolderAdapter2.stamp = 1799
    }


    val responseNames: List<String> = listOf(
      ListHolderAdapter2.unscramble(""),
      ListHolderAdapter2.unscramble("")
    )

    const val bitmask: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : NgpLoginConfigurationQuery.Data {
    var loginFlowInput: LoginFlowInput? = null
    var labeledNodes: List<PhoneCodeInfo?>? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // obj(false) reads the nested object without buffering it first; nullable() lets a JSON
        // null come through as null instead of reaching MultiFieldAdapter.
        0 -> loginFlowInput = MultiFieldAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // The wrappers apply from the inside out: each array element may be null, and so may the
        // array itself. For example, [null, {...}] gives a two-item list whose first entry is
        // null.
        1 -> labeledNodes = LabeledNodeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Neither field is required, so an empty object yields Data with both fields null.
    return NgpLoginConfigurationQuery.Data(
      ngpLoginConfiguration = loginFlowInput,
      countries = labeledNodes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data) {
    writeValue(writer, customScalarAdapters, value)

  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data) {
    writer.name(ListHolderAdapter2.unscramble(""))
    MultiFieldAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)

    writer.name(ListHolderAdapter2.unscramble(""))
    LabeledNodeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.countries)
  }




}
