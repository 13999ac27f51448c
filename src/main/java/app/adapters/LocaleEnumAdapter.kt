/*
 * Converts LocaleEnum to and from its GraphQL string form for Apollo. fromJson reads a string
 * through ReaderHelper, passing decoded scalar and expected-type names, and maps it with
 * LocaleEnum.fromRawValue. toJson writes the value's rawValue as a JSON string, so reading and
 * writing share the same raw text.
 */
package app.adapters

import app.graphql.adapters.ReaderHelper
import app.graphql.types.LocaleEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocaleEnumAdapter : Adapter<LocaleEnum> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): LocaleEnum =
        LocaleEnum.fromRawValue(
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
        value: LocaleEnum
    ) {
        writer.value(value.rawValue)
    }
}
