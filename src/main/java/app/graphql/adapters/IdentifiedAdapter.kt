/*
 * Converts an AccountFieldsWrapper, a typename plus account fields held in one JSON object, to and
 * from JSON. fromJson captures the typename, rewinds, and lets SectionAdapter read the account
 * fields from the same object. writeFields writes the typename and then SectionAdapter's fields
 * beside it.
 */
package app.graphql.adapters

import app.graphql.data.SectionAdapter
import app.graphql2.AccountFieldsWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdentifiedAdapter : Adapter<AccountFieldsWrapper> {
  val NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") const val FLAGS = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFieldsWrapper {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing typename ends decoding with an IllegalStateException, so SectionAdapter never
    // reads an object that lacks one.
    if (typename == null) {
      throw IllegalStateException(ListHolderAdapter2.unscramble("").toString())
    }
    // SectionAdapter must start again at the first field, because the typename scan has already
    // moved the reader forward.
    reader.rewind()
    val accountFields = SectionAdapter.fromJson(reader, customScalarAdapters)
    return AccountFieldsWrapper(typename, accountFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFieldsWrapper) {
    writeFields(writer, customScalarAdapters, value)
  }

  fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFieldsWrapper) {
    writer.name(ListHolderAdapter2.unscramble(""))
    // Output order is the typename first, then whatever SectionAdapter writes. No object is opened
    // or closed here.
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SectionAdapter.toJson(writer, customScalarAdapters, value.accountFields)
  }
}
