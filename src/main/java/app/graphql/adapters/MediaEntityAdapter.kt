/*
 * Converts a JSON object to and from ProgressUpdateResult, which holds a typename plus three
 * optional parts, each read from the same object by its own adapter. fromJson reads the typename
 * in one pass. Then, for each part, it rewinds and, if the typename passes that part's
 * possibleTypes test, hands the whole object to the part's adapter. Parts that fail the test stay
 * null. toJson writes the typename and then each non-null part into the same object, in the order
 * fromJson reads them.
 */
package app.graphql.adapters

import app.graphql2.ProgressUpdateResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object MediaEntityAdapter : Adapter<ProgressUpdateResult> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(
        ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\uf025\u6789\udd87")
    )

    val STABILITY=8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressUpdateResult {
        var `typename`: kotlin.String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> `typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename stops parsing here with IllegalStateException, so no part adapter
        // runs.
        check(`typename` != null) { ListHolderAdapter2.unscramble("") }

        // Each part needs its own rewind, because the adapter before it leaves the reader past the
        // fields it consumed.
        reader.rewind()
        // The three tests pass identical arguments, so for a given typename they give one result:
        // either all three parts are parsed or all three are null.
        val `slotConflictError` = if (possibleTypes(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\uf025\u6789\udd87")).evaluate(customScalarAdapters.variables(), `typename`)) OptionalObjectAdapter4.fromJson(reader, customScalarAdapters = customScalarAdapters) else null
        reader.rewind()
        val `deleteSlotSuccess` = if (possibleTypes(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\uf025\u6789\udd87")).evaluate(customScalarAdapters.variables(), `typename`)) StringPairAdapter4.fromJson(reader, customScalarAdapters = customScalarAdapters) else null
        reader.rewind()
        val `validationError` = if (possibleTypes(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\uf025\u6789\udd87")).evaluate(customScalarAdapters.variables(), `typename`)) OptionalStringAdapter4.fromJson(reader, customScalarAdapters = customScalarAdapters) else null

        return ProgressUpdateResult(
            `typename`,
            `slotConflictError`,
            `deleteSlotSuccess`,
            `validationError`
      )
    }

    /**
     * The typename is written first, ahead of any part's fields, and a part that is null adds
     * nothing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressUpdateResult) {
        writer.name(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\uf025\u6789\udd87"))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
if (value.onNGPProgress_SlotConflictError != null) {
        OptionalObjectAdapter4.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.onNGPProgress_SlotConflictError)
}
if (value.onNGPProgress_DeleteSlotSuccess != null) {
        StringPairAdapter4.writeFields(writer, customScalarAdapters = customScalarAdapters, value = value.onNGPProgress_DeleteSlotSuccess)
}
if (value.onNGPProgress_ValidationError != null) {
        OptionalStringAdapter4.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.onNGPProgress_ValidationError)
}
    }
}
