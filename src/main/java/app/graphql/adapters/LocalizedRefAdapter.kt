/*
 * Converts LocalizedReason to and from JSON with two fields. The first is a string turned into a
 * LocaleTag through ParsedEnumB. The second is an optional nested object read by
 * NullableStringFieldAdapter. toJson writes the tag's raw value under the first name and the
 * nested object under the second.
 */
package app.graphql.adapters

import app.graphql.types.LocaleTag
import app.graphql.types.ParsedEnumB
import app.graphql2.LocalizedReason
import app.graphql2.OptionalStringHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LocalizedRefAdapter : Adapter<LocalizedReason> {
  init {
    // set before the field names are looked up
    ListHolderAdapter2.stamp = 1799
  }

  @JvmField
  var cachedCounter = 1204
  val FIELD_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocalizedReason {
    var reason: LocaleTag? = null
    var localizedString: OptionalStringHolder? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          // The raw string goes through ParsedEnumB's fromRawValue to become the LocaleTag stored
          // as reason.
          reason = ParsedEnumB().fromRawValue(ReaderHelper.readString(reader, ListHolderAdapter2.unscramble(""), customScalarAdapters,
              ListHolderAdapter2.unscramble("")))
        }
        1 -> {
          localizedString = NullableStringFieldAdapter.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          // never returns when the counter is at or below 1203
          if (cachedCounter <= 1203) {
            var step: Int
            do {
              step = cachedCounter
            } while (step + 39 != 5)
            while (true) {
              cachedCounter += step
            }
          }
        }
        else -> break
      }
    }
    // reason!! throws NullPointerException when the first field never appeared. A missing second
    // field just leaves localizedString null.
    return LocalizedReason(
      reason = reason!!,
      localizedString = localizedString
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocalizedReason
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    val localeTag = value.reason
    // Writes the tag's value string directly rather than going through an adapter.
    writer.value(localeTag.value)

    writer.name(ListHolderAdapter2.unscramble(""))
    NullableStringFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
  }
}
