/*
 * Parses and writes a TypenameFragmentHolder. fromJson reads the typename, then rewinds the
 * reader, and if that typename matches the adapter's possible types it lets SectionAdapter3 parse
 * the same object as an ItemFragment2. toJson writes the typename field and then, when present,
 * the fragment's fields into the same JSON object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Conditional adapter for [TypenameFragmentHolder] containing typename
 */
public object ConditionalAdapter : Adapter<TypenameFragmentHolder> {
    public val fieldNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameFragmentHolder {
        var pinotFragment: ItemFragment2? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename throws IllegalStateException here, before any fragment is tried.
        check(typename != null) { IdAdapter.decryptString("") }
        // Rewinding is needed because the typename loop may already have consumed fields that the
        // fragment adapter must also read.
        reader.rewind()
        if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), typename)) {
            pinotFragment = SectionAdapter3.fromJson(reader, customScalarAdapters)
        }
        return TypenameFragmentHolder(typename, pinotFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameFragmentHolder) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        if (value.pinotMultiHeadlineSectionTreatmentFragment != null) {
            SectionAdapter3.toJson(writer, customScalarAdapters, value.pinotMultiHeadlineSectionTreatmentFragment)
        }
    }

    
}
