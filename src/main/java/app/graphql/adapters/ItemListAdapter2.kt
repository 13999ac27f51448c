/*
 * Converts InfoListData to and from a JSON object holding one optional list, where
 * OptionalBooleanAdapter parses each element as an object that may be null.
 */
package app.graphql.adapters

import app.graphql2.InfoListData
import app.graphql2.SuccessResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ItemListAdapter2 : Adapter<InfoListData> {
    init {
        // Set before the field names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoListData {
        var infos: List<SuccessResult?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read the wrapper chain from the inside out: each element is an object that may
                // be null, and those elements are gathered into a list that may itself be null.
                0 -> infos = OptionalBooleanAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the other adapters here, a missing field is allowed: infos stays null and no
        // exception is thrown.
        return InfoListData(infos = infos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoListData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        OptionalBooleanAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.infos)
    }
}
