/*
 * Reads and writes NgpProgressData2, which wraps one nullable NgpProgress object under a single
 * field name. Both directions go through TwoFragmentDataAdapter, wrapped as a buffered, nullable
 * object.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.NgpProgress
import app.graphql2.NgpProgressData2

@StabilityInferred(parameters = 0)
internal object ResultWrapperAdapter : Adapter<NgpProgressData2> {
    init {
      // set before the strings below are unscrambled
      ListHolderAdapter2.stamp = 1799
    }


    val responseNames: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    const val bitmask: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : NgpProgressData2 {
    var ngpProgress: NgpProgress? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // obj(true) reads the whole nested object into memory before TwoFragmentDataAdapter sees
        // it, so that adapter can rewind within it; nullable() passes a JSON null through as null.
        0 -> ngpProgress = TwoFragmentDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the field is missing, ngpProgress stays null and no error is raised.
    return NgpProgressData2(
      ngpProgress = ngpProgress
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressData2) {
    writeValue(writer, customScalarAdapters, value)

  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressData2) {
    writer.name(ListHolderAdapter2.unscramble(""))
    // A null ngpProgress is written as an explicit JSON null rather than left out.
    TwoFragmentDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress)
  }




}
