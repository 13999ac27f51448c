/*
 * Converts an UnlockState to and from the fields of a JSON object. fromJson collects two values by
 * matching field names against NAMES and then builds the result, and toJson writes the same two
 * fields back. Neither method opens or closes the object itself, so the caller must do that.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AnyPairAdapter2: Adapter<UnlockState> {
  /**
   * Index 0 fills unlockedAt and index 1 fills markedReadAt in fromJson, so this order must stay
   * in step with those branches.
   */
  val NAMES: List<String> = listOf(
    IdAdapter.decryptString(""), IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockState {
    var unlockedAt: Any? = null
    var markedReadAt: Any? = null

    // Fields may arrive in any order, and the scan stops once selectName returns anything but 0 or
    // 1.
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // unlockedAt is required, so if it never appeared, !! throws NullPointerException; a missing
    // markedReadAt just stays null.
    return UnlockState(
      unlockedAt = unlockedAt!!,
      markedReadAt = markedReadAt
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockState) {
    writer.name(IdAdapter.decryptString(""))
    AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
    writer.name(IdAdapter.decryptString(""))
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)
  }
}
