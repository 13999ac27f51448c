/*
 * Converts an AlertFieldsData to and from JSON. fromJson reads a required type-name string,
 * rewinds the reader, and lets AlertFieldsAdapter parse the same object from its start into
 * alertFields. toJson writes the type name and then lets AlertFieldsAdapter add its fields to the
 * same object.
 */
package app.graphql.adapters

import app.graphql2.AlertFieldsData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

internal object AlertAdapter : Adapter<AlertFieldsData> {
    /**
     * Runs on first access of the object and sets a shared field on ListHolderAdapter2; each
     * adapter in this set assigns the same 1799, so the order in which they load does not change
     * the value.
     */
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFieldsData {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing type name throws IllegalStateException here, before the rewind.
        checkNotNull(_typename) { ListHolderAdapter2.unscramble("") }
        // The loop has already consumed the object's names, so without this rewind
        // AlertFieldsAdapter would start past them.
        reader.rewind()
        val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
        return AlertFieldsData(
            __typename = _typename,
            alertFields = alertFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFieldsData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No beginObject or endObject is written here, so the caller must already have opened the
        // enclosing object; the fragment's fields sit beside the type name.
        AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
}
