/*
 * Converts a LinkFragment to and from JSON under Apollo's Adapter contract. fromJson reads fields
 * by name in whatever order they arrive, matching each one against RESPONSE_NAMES, and builds the
 * fragment when selectName yields no further index it handles. toJson writes the four fields in a
 * fixed order. The mutable phaseCounter is shared state that is checked while the second field is
 * read.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FourFieldAdapter : Adapter<LinkFragment> {
  /**
   * Each name's index is the branch it takes in fromJson: 0 fills id, 1 position, 2 title and 3
   * url.
   */
  @JvmField val RESPONSE_NAMES = listOf(
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
  )

  /**
   * Starts at 2191, one above the 2190 threshold that fromJson checks after reading position.
   */
  @JvmField var phaseCounter = 2191

  const val SIZE = 1 + 7

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LinkFragment {
    // These locals start as null so that, after the loop, a field absent from the JSON can be told
    // apart from one that was read.
    var name: String? = null
    var count: Int? = null
    var label: String? = null
    var note: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          count = IntAdapter.fromJson(reader, customScalarAdapters)
        // While phaseCounter keeps its starting value of 2191, this check holds and the loop goes
        // straight on to the next name.
        if (phaseCounter > 2190) continue
        while (true) {
            val k = phaseCounter
            when (k + 78) {
                99 -> {
                    phaseCounter = k % 39
                    break
                }
                103 -> while (true) {
                    phaseCounter = ((phaseCounter xor 4733) shr 18) shr 19
                }
                else -> continue
            }
        }

        }
        2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // The three required fields are unwrapped with !!, so JSON that lacks id, position or title
    // throws NullPointerException here. Only url may stay null.
    return LinkFragment(
      id = name!!,
      position = count!!,
      title = label!!,
      url = note,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LinkFragment,
  ) {
    // Names are written in RESPONSE_NAMES order. url is written through NullableStringAdapter even
    // when it is null.
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name(IdAdapter.decryptString(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
