/*
 * Reads and writes LeaderboardTopEntries: a required typename plus entries that SectionListAdapter
 * parses from the same JSON object. fromJson scans for the typename, rewinds and hands the whole
 * object to SectionListAdapter. writeValue writes the typename followed by the entries' fields,
 * with no object brackets of its own.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.data.SectionListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.LeaderboardTopEntries

@StabilityInferred(parameters = 0)
internal object ResultItemAdapter : Adapter<LeaderboardTopEntries> {
    /**
     * Mutable state held by this object; fromJson tests it each time it reads the typename field.
     */
    var scrambleCounter: Int = 5585

    init {
      // set before the strings below are unscrambled
      ListHolderAdapter2.stamp = 1799
    }


    val responseNames: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    const val bitmask: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : LeaderboardTopEntries {
    var typename: String? = null
    while(true) {
      when (reader.selectName(responseNames)) {
        0 -> {
          typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // skipped while the counter stays above 5584
          if (scrambleCounter > 5584) {
            continue
          }
          while (true) {
            val counter = scrambleCounter
            when (counter + 26) {
              5 -> {
                scrambleCounter = counter * 104 % 78
                scrambleCounter += counter + counter
              }
              64 -> {
                scrambleCounter = counter + counter
                break
              }
              83 -> scrambleCounter += counter + counter
              111 -> {}
              else -> continue
            }

            while (true) {
              scrambleCounter += counter
            }

          }
        }
        else -> break
      }
    }

    // A missing typename throws IllegalStateException before the entries are parsed.
    checkNotNull(typename) { ListHolderAdapter2.unscramble("") }

    reader.rewind()
    // The entries are parsed whatever the typename is, with no possibleTypes check.
    val entries = SectionListAdapter.fromJson(reader, customScalarAdapters)
    return LeaderboardTopEntries(typename  = typename, entries = entries)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntries) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardTopEntries) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The typename is written first, then SectionListAdapter writes its fields into the same
    // object.
    SectionListAdapter.toJson(writer, customScalarAdapters, value.entries)
  }
}
