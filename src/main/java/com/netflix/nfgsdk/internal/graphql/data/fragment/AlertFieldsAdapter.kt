package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AlertFieldsAdapter : Adapter<AlertFields> {
    private val FIELD_NAMES = listOf("", "", "", "", "").map(AlertFieldsLinkAdapter::decrypt)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
        var title: AlertFields.Title? = null
        var body: AlertFields.Body? = null
        var primaryAction: AlertFields.PrimaryAction? = null
        var secondaryAction: AlertFields.SecondaryAction? = null
        var category: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = Adapters._nullable(Adapters._obj(AlertFieldsEntryAdapter, true)).fromJson(reader, customScalarAdapters)
                1 -> body = Adapters._nullable(Adapters._obj(AlertFieldsRefAdapter, true)).fromJson(reader, customScalarAdapters)
                2 -> category = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> primaryAction = Adapters._nullable(Adapters._obj(AlertFieldsGroupAdapter)).fromJson(reader, customScalarAdapters)
                4 -> secondaryAction = Adapters._nullable(Adapters._obj(AlertFieldsWrapperAdapter)).fromJson(reader, customScalarAdapters)
                else -> return AlertFields(title, body, category, primaryAction, secondaryAction)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
        writer.name(AlertFieldsLinkAdapter.decrypt(""))
        Adapters._nullable(Adapters._obj(AlertFieldsEntryAdapter, true)).toJson(writer, customScalarAdapters, value.title)
        writer.name(AlertFieldsLinkAdapter.decrypt(""))
        Adapters._nullable(Adapters._obj(AlertFieldsRefAdapter, true)).toJson(writer, customScalarAdapters, value.body)
        writer.name(AlertFieldsLinkAdapter.decrypt(""))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
        writer.name(AlertFieldsLinkAdapter.decrypt(""))
        Adapters._nullable(Adapters._obj(AlertFieldsGroupAdapter)).toJson(writer, customScalarAdapters, value.primaryAction)
        writer.name(AlertFieldsLinkAdapter.decrypt(""))
        Adapters._nullable(Adapters._obj(AlertFieldsWrapperAdapter)).toJson(writer, customScalarAdapters, value.secondaryAction)
    }

    const val VERSION = 8
}
