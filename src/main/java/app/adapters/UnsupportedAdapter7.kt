/*
 * An Adapter<Nothing?> that fails on every call: reading builds and throws an error from
 * AdapterErrors.unsupportedError, and writing throws after a null check.
 */
package app.adapters

import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import util2.ObjectUtils

object UnsupportedAdapter7 : Adapter<Nothing?> {
    /**
     * This method does not move the reader itself; only AdapterErrors.unsupportedError receives
     * it.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Nothing =
        throw AdapterErrors.unsupportedError(
            reader = reader,
            scalarName = OptionalInputAdapter.decodeString(""),
            adapters = adapters,
            typeName = OptionalInputAdapter.decodeString(""),
            expectedTypeName = OptionalInputAdapter.decodeString("")
        )

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Nothing?) {
        ObjectUtils.requireNull(value)
        // The value is null by its type, so the argument to requireNull is fixed, and this throw
        // closes every path.
        throw NullPointerException()
    }
}
