/*
 * Converts ItemFragment to and from Apollo JSON. fromJson collects three fields by their index in
 * RESPONSE_NAMES and builds the fragment once the loop ends. writeValue writes the same three
 * fields in the same order into an object that the caller has already opened, and toJson delegates
 * to it.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkAdapter : Adapter<ItemFragment> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ItemFragment {
        var name: String? = null
        var value: String? = null
        var detail: PinotSectionRef? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                // The nested detail object is read through obj(true), so Apollo buffers it for
                // TypedItemAdapter. A missing or null detail stays null.
                2 -> detail = TypedItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val bLabel = ItemFragment.bLabel
        // name and value must both have been read, otherwise !! throws a NullPointerException;
        // only detail is optional.
        return ItemFragment(
            name = name!!,
            value = value!!,
            detail = detail,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemFragment) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name(IdAdapter.decryptString(""))
        TypedItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.detail)
    }

    val RESPONSE_NAMES = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemFragment) {
        writeValue(writer, customScalarAdapters, value)
    }
}
