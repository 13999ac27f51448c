/*
 * Converts an InfoListData2 to and from GraphQL JSON, and supplies the string decoder that every
 * adapter here uses for its field names. fromJson reads names from the reader until one falls
 * outside fieldNames, then builds the result from what it collected. toJson writes the same
 * decoded name followed by the list value. unscramble fills keyTable on its first call and keeps
 * it for all later calls, so every adapter that calls it shares that one table.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.InfoListData2
import app.graphql2.SuccessResult2

@StabilityInferred(parameters = 0)
object ListHolderAdapter2 : Adapter<InfoListData2> {
  /**
   * Built once when the object is initialised; index 0 is the only name fromJson accepts.
   */
  val fieldNames = listOf(unscramble(""))

  var stamp: Int = 1799
  /**
   * Null until unscramble first runs, then holds one key entry per input position.
   */
  var keyTable: CharArray? = null

  // Decodes a string by XOR with a lazily generated key table.
  @JvmStatic
  fun unscramble(input: String): String {
    if (keyTable == null) {
      keyTable = CharArray(32767)
      var key = 0b000000000000000000000000000000000000000000000000000000000000_0011
      for (i in 0 .. keyTable!!.lastIndex) {
        key = ( key + (i xor key) + 0b000000000000000000000000000000000000000000000000000000_0000011_1100 ) % 0b000000000000000000000000000000000000000000000000000000000000_0000000_111111
        keyTable!![i] = key.toChar()
      }
    }
    // Each output char is the input char XORed with the table entry at the same index, so calling
    // this on its own result gives back the input; input longer than the table's 32767 entries
    // runs past its end.
    val builder = CharArray(input.length)
    var idx = 0
    for (c in input.toCharArray()) {
      builder[idx] = (c.code xor keyTable!![idx++].code).toChar()
    }
    return String(builder)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoListData2 {
    var infos: List<SuccessResult2?>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          // The value may be JSON null, and so may each element inside the list.
          infos = BooleanValueAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Opaque state loop; never entered while stamp keeps its initial value.
          if (stamp xor 0b00000000000000000000_0111_0000_0111 != 0) 
            while (true) {
              val previous = stamp
              when (previous + 26) {
                445 -> { stamp = (stamp + previous) * 0b00000000000000000000_0000000_1101001 } 
                73 -> {
                  stamp = previous + previous + previous
                  stamp = (stamp + previous) * 0b00000000000000000000_0000000_1101001
                }
                286 -> { while (true) { stamp = stamp + previous xor 0b00000000000000000000_1110_0010_1001 } }
                95 -> { while (true) { stamp = stamp * 0b00000000000000000000_00000_1011110 xor 0b00000000000000000000_1100_0100_0111 } }
                else -> continue
              }
            }
        }
        else ->  break
      }
    }
    // infos stays null when the field never appears in the object.
    return InfoListData2(
      infos = infos
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoListData2) {
    // Decoded through unscramble just like fieldNames, so the name written here is the one
    // fromJson matches.
    writer.name(unscramble(""))
    BooleanValueAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
  }
}
