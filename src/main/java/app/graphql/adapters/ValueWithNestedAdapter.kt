/*
 * Decodes an AggregatedStatItem by reading the type name, rewinding the object and then handing
 * the whole object to Stat2Adapter with no possible-type test. toJson writes the type name and
 * then Stat2Adapter's fields into the same object. The singleton also holds a mutable flowState
 * integer, which is shared by every call and is checked each time the type name is read.
 */
package app.graphql.adapters

import app.graphql.data.Stat2Adapter
import app.graphql2.AggregatedStatItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValueWithNestedAdapter : Adapter<AggregatedStatItem> {
    init { ListHolderAdapter2.stamp = 1799 }
  /**
   * It is a field of the object, not a local, so its value carries over between calls and is
   * shared by any thread that uses this adapter.
   */
  var flowState: Int = 2422
  val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatItem {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Guard is never taken while flowState keeps its initial value.
          if ((flowState xor 0x976) != 0) {
            var state = flowState
            while (true) {
              state = flowState
              val step = state + 26
              if (step != 70) {
                if (step == 162) {
                  flowState = state % 19
                  continue
                }
                if (step == 310) {
                  break
                }
                if (step != 328) {
                  continue
                }
              } else {
                flowState = ((flowState xor 0x77e) shr 59) % 124
              }
              flowState = (flowState xor 0xc2e) shr 110
              break
            }
            while (true) {
              flowState = flowState % 119 + state
              flowState = ((flowState xor 0x77e) shr 59) % 124
              flowState = (flowState xor 0xc2e) shr 110
            }
          }
        }
        else -> break
      }
    }

    // A missing type name throws IllegalStateException before any stat data is read.
    check(__typename != null) {
      ListHolderAdapter2.unscramble("")
    }

    // Rewinding lets Stat2Adapter start from the object's first field, since the loop above may
    // have skipped past others.
    reader.rewind()
    // This read does not depend on the type name, so aggregatedStatOutcome is always filled from
    // Stat2Adapter.
    val inventory = Stat2Adapter.fromJson(reader, customScalarAdapters)

    return AggregatedStatItem(
      __typename = __typename,
      aggregatedStatOutcome = inventory
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AggregatedStatItem) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The nested value is written with no null check, into the object that is already open.
    Stat2Adapter.toJson(writer, customScalarAdapters, value.aggregatedStatOutcome)
  }
}
