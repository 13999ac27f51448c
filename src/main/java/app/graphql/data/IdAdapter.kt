/*
 * Converts an Identifier to and from a single-field JSON object through Apollo's adapter API. The
 * same object also hosts decryptString, which the other files here call for their field names and
 * labels.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter : Adapter<Identifier> {
  val FIELD_NAMES: List<String> = listOf(
    IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Identifier {
    var id: String? = null
    // Only index 0 stores a value, and any other selectName result ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws when no matching field was read, because id is still null.
    return Identifier(id!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Identifier,
  ) {
    // Writes only the field name and its value. No beginObject or endObject call appears here.
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.identifierValue)
  }

  /**
   * Decrypts a string encrypted by a simple XOR cipher.
   */
  @JvmStatic
  fun decryptString(str: String): String {
    // The table is built on the first call from a fixed seed, so every later call reuses the same
    // entries. The % 63 keeps each entry within 0..62.
    if (decodeTable == null) {
      decodeTable = CharArray(32767)
      var seed = 3
      for (idx in 0 until 32767) {
        seed = (seed + (idx xor seed) + 79) % 63
        decodeTable!![idx] = seed.toChar()
      }
    }
    val chars = CharArray(str.length)
    val enc = str.toCharArray()
    for (idx in str.indices) {
      // chars starts zeroed, so each output char is the input char XORed with the table entry at
      // the same index. Inputs longer than 32767 chars would index past the table.
      chars[idx] = (chars[idx].code + (enc[idx].code xor decodeTable!![idx].code)).toChar()
    }
    return String(chars)
  }

  @JvmField
  var decodeTable: CharArray? = null
}
