/*
 * Converts NgpLeaderboardHolder, a polymorphic object with a single fragment, between JSON and
 * objects. fromJson reads the __typename and rewinds. Only when the name passes the type condition
 * does TitledOptionalAdapter read the whole object as onNGPLeaderboard; otherwise that field stays
 * null. toJson writes the type name and then the fragment's fields, if any, into the object the
 * caller opened.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.NgpLeaderboardHolder
import app.graphql2.PaginatedSection

object StringWithOptionalFragmentAdapter : Adapter<NgpLeaderboardHolder> {
  val RESPONSE_NAMES = listOf<String>(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardHolder {
    var typename: String? = null
    var leaderboard: PaginatedSection? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name throws IllegalStateException instead of giving a holder with no type.
    checkNotNull(typename) {
      ListHolderAdapter2.unscramble("")
    }
    // Rewinding lets TitledOptionalAdapter read from the object's first field.
    reader.rewind()
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
      leaderboard = TitledOptionalAdapter.fromJson(reader, customScalarAdapters)
    }
    return NgpLeaderboardHolder(
      __typename = typename,
      onNGPLeaderboard = leaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLeaderboardHolder) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // When the fragment is null, only the type name is written.
    if(value.onNGPLeaderboard != null) {
      TitledOptionalAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)  
    }    
  }
}
