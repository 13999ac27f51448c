/*
 * Converts the alert fragment between JSON and AlertFields, covering title, body, category and two
 * actions. Field names come from AlertFieldsLinkAdapter.decrypt. Each object member goes to its
 * own adapter wrapped by obj() and nullable(), so JSON null becomes Kotlin null. Title and body
 * use obj(true), which buffers the nested object because their adapters rewind the reader. The two
 * action adapters never rewind, so they take obj() unbuffered.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AlertFieldsAdapter : Adapter<AlertFields> {
    /**
     * Index order here must match fromJson's when branches, from the title name at 0 through the
     * secondary action at 4.
     */
    private val FIELD_NAMES = listOf("", "", "", "", "").map(AlertFieldsLinkAdapter::decrypt)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
        var title: AlertFields.Title? = null
        var body: AlertFields.Body? = null
        var primaryAction: AlertFields.PrimaryAction? = null
        var secondaryAction: AlertFields.SecondaryAction? = null
        var category: String? = null

        while (true) {
            // Any result other than 0 to 4 ends the object. Members never seen stay null, and a
            // repeated name overwrites the earlier value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = AlertFieldsEntryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> body = AlertFieldsRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> primaryAction = AlertFieldsGroupAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> secondaryAction = AlertFieldsWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return AlertFields(title, body, category, primaryAction, secondaryAction)
            }
        }
    }

    /**
     * No beginObject or endObject is written here, so the caller must open and close the enclosing
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
        writer.name(AlertFieldsLinkAdapter.decrypt(""))
        AlertFieldsEntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
        writer.name(AlertFieldsLinkAdapter.decrypt(""))
        AlertFieldsRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.body)
        writer.name(AlertFieldsLinkAdapter.decrypt(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
        writer.name(AlertFieldsLinkAdapter.decrypt(""))
        AlertFieldsGroupAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.primaryAction)
        writer.name(AlertFieldsLinkAdapter.decrypt(""))
        AlertFieldsWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction)
    }

    const val VERSION = 8
}
