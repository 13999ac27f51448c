/*
 * Writes a SingleArgHolder as GraphQL input for Apollo and cannot read one: fromJson always throws
 * the error from AdapterErrors.unsupportedError. toJson writes at most one bare name/value pair,
 * nameArg, and no braces, so the caller must supply the surrounding object.
 */
package app.adapters

import app.graphql.adapters.AdapterErrors
import app.graphql.types.SingleArgHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional

object SortOrderAdapter : Adapter<SingleArgHolder> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SingleArgHolder =
        throw AdapterErrors.unsupportedError(
            reader = reader,
            scalarName = OptionalInputAdapter.decodeString(""),
            adapters = adapters,
            typeName = OptionalInputAdapter.decodeString(""),
            expectedTypeName = OptionalInputAdapter.decodeString("")
        )

    // Only a present field gets written.
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SingleArgHolder) {
        if (value.nameArg is Optional.Present) {
            writer.name(OptionalInputAdapter.decodeString(""))
            // The nullable string adapter writes Present("x") as a JSON string and Present(null)
            // as a JSON null, both under the decoded name.
            NullableStringAdapter.optional().toJson(writer, adapters, value.nameArg)
        }
    }
}
