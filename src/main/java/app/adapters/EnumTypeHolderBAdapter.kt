/*
 * Converts EnumTypeHolderB to and from its GraphQL string form for Apollo. fromJson reads a string
 * through ReaderHelper with decoded scalar and expected-type names, then maps it to a value with
 * the fromRawValue of a new EnumTypeHolder7 made on each call. toJson writes the value's rawValue
 * as a JSON string.
 */
package app.adapters

import app.graphql.adapters.ReaderHelper
import app.graphql.types.EnumTypeHolder7
import app.graphql.types.EnumTypeHolderB
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EnumTypeHolderBAdapter : Adapter<EnumTypeHolderB> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): EnumTypeHolderB =
        EnumTypeHolder7().fromRawValue(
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
        value: EnumTypeHolderB
    ) {
        writer.value(value.rawValue)
    }
}
