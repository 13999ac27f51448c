/*
 * Converts between a JSON object and SuggestHandleResult in both directions. The object carries a
 * type name and up to three fragments. fromJson first reads the type name, then rewinds three
 * times. After each rewind it checks whether that type name satisfies one of the possible-types
 * expressions and, if so, lets a fragment adapter read the same object from its start. toJson
 * writes the type name first and then lets each non-null fragment adapter write its own fields
 * into the same object.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.SuggestHandleResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
internal object ConditionalFragmentsAdapter : Adapter<SuggestHandleResult> {
    init {
        // Set before any string below is decoded.
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * Built after the init block, because Kotlin runs an object's initializers in textual order.
     * With a single entry, selectName can only return 0 for a match, so any other result ends the
     * loops that use this list.
     */
    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SuggestHandleResult {

        var typename: String? = null
        // If the listed name appears more than once, the last value wins. The loop stops at the
        // first selectName result other than 0.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // Throws IllegalStateException when no type name was read, so no fragment is ever tested
        // or parsed without one.
        checkNotNull(typename) { ListHolderAdapter2.unscramble("") }

        // Puts the reader back at the start of the object, so the fragment adapter sees every
        // field and not only those after the point where the type-name loop stopped.
        reader.rewind()
        // The fragment is read only when the type name satisfies the possible-types expression
        // under the current operation variables; otherwise the field stays null. The three checks
        // are independent, so one object can fill several fragments.
        val suggestedHandle = if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(
            customScalarAdapters.variables(),
            typename
        )
        ) PairValueAdapter.fromJson(
            reader, customScalarAdapters
        ) else null

        // Each fragment needs its own rewind, because the previous adapter has already consumed
        // the object's fields.
        reader.rewind()
        val poolExhaustedError = if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(
            customScalarAdapters.variables(),
            typename
        )
        ) StringHolderAdapter.fromJson(
            reader, customScalarAdapters
        ) else null

        reader.rewind()
        val throttledError = if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(
            customScalarAdapters.variables(),
            typename
        )
        ) NameAdapter.fromJson(
            reader, customScalarAdapters
        ) else null

        // The type name is always set here, while any of the three fragments may be null.
        return SuggestHandleResult(
            typename = typename,
            suggestedHandle = suggestedHandle,
            poolExhaustedError = poolExhaustedError,
            throttledError = throttledError
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SuggestHandleResult,
    ) {
        // The caller must already have opened the object; only the name and its value are written
        // here.
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // A null fragment writes nothing, so the matching field comes back null when the output is
        // parsed again.
        if (value.suggestedHandle != null) {
            PairValueAdapter.toJson(writer, customScalarAdapters, value.suggestedHandle)
        }
        if (value.poolExhaustedError != null) {
            StringHolderAdapter.toJson(writer, customScalarAdapters, value.poolExhaustedError)
        }
        if (value.throttledError != null) {
            NameAdapter.toJson(writer, customScalarAdapters, value.throttledError)
        }
    }
}
