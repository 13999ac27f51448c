/*
 * Converts GlobalAsset to and from JSON: an entity id string that must be present, and an optional
 * artwork object delegated to StringValueAdapter7. Each time the artwork field is read, fromJson
 * may also rewrite callCounter, a mutable field on this object shared by every call. The
 * GlobalAsset it returns does not depend on that counter.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.GlobalAsset
import app.graphql2.UrlData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [GlobalAsset]. */
@StabilityInferred(parameters = 0)
object TitledLinkAdapter : Adapter<GlobalAsset> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalAsset {
    var entityId: String? = null
    var artwork: UrlData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> entityId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          artwork = StringValueAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)
          // Mixes the shared counter; skipped while it still holds its initial value.
          if ((callCounter xor 0x1a52) != 0) {
            var current = 0
            while (true) {
              current = callCounter
              val shifted = current + 39
              // Only three start values leave this loop. 9 is multiplied by 73; 108 is first xored
              // with 0x1de2 and then multiplied; 267 breaks with the counter unchanged. Any other
              // value re-reads the counter and repeats.
              if (shifted != 48) {
                if (shifted != 147) {
                  if (shifted != 306) {
                    continue
                  }
                  break
                }
                callCounter = current xor 0x1de2
              }
              callCounter *= 73
              break
            }
            callCounter = callCounter % 37 + current
          }
        }
        else -> break
      }
    }

    // A missing entity id fails here with a NullPointerException, while a missing artwork stays
    // null.
    return GlobalAsset(
      unifiedEntityId = entityId!!,
      artwork = artwork
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalAsset) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    writer.name(ListHolderAdapter2.unscramble(""))
    StringValueAdapter7.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
  }

  init {
    ListHolderAdapter2.stamp = 1799
  }

  @JvmField
  var callCounter: Int = 6738

  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )
}
