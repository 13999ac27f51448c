/*
 * Reads and writes PinotSectionData, whose only field is an optional PinotCarouselSection object
 * decoded by StringFragmentAdapter.
 */
package app.graphql.adapters

import app.graphql2.PinotCarouselSection
import app.graphql2.PinotSectionData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Follows the same single-key shape as the other wrapper adapters: scan for one key, decode its
 * value and return whatever was found.
 */
object NullableWrapperAdapter : Adapter<PinotSectionData> {
    // Set before any string is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val fieldNames = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionData {
        var sectionField: PinotCarouselSection? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // The buffered obj(true) wrapper sits inside nullable(), so null is checked before
                // any object is read.
                0 -> sectionField = StringFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key gives a null section, not an error.
        return PinotSectionData(sectionField)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotSectionByCursor)
    }
}
