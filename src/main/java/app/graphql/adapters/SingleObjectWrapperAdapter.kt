/*
 * Unwraps a response object whose one field holds an InfoListData. That nested object is delegated
 * to ItemListAdapter2 in both directions, and the field name comes from the single entry in
 * RESPONSE_NAMES.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.InfoListData
import app.graphql2.RevokePushConsentData

@StabilityInferred(parameters = 0)
object SingleObjectWrapperAdapter: Adapter<RevokePushConsentData> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokePushConsentData {
    var content: InfoListData? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Plain obj() is used without buffering, so ItemListAdapter2 reads straight from the
        // stream and cannot rewind.
        0 -> content = ItemListAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing field leaves content null, and !! then throws NullPointerException; there is no
    // default value.
    return RevokePushConsentData(
      revokePushConsent = content!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RevokePushConsentData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    ItemListAdapter2.obj().toJson(writer, customScalarAdapters, value.revokePushConsent)
  }

  val RESPONSE_NAMES = listOf(
    ListHolderAdapter2.unscramble("")
  )

  val STABILITY_FLAGS: Int = 8
}
