/*
 * Reads and writes the secondary action, whose single nullable label is delegated to
 * AlertFieldsLinkAdapter as a ButtonLabel.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AlertFieldsWrapperAdapter : Adapter<AlertFields.SecondaryAction> {
    private val FIELD_NAMES = listOf("").map(AlertFieldsLinkAdapter::decrypt)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction {
        var label: AlertFields.ButtonLabel? = null

        // Returns as soon as selectName yields anything but 0. Label stays null if its name never
        // appeared.
        do {
            when (reader.selectName(FIELD_NAMES)) {
                // Buffering via obj(true) is needed because AlertFieldsLinkAdapter rewinds the
                // reader to hand the object to NameAdapter.
                0 -> label = AlertFieldsLinkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> return AlertFields.SecondaryAction(label)
            }
        } while (true)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) {
        // The braces of this object are written by the obj() wrapper used in AlertFieldsAdapter.
        writer.name(AlertFieldsLinkAdapter.decrypt(""))
        AlertFieldsLinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }

    const val VERSION = 8
}
