/*
 * Writes a FieldArgumentPairB as GraphQL input for Apollo and cannot read one: fromJson always
 * throws the error that AdapterErrors.unsupportedError builds. toJson emits only name/value pairs
 * and no braces, so the caller must open the JSON object before calling it and close it
 * afterwards. The optional value comes first, then argumentValue.
 */
package app.adapters

import app.graphql.adapters.AdapterErrors
import app.graphql.types.FieldArgumentPairB
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional

object FieldArgumentPairBAdapter : Adapter<FieldArgumentPairB> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): FieldArgumentPairB =
        throw AdapterErrors.unsupportedError(
            reader = reader,
            scalarName = OptionalInputAdapter.decodeString(""),
            adapters = adapters,
            typeName = OptionalInputAdapter.decodeString(""),
            expectedTypeName = OptionalInputAdapter.decodeString("")
        )

    // Fields of an unknown type are written as the JSON value they hold; an absent field is left out.
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: FieldArgumentPairB) {
        // Absent leaves the name out too; Present(null) still writes the name followed by a JSON
        // null.
        if (value.value is Optional.Present<*>) {
            writer.name(OptionalInputAdapter.decodeString(""))
            NullableAnyAdapter.optional().toJson(writer, adapters, value.value as Optional.Present<Any?>)
        }
        // argumentValue is always written, as a JSON string, after the optional field, whether or
        // not that field was present.
        writer.name(OptionalInputAdapter.decodeString(""))
        StringAdapter.toJson(writer, adapters, value.argumentValue)
    }
}
