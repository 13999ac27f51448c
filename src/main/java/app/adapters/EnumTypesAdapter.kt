/*
 * Converts EnumTypes to and from its GraphQL string form for Apollo. fromJson reads a string
 * through ReaderHelper, passing decoded scalar and expected-type names, and maps it with
 * EnumTypes.fromRawValue. toJson writes the value's rawValue as a JSON string, so reading and
 * writing share the same raw text.
 */
package app.adapters

import app.graphql.adapters.ReaderHelper
import app.graphql.types.EnumTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EnumTypesAdapter : Adapter<EnumTypes> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): EnumTypes =
        EnumTypes.fromRawValue(
            ReaderHelper.readString(
                reader = reader,
                scalarName = OptionalInputAdapter.decodeString(""),
                adapters = adapters,
                expectedTypeName = OptionalInputAdapter.decodeString("")
            )
        )

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: EnumTypes
    ) {
        writer.value(value.rawValue)
    }
}
