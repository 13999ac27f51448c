/*
 * Reads and writes a PackageRef with two fields: a required typename string and a packageName that
 * may be null. fromJson matches names against FIELD_NAMES, and toJson emits them in the same
 * order.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object LabelAdapter : Adapter<PackageRef> {
    val FIELD_NAMES: List<String> = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PackageRef {
        var typename: kotlin.String? = null
        var packageName: kotlin.String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts JSON null, so packageName ends up null both when
                // the field holds null and when it is absent.
                1 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response with no typename makes the !! throw NullPointerException.
        return PackageRef(
            typename = typename!!,
            packageName = packageName
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PackageRef) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name(IdAdapter.decryptString(""))
        // A null packageName is written out as JSON null rather than being left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
    }
}
