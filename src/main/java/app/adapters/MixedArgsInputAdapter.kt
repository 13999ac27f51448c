/*
 * Writes a MixedArgsInput as GraphQL input for Apollo and cannot read one: fromJson always throws
 * the error from AdapterErrors.unsupportedError. toJson emits bare name/value pairs in a fixed
 * order, first, second, then third, so the caller must wrap them in an object. first and second
 * are always written as JSON strings.
 */
package app.adapters

import app.graphql.adapters.AdapterErrors
import app.graphql.types.MixedArgsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional

object MixedArgsInputAdapter : Adapter<MixedArgsInput> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): MixedArgsInput =
        throw AdapterErrors.unsupportedError(
            reader = reader,
            scalarName = OptionalInputAdapter.decodeString(""),
            adapters = adapters,
            typeName = OptionalInputAdapter.decodeString(""),
            expectedTypeName = OptionalInputAdapter.decodeString("")
        )

    // Fields of an unknown type are written as the JSON value they hold; an absent field is left out.
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: MixedArgsInput) {
        writer.name(OptionalInputAdapter.decodeString(""))
        StringAdapter.toJson(writer, adapters, value.first)
        writer.name(OptionalInputAdapter.decodeString(""))
        StringAdapter.toJson(writer, adapters, value.second)
        // third is the only optional field. Absent omits both its name and value, while
        // Present(null) writes the name with a JSON null. With third absent, the object holds just
        // two fields.
        if (value.third is Optional.Present<*>) {
            writer.name(OptionalInputAdapter.decodeString(""))
            NullableAnyAdapter.optional().toJson(writer, adapters, value.third as Optional.Present<Any?>)
        }
    }
}
