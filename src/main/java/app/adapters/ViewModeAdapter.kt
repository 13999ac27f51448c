/*
 * Converts ViewMode to and from its GraphQL string form for Apollo. fromJson reads a string
 * through ReaderHelper, passing decoded scalar and expected-type names, and maps it with
 * ViewMode.fromRawValue. toJson writes the value's value property as a JSON string.
 */
package app.adapters

import app.graphql.adapters.ReaderHelper
import app.graphql.types.ViewMode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ViewModeAdapter : Adapter<ViewMode> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ViewMode =
        ViewMode.fromRawValue(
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
        value: ViewMode
    ) {
        writer.value(value.value)
    }
}
