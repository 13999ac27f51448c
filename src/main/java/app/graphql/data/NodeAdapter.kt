/*
 * Reads and writes a unified entity in Apollo's JSON form. fromJson first scans for the two names
 * in KEYS and requires the typename. It then rewinds the reader so the game adapter can read the
 * same object again, but only when the typename satisfies the type condition. toJson writes the
 * typename and id, then adds the nested game part only when it is present.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object NodeAdapter : Adapter<UnifiedEntity> {
  val KEYS = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntity {
    var typename: String? = null
    var id: String? = null
    var OnGame: GameSummaryWrapper? = null

    while (true) {
      // Any result other than 0 or 1 ends the scan, so names outside KEYS stop the loop.
      when (reader.selectName(KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (typename == null) {
      throw IllegalStateException(IdAdapter.decryptString("").toString())
    }
    // The scan above consumed the object's names, so without the rewind the nested adapter would
    // start past them. This requires a reader that supports rewind.
    reader.rewind()
    if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), typename)) {
      OnGame = StringWithNestedAdapter.fromJson(reader, customScalarAdapters)
    }

    return UnifiedEntity(
      typename = typename,
      unifiedEntityId = id!!,
      onGame = OnGame,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnifiedEntity) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)

    value.onGame?.let { StringWithNestedAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
