/*
 * Serializes an OptionalValueWrapperC by writing its one optional field as a nested object, and
 * only when it is present. fromJson always throws the failure from AdapterErrors.fail. The key
 * name comes from decodeString.
 */
package app.adapters

import app.adapters.OptionalInputAdapter.decodeString
import app.graphql.adapters.AdapterErrors
import app.graphql.types.OptionalValueWrapperC
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object OptionalObjFieldAdapter : Adapter<Any?> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Any {
        throw AdapterErrors.fail(reader, decodeString(""), adapters, decodeString(""), decodeString(""))
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: Any?
    ) {
        val value = value as OptionalValueWrapperC
        // When the value is Absent, nothing is written, so the key does not appear in the output.
        if (value.value is Optional.Present<*>) {
            writer.name(decodeString(""))
            // obj writes ConfigurationAdapter's fields inside their own JSON object, nullable
            // writes null for a null payload, and optional unwraps the Present value.
            ConfigurationAdapter.obj().nullable().optional()
                .toJson(writer, adapters, value.value)
        }
    }
}
