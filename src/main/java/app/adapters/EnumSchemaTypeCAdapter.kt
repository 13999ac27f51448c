/*
 * Converts EnumSchemaTypeC to and from its GraphQL string form for Apollo. fromJson reads a string
 * through ReaderHelper, passing decoded scalar and expected-type names, and maps it with
 * EnumSchemaTypeC.fromRawValue. toJson writes the value's rawValue as a JSON string, so one raw
 * text serves both directions.
 */
package app.adapters

import app.adapters.OptionalInputAdapter.decodeString
import app.graphql.adapters.ReaderHelper
import app.graphql.types.EnumSchemaTypeC
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EnumSchemaTypeCAdapter : Adapter<EnumSchemaTypeC> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): EnumSchemaTypeC {
        return EnumSchemaTypeC.fromRawValue(
            ReaderHelper.readString(
                reader,
                decodeString(""),
                adapters,
                decodeString("")
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: EnumSchemaTypeC
    ) {
        writer.value(value.rawValue)
    }
}
