/*
 * Serialises an ArtworkField as the body of an input object, writing its one optional member only
 * when it is set. Reading such a value from JSON is not supported and always ends in an exception.
 */
package app.adapters

import app.graphql.types.ArtworkField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import app.graphql.adapters.AdapterErrors

object OptionalFieldInputAdapter : Adapter<ArtworkField> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ArtworkField {
        throw AdapterErrors.unsupportedError(
            reader = reader,
            scalarName = OptionalInputAdapter.decodeString(""),
            adapters = adapters,
            typeName = OptionalInputAdapter.decodeString(""),
            expectedTypeName = OptionalInputAdapter.decodeString("")
        )
    }

    // The field is written only when it is present.
    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: ArtworkField
    ) {
        // An Absent value writes neither the name nor a value, so the key is left out rather than
        // sent as null. Present(null) still writes the name, followed by a JSON null.
        if (value.value is Optional.Present) {
            writer.name(OptionalInputAdapter.decodeString(""))
            FragmentBAdapter3.obj().nullable().optional()
                .toJson(writer, adapters, value.value)
        }
    }
}
