/*
 * Supports neither direction. fromJson always throws the error from AdapterErrors.fail, and toJson
 * passes the value to ObjectUtils.requireNull and then throws NullPointerException.
 */
package app.adapters

import app.adapters.OptionalInputAdapter.decodeString
import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import util2.ObjectUtils

object UnreadableInputAdapter : Adapter<Any?> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Any {
        // Every call ends in this throw, so no value is ever read with this adapter.
        throw AdapterErrors.fail(reader, decodeString(""), adapters, decodeString(""), decodeString(""))
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: Any?
    ) {
        ObjectUtils.requireNull(value)
        // No value can be written by this adapter, so serializing always fails.
        throw NullPointerException()
    }
}
