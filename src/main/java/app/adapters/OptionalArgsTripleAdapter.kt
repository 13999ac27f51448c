/*
 * Writes an OptionalArgsTriple as GraphQL input for Apollo and cannot read one: fromJson always
 * throws the error from AdapterErrors.unsupportedError. toJson emits bare name/value pairs, so the
 * caller must open and close the object around them. Each of the three fields is written only when
 * it is Optional.Present, always in the order first, second, third.
 */
package app.adapters

import app.graphql.adapters.AdapterErrors
import app.graphql.types.OptionalArgsTriple
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional

object OptionalArgsTripleAdapter : Adapter<OptionalArgsTriple> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OptionalArgsTriple =
        throw AdapterErrors.unsupportedError(
            reader = reader,
            scalarName = OptionalInputAdapter.decodeString(""),
            adapters = adapters,
            typeName = OptionalInputAdapter.decodeString(""),
            expectedTypeName = OptionalInputAdapter.decodeString("")
        )

    // Fields of an unknown type are written as the JSON value they hold; an absent field is left out.
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: OptionalArgsTriple) {
        // The three checks are independent. With all three absent nothing is written, leaving an
        // empty object. With only second present, exactly one pair comes out. Present(null) writes
        // the name with a JSON null.
        if (value.first is Optional.Present<*>) {
            writer.name(OptionalInputAdapter.decodeString(""))
            NullableAnyAdapter.optional().toJson(writer, adapters, value.first as Optional.Present<Any?>)
        }
        if (value.second is Optional.Present<*>) {
            writer.name(OptionalInputAdapter.decodeString(""))
            NullableAnyAdapter.optional().toJson(writer, adapters, value.second as Optional.Present<Any?>)
        }
        if (value.third is Optional.Present<*>) {
            writer.name(OptionalInputAdapter.decodeString(""))
            NullableAnyAdapter.optional().toJson(writer, adapters, value.third as Optional.Present<Any?>)
        }
    }
}
