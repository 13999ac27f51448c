/*
 * Reads a PinotSection by first taking its type name, then parsing the same object once for each
 * of three variants whose type condition matches that name, so zero or more of the optional
 * treatments are filled. Writing emits the type name and then lets each present treatment's
 * adapter write into the same output, in a fixed order.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
object TypedItemAdapter2 : Adapter<PinotSection> {
    val fieldNames = listOf(IdAdapter.decryptString(""))

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PinotSection {
        var typename: String? = null

        // Only the type name is selected here; the remaining fields are left for the variant
        // passes below.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a type name no variant can be chosen, so check throws IllegalStateException with
        // a message from IdAdapter.decryptString.
        check(typename != null) {
            IdAdapter.decryptString("")
        }
        // Each inline fragment is read from the start of the object again.
        reader.rewind()
        // evaluate is true when typename is among the listed possible types; for example, a type
        // that matches only the third condition gives null standard and multi-headline treatments
        // and a parsed billboard treatment.
        val standardTreatment = if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), typename)) {
            SimpleStringObjectAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        reader.rewind()
        val multiHeadlineTreatment = if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), typename)) {
            ProfileAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        reader.rewind()
        val billboardTreatment = if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), typename)) {
            StringValueAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        return PinotSection(
            typename = typename,
            standardTreatment = standardTreatment,
            multiHeadlineTreatment = multiHeadlineTreatment,
            billboardTreatment = billboardTreatment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotSection
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Null treatments are skipped; present ones are written after the type name in this fixed
        // order.
        if (value.standardTreatment != null) {
            SimpleStringObjectAdapter.toJson(writer, customScalarAdapters, value.standardTreatment)
        }
        if (value.multiHeadlineTreatment != null) {
            ProfileAdapter.toJson(writer, customScalarAdapters, value.multiHeadlineTreatment)
        }
        if (value.billboardTreatment != null) {
            StringValueAdapter2.toJson(writer, customScalarAdapters, value.billboardTreatment)
        }
    }
}
