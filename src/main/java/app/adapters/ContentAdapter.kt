/*
 * Converts a ContentValue to and from its GraphQL string form for Apollo. fromJson reads a string
 * through ReaderHelper, passing decoded scalar and expected-type names, and maps it with
 * ContentValue.fromRawValue. toJson writes rawValue back as a plain JSON string, so reading and
 * writing go through the same raw text.
 */
package app.adapters

import app.graphql.adapters.ReaderHelper
import app.graphql.types.ContentValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentAdapter : Adapter<ContentValue> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ContentValue =
        ContentValue.fromRawValue(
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
        value: ContentValue
    ) {
        writer.value(value.rawValue)
    }
}
