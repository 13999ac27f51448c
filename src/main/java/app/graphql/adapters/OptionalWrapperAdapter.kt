/*
 * Converts between JSON and CheckAccessData, whose single optional checkAccess field holds an
 * NgpAccessResult handled by ConditionalObjectsAdapter. Both directions wrap that adapter in
 * obj(true) and nullable(), so the nested object is buffered before it is parsed and a JSON null
 * becomes a null field.
 */
package app.graphql.adapters

import app.graphql2.NgpAccessResult
import app.graphql2.CheckAccessData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OptionalWrapperAdapter : Adapter<CheckAccessData> {
    val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessData {
        var checkAccess: NgpAccessResult? = null

        // Only index 0 is handled; other keys are skipped and -1 at the end of the object exits
        // the loop, leaving checkAccess null if the key never appeared.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> checkAccess =
                    ConditionalObjectsAdapter.obj(true).nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    )

                else -> break
            }
        }

        return CheckAccessData(
            checkAccess = checkAccess,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckAccessData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        ConditionalObjectsAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.checkAccess,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckAccessData) {
        writeValue(writer, customScalarAdapters, value)
    }
}
