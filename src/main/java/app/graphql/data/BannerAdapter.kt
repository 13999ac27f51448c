/*
 * Reads and writes a HiddenFlag as one Boolean field. fromJson loops on selectName against
 * fieldNames and stores the value each time the single name matches. It builds the flag on the
 * first other result. toJson writes that one name and the Boolean.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object BannerAdapter : Adapter<HiddenFlag> {
    /**
     * 2531 equals 0x9e3, so the xor in fromJson yields 0 and the block after the Boolean read is
     * skipped for as long as this shared var is left alone.
     */
    var seedValue = 2531
    val fieldNames = listOf(IdAdapter.decryptString(""))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HiddenFlag {
        var payload: Boolean? = null

while(true) {
  // Only index 0 reads a value; any other result ends the read, and if the field never matched,
  // payload is still null and the !! throws NullPointerException.
  when(reader.selectName(fieldNames)) {
    0 -> {
      // A repeated name overwrites the earlier value, so the last occurrence wins.
      payload = BooleanAdapter.fromJson(reader, customScalarAdapters)
      // Guard that stays off while seedValue keeps its initial value
      if ((seedValue xor 0x9e3) != 0) {
        var current: Int
        do {
          current = seedValue
        } while (current + 26 != 65)
        while (true) {
          seedValue = (seedValue + current) * 92
        }
      }
    }
    else -> return HiddenFlag(isHidden = payload!!)
  }
}
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HiddenFlag) {
        writer.name(IdAdapter.decryptString(""))
BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)
    }
}
