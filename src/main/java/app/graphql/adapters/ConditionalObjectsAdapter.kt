/*
 * Decodes and encodes an NgpAccessResult object whose contents depend on its GraphQL type name.
 * fromJson first scans the object for the single name in RESPONSE_NAMES. It then rewinds the
 * reader twice, so DoubleRecordAdapter and EnumWithOptionalObjectAdapter can each read the same
 * object again, but only when their possible-type test accepts that name. toJson writes the type
 * name and then each fragment that is present into the same open object, and leaves starting and
 * ending the object to the caller.
 */
package app.graphql.adapters

import app.graphql2.ActionItem
import app.graphql2.NgpAccessResult
import app.graphql2.NgpTokenRenewal
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConditionalObjectsAdapter : Adapter<NgpAccessResult> {
    // Set before any string of this adapter is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAccessResult {
        var typenameNgpAccessResult: String? = null
        var conditionalfragment: NgpTokenRenewal? = null
        var conditionalfragment1: ActionItem? = null
        while (true) {
            // selectName gives 0 for the one listed name, and any other result ends the scan, so
            // if that field is missing the type name stays null and the check below throws
            // IllegalStateException.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typenameNgpAccessResult = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(typenameNgpAccessResult != null) {
            ListHolderAdapter2.unscramble("")
        }

        reader.rewind()
        if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typenameNgpAccessResult)) {
            conditionalfragment = DoubleRecordAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typenameNgpAccessResult)) {
            conditionalfragment1 = EnumWithOptionalObjectAdapter.fromJson(reader, customScalarAdapters)
        }

        return NgpAccessResult(
            typename = typenameNgpAccessResult,
            onNgpAccess = conditionalfragment,
            onNgpAccessDeniedError = conditionalfragment1,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAccessResult) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        if (value.onNgpAccess != null) {
            DoubleRecordAdapter.toJson(writer, customScalarAdapters, value.onNgpAccess)
        }
        if (value.onNgpAccessDeniedError != null) {
            EnumWithOptionalObjectAdapter.toJson(writer, customScalarAdapters, value.onNgpAccessDeniedError)
        }
    }
}
