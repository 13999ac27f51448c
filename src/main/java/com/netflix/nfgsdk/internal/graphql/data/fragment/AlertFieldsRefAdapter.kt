/*
 * Reads and writes the alert body: a required __typename string and the NameAdapter fields, using
 * the same two-pass read as the title and label adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import app.graphql.data.NameAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AlertFieldsRefAdapter : Adapter<AlertFields.Body> {
    private val FIELD_NAMES = listOf("").map(AlertFieldsLinkAdapter::decrypt)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Body {
        var typename: String? = null

        // The first pass looks only for __typename. The else branch is reached once selectName
        // returns anything but 0.
        do {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        } while (true)

        // A body object without __typename throws IllegalStateException, which propagates out of
        // AlertFieldsAdapter.fromJson.
        checkNotNull(typename) { AlertFieldsLinkAdapter.decrypt("") }

        // Depends on the buffered reader from obj(true) in AlertFieldsAdapter.
        reader.rewind()
        val localizedStringFields = NameAdapter.fromJson(reader, customScalarAdapters)

        return AlertFields.Body(typename, localizedStringFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Body) {
        writer.name(AlertFieldsLinkAdapter.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        NameAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }

    const val VERSION = 8
}
