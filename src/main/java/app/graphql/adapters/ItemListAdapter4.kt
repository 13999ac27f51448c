/*
 * Converts GameListData, which holds one optional list of optional games, to and from JSON.
 * fromJson reads the single listed field through a chain of wrappers around GameDetailAdapter and
 * returns as soon as no listed name remains. writeFields writes the same field back through the
 * same chain.
 */
package app.graphql.adapters

import app.graphql2.GameListData
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ItemListAdapter4 : Adapter<GameListData> {
  /**
   * A public mutable counter that the guard in fromJson compares against its initial value.
   */
  var tickCount = 1837
  val NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") const val FLAGS = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameListData {
    var games: List<PinotGameDetailPageQuery.Game?>? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // Wrappers apply from the outside in: the field may be null, otherwise it is an array
        // whose entries may each be null. Each non-null entry is read into memory by obj(true)
        // before GameDetailAdapter decodes it.
        0 -> games = GameDetailAdapter.obj(true).nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> {
          // If the field never appears, games stays null.
          return GameListData(games = games)
        }
      }
      // Guard loops, only entered once tickCount differs from its initial value
      if ((tickCount xor 1837) != 0) {
        spin@ while (true) {
          when (tickCount + 26) {
            49 -> { while (true) { tickCount %= 100 } }
            99 -> { while (true) { tickCount = tickCount shr 22 } }
            249 -> { while (true) { tickCount = tickCount shr 25 } }
            else -> continue@spin
          }
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameListData) {
    writeFields(writer, customScalarAdapters, value)
  }

  fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameListData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    GameDetailAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.games)
  }
}
