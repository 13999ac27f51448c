/*
 * Reads and writes AccountData2 with the same logic as NamedValueAdapter, apart from the result
 * class. fromJson requires the type name, rewinds, and lets SectionAdapter read accountFields from
 * the whole object. toJson writes the type name and then SectionAdapter's pairs into one object.
 */
package app.graphql.adapters

import app.graphql.data.SectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.AccountData2

object NestedValueAdapter : Adapter<AccountData2> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountData2 {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name throws IllegalStateException before accountFields is read.
    checkNotNull(__typename) { ListHolderAdapter2.unscramble("") }
    // Without the rewind, SectionAdapter would begin after the type name and could miss fields
    // that come before it.
    reader.rewind()
    val accountFields = SectionAdapter.fromJson(reader, customScalarAdapters)
    return AccountData2(
        typename = __typename,
        accountFields = accountFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountData2) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Writes pairs into an object the caller has already opened.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountData2) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    SectionAdapter.toJson(writer, customScalarAdapters, value.accountFields)
  }

  val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
}
