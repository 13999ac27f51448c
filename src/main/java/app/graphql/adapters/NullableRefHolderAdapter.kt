/*
 * Converts a ResetPreferredLanguageData to and from JSON through one response field, whose value
 * is a nullable object handled by DualFragmentAdapter2. The init block updates shared state on
 * ListHolderAdapter2 before RESPONSE_NAMES is built. fromJson and toJson both get the field name
 * from ListHolderAdapter2.unscramble.
 */
package app.graphql.adapters

import app.graphql2.ResetPreferredLanguageData
import app.graphql2.ResetPreferredLanguageData2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** ResetPreferredLanguageData adapter. */
object NullableRefHolderAdapter : Adapter<ResetPreferredLanguageData> {
    init {
        // Set before the names below are read.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPreferredLanguageData {
        var value: ResetPreferredLanguageData2? = null
        // selectName returns 0 only for the single listed name, and any other result ends the
        // loop. A missing field therefore gives ResetPreferredLanguageData(null) rather than an
        // error. If the field appears twice, the last value read wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // In Apollo, obj(true) asks for a buffered object adapter, and nullable() lets a JSON
            // null map to a Kotlin null.
            value = DualFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        return ResetPreferredLanguageData(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPreferredLanguageData) {
        // The name is always written, and the nullable wrapper then writes either the object or a
        // JSON null.
        writer.name(ListHolderAdapter2.unscramble(""))
        DualFragmentAdapter2.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.resetPreferredLanguage)
    }
}
