/*
 * Converts ReleaseStatus to and from its GraphQL string form for Apollo. fromJson reads a string
 * through ReaderHelper, passing decoded scalar and expected-type names, and maps it with the
 * fromRawValue of a new EnumTypeResolver made on each call. toJson writes the value's rawValue as
 * a JSON string.
 */
package app.adapters

import app.graphql.adapters.ReaderHelper
import app.graphql.types.EnumTypeResolver
import app.graphql.types.ReleaseStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReleaseStatusAdapter : Adapter<ReleaseStatus> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ReleaseStatus =
        EnumTypeResolver().fromRawValue(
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
        value: ReleaseStatus
    ) {
        writer.value(value.rawValue)
    }
}
