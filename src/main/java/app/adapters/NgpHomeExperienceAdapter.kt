/*
 * Converts NgpHomeExperience to and from its GraphQL string form for Apollo. fromJson reads a
 * string through ReaderHelper, passing decoded scalar and expected-type names, and maps it with
 * the fromRawValue of a new EnumTypeHolder made on each call. toJson writes the value's rawValue
 * as a JSON string.
 */
package app.adapters

import app.graphql.adapters.ReaderHelper
import app.graphql.types.EnumTypeHolder
import app.graphql.types.NgpHomeExperience
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NgpHomeExperienceAdapter : Adapter<NgpHomeExperience> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpHomeExperience =
        EnumTypeHolder().fromRawValue(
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
        value: NgpHomeExperience
    ) {
        writer.value(value.rawValue)
    }
}
