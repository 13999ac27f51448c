/*
 * Builds a GameProductInfo from a typename field plus six parts, each decoded by its own adapter
 * from the same JSON object. fromJson first scans for the typename, then rewinds the reader before
 * each part, so every adapter starts reading from the beginning of the object. This requires a
 * reader that supports rewind. toJson writes the typename and then lets each part's adapter write
 * its fields into the object already open.
 */
package app.graphql.adapters

import app.graphql.data.CountAndDetailAdapter
import app.graphql.data.DetailedItemAdapter
import app.graphql.data.IntAndLinksAdapter
import app.graphql.data.ItemRefAdapter
import app.graphql.data.OptionalNodeAdapter
import app.graphql.data.ResultAdapter3
import app.graphql2.GameProductInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** GameProductInfo adapter; each fragment is read after rewinding the reader. */
object RecordAdapter : Adapter<GameProductInfo> {
    init {
        // Set before the names below are read.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameProductInfo {
        var typeName: String? = null
        // This loop takes the typename if it comes up and stops at the first other selectName
        // result. It does not consume the rest of the object.
        loop@ while (true) {
            if (reader.selectName(RESPONSE_NAMES) == 0) {
                typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                continue
            }
            break@loop
        }

        // checkNotNull throws IllegalStateException if no typename was read. The parts are decoded
        // in the order of the constructor arguments.
        return GameProductInfo(
            typename = checkNotNull(typeName) { ListHolderAdapter2.unscramble("").toString() },
            details = reader.run {
                // Rewinding puts the reader back at the start of the object. Without it, this
                // adapter would begin where the typename scan or the previous part stopped and
                // miss fields it needs.
                rewind()
                ResultAdapter3.fromJson(reader, customScalarAdapters)
            },
            summary = reader.run {
                rewind()
                DetailedItemAdapter.fromJson(reader, customScalarAdapters)
            },
            billboard = reader.run {
                rewind()
                IntAndLinksAdapter.fromJson(reader, customScalarAdapters)
            },
            trailer = reader.run {
                rewind()
                ItemRefAdapter.fromJson(reader, customScalarAdapters)
            },
            installationInfo = reader.run {
                rewind()
                CountAndDetailAdapter.fromJson(reader, customScalarAdapters)
            },
            artwork = reader.run {
                rewind()
                OptionalNodeAdapter.fromJson(reader, customScalarAdapters)
            },
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameProductInfo) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // No writer.name precedes these calls. Each part's adapter writes its own fields straight
        // into the current object, which mirrors how fromJson reads them all from one object.
        // ResultAdapter3 is invoked through writeData instead of toJson.
        ResultAdapter3.writeData(writer, customScalarAdapters, value.details)
        DetailedItemAdapter.toJson(writer, customScalarAdapters, value.summary)
        IntAndLinksAdapter.toJson(writer, customScalarAdapters, value.billboard)
        ItemRefAdapter.toJson(writer, customScalarAdapters, value.trailer)
        CountAndDetailAdapter.toJson(writer, customScalarAdapters, value.installationInfo)
        OptionalNodeAdapter.toJson(writer, customScalarAdapters, value.artwork)
    }
}
