/*
 * Builds GameCardData by reading one JSON object more than once. After the typename scan, the
 * reader is rewound for DetailedItemAdapter and rewound again for OptionalNodeAdapter, so both
 * adapters see every field. Both parts are parsed without any type check. toJson writes the
 * typename and lets both adapters write their fields into the same object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileDataAdapter : Adapter<GameCardData> {
  val RESPONSE_NAMES: List<String> = listOf(IdAdapter.decryptString(""))


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameCardData {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A response without the typename field throws IllegalStateException here.
    checkNotNull(typename) {
      IdAdapter.decryptString("")
    }
    reader.rewind()
    val summaryLeaderboard =
        DetailedItemAdapter.fromJson(reader, customScalarAdapters)
    // Without this second rewind, OptionalNodeAdapter would begin where DetailedItemAdapter
    // stopped and could miss fields.
    reader.rewind()
    val fallbackLeaderboard =
        OptionalNodeAdapter.fromJson(reader, customScalarAdapters)
    // summaryLeaderboard is stored as gameSummary and fallbackLeaderboard as gameArtwork.
    return GameCardData(
      __typename = typename,
      gameSummary = summaryLeaderboard,
      gameArtwork = fallbackLeaderboard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameCardData
  ) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    DetailedItemAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
    OptionalNodeAdapter.toJson(writer, customScalarAdapters, value.gameArtwork)
  }
}
