/*
 * Converts ProfileStatus to and from its GraphQL string form for Apollo. fromJson reads a string
 * through ReaderHelper, passing decoded scalar and expected-type names, and maps it with
 * ProfileStatus.safeValueOf rather than fromRawValue. toJson writes the value's rawValue as a JSON
 * string.
 */
package app.adapters

import app.graphql.adapters.ReaderHelper
import app.graphql.types.ProfileStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileStatusAdapter : Adapter<ProfileStatus> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileStatus =
        ProfileStatus.safeValueOf(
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
        value: ProfileStatus
    ) {
        writer.value(value.rawValue)
    }
}
