/*
 * Reads a GameRef polymorphically: it first scans the object for the typename, then rewinds and
 * lets each inline-fragment adapter read the same object again when the typename matches its type
 * condition. toJson writes the typename, then whichever fragment parts are present, into the same
 * object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

public object TypedNodeAdapter : Adapter<GameRef> {
  public const val STABLE_SIZE: Int = 8

  public val RESPONSE_NAMES: List<String> = listOf(IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameRef {
    var typename: String? = null
    Loop@ while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@Loop
      }
    }
    val __typename = typename
    // Without a typename no type condition can be checked, so reading fails here with
    // IllegalStateException.
    if(__typename == null) {
      throw IllegalStateException(IdAdapter.decryptString("").toString())
    }
    // rewind returns the reader to the start of the current object, because the typename scan has
    // already consumed fields that the fragment adapter needs.
    reader.rewind()
    // evaluate is true only when the typename belongs to the listed types; otherwise onGame stays
    // null and nothing is read.
    val gameDetails = if(possibleTypes(IdAdapter.decryptString("")).evaluate(
        customScalarAdapters.variables(), __typename)) ItemListAdapter.fromJson(reader,
        customScalarAdapters) else null
    reader.rewind()
    val gameItem = if(possibleTypes(IdAdapter.decryptString("")).evaluate(
        customScalarAdapters.variables(), __typename)) OptionalItemAdapter.fromJson(reader,
        customScalarAdapters) else null
    return GameRef(
        __typename = __typename,
        onGame = gameDetails,
        subGameInfo = gameItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GameRef) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if(value.onGame != null) {
      ItemListAdapter.toJson(writer, customScalarAdapters, value.onGame)
    }
    if(value.subGameInfo != null) {
      OptionalItemAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
    }
  }
}
