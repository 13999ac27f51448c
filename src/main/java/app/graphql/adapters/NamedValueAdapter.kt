/*
 * Reads and writes AccountFieldsData, a required type name plus accountFields read from the same
 * JSON object. fromJson scans for the type name, checks it is present, rewinds, and hands the
 * whole object to SectionAdapter. toJson mirrors that order, writing the type name and then
 * SectionAdapter's output into the same object.
 */
package app.graphql.adapters

import app.graphql.data.SectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.AccountFieldsData

object NamedValueAdapter : Adapter<AccountFieldsData> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFieldsData {
    var __typename: String? = null
    while(true) {
      // The single listed name is the only one read before the loop breaks.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name stops parsing with IllegalStateException before SectionAdapter runs.
    checkNotNull(__typename) { ListHolderAdapter2.unscramble("") }
    // The fragment fields are read again from the start of the same object.
    reader.rewind()
    val accountFields = SectionAdapter.fromJson(reader, customScalarAdapters)
    return AccountFieldsData(
        typename = __typename,
        accountFields = accountFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFieldsData) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * The caller owns the enclosing object; this only adds the type name and the section's pairs.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFieldsData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    SectionAdapter.toJson(writer, customScalarAdapters, value.accountFields)
  }

  val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
}
