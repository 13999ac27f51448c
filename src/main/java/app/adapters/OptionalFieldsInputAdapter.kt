/*
 * Serialises an OptionalFieldsFive input object by writing each of its five optional members in a
 * fixed order, first to fifth, and skipping any member that is Absent. fromJson only throws, so
 * the type can be written but not read.
 */
package app.adapters

import app.graphql.adapters.AdapterErrors
import app.graphql.types.OptionalFieldsFive
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object OptionalFieldsInputAdapter : Adapter<OptionalFieldsFive> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OptionalFieldsFive =
        throw AdapterErrors.unsupportedError(
            reader = reader,
            scalarName = OptionalInputAdapter.decodeString(""),
            adapters = adapters,
            typeName = OptionalInputAdapter.decodeString(""),
            expectedTypeName = OptionalInputAdapter.decodeString("")
        )

    // Only fields that are present get written.
    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: OptionalFieldsFive
    ) {
        // Each block writes the name before its value, because JsonWriter pairs a name with the
        // next value written. The checks are independent, so if all five members are Absent, no
        // keys are written.
        if (value.firstValue is Optional.Present) {
            writer.name(OptionalInputAdapter.decodeString(""))
            LocaleEnumAdapter.optional().toJson(writer, adapters, value.firstValue)
        }
        if (value.secondValue is Optional.Present) {
            writer.name(OptionalInputAdapter.decodeString(""))
            // With this chain, Present(null) writes null and Present("a") writes "a".
            StringAdapter.nullable().optional()
                .toJson(writer, adapters, value.secondValue)
        }
        if (value.thirdValue is Optional.Present) {
            writer.name(OptionalInputAdapter.decodeString(""))
            // This chain handles a nullable list of nullable strings: Present(listOf("a", null))
            // writes ["a", null], while Present(null) writes null for the whole list.
            StringAdapter
                .nullable()
                .list()
                .nullable()
                .optional()
                .toJson(writer, adapters, value.thirdValue)
        }
        if (value.fourthValue is Optional.Present) {
            writer.name(OptionalInputAdapter.decodeString(""))
            // obj() wraps the output of StringPairInputAdapter in its own JSON object, and
            // nullable() lets a Present null be written as a plain null instead.
            StringPairInputAdapter
                .obj()
                .nullable()
                .optional()
                .toJson(writer, adapters, value.fourthValue)
        }
        if (value.fifthValue is Optional.Present) {
            writer.name(OptionalInputAdapter.decodeString(""))
            // NullableStringAdapter already accepts null, so this chain writes the same shapes as
            // the secondValue chain.
            NullableStringAdapter
                .optional()
                .toJson(writer, adapters, value.fifthValue)
        }
    }
}
