/*
 * Writes a StringPairInput as GraphQL input for Apollo and cannot read one: fromJson always throws
 * the error from AdapterErrors.unsupportedError. toJson always writes exactly two bare pairs,
 * firstValue then secondValue, each as a JSON string. There are no braces, so the caller must open
 * and close the object.
 */
package app.adapters

import app.graphql.adapters.AdapterErrors
import app.graphql.types.StringPairInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringPairInputAdapter : Adapter<StringPairInput> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StringPairInput =
        throw AdapterErrors.unsupportedError(
            reader = reader,
            scalarName = OptionalInputAdapter.decodeString(""),
            adapters = adapters,
            typeName = OptionalInputAdapter.decodeString(""),
            expectedTypeName = OptionalInputAdapter.decodeString("")
        )

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StringPairInput) {
        writer.name(OptionalInputAdapter.decodeString(""))
        StringAdapter.toJson(writer, adapters, value.firstValue)
        writer.name(OptionalInputAdapter.decodeString(""))
        StringAdapter.toJson(writer, adapters, value.secondValue)
    }
}
