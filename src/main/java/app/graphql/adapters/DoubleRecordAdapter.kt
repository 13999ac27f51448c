/*
 * Converts an NgpTokenRenewal to and from JSON one field at a time. fromJson matches each incoming
 * name against NAMES and passes its value to the adapter for that field, building the result once
 * the names run out. toJson writes the same three fields as name and value pairs. Nested objects
 * go through NameOnlyAdapter and ConditionalItemAdapter wrapped by obj(), and opening and closing
 * the enclosing object is left to the caller.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.AuthToken
import app.graphql2.NgpLimitsData
import app.graphql2.NgpTokenRenewal

@StabilityInferred(parameters = 0)
object DoubleRecordAdapter : Adapter<NgpTokenRenewal> {
    @JvmField
    var state: Int = 5434

    /**
     * Runs once, the first time this object is used; every adapter here writes the same value to
     * the shared stamp, so the order in which they load does not change it.
     */
    init {
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * OPERATION: This adapter provides read and write methods to serialize and deserialize the NgpTokenRenewal object.
     */

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NgpTokenRenewal {
        // All three start null, so a field missing from the input stays null; a field seen twice
        // keeps its last value.
        var expirationEpoch: Double? = null
        var renewedAccessToken: AuthToken? = null
        var limits: NgpLimitsData? = null
        while (true) {
            // selectName gives the position of the matching entry in NAMES, so 0, 1 and 2 pick the
            // branches below; any other result ends the loop through else.
            when (reader.selectName(NAMES)) {
                0 -> {
                    expirationEpoch = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // Entered only if state no longer holds its initial value.
                    if ((state xor 0x153a) != 0) {
                        while (true) {
                            val current = state
                            val shifted = current + 52
                            if (shifted != 4) {
                                if (shifted != 71) {
                                    continue
                                }
                                while (true) {
                                    state = state % 14 shr 113
                                }
                            }
                            while (true) {
                                state += current
                            }
                        }
                    }
                }
                // nullable() turns a JSON null into a null token instead of failing.
                1 -> renewedAccessToken = NameOnlyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // No nullable() here, because limits is required; buffered = true has obj() buffer
                // the whole nested object before ConditionalItemAdapter reads it.
                2 -> limits = ConditionalItemAdapter.obj(buffered = true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // limits!! throws NullPointerException when the input had no limits field, so such a
        // response fails here instead of yielding a partial record.
        return NgpTokenRenewal(
            ngpTokenExpirationEpoch = expirationEpoch,
            renewedAccessToken = renewedAccessToken,
            limits = limits!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NgpTokenRenewal,
    ) {
        // Each name call is followed by exactly one value call, and null values are still written,
        // so all three keys always appear in the output.
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ngpTokenExpirationEpoch)
        writer.name(ListHolderAdapter2.unscramble(""))
        NameOnlyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
        writer.name(ListHolderAdapter2.unscramble(""))
        ConditionalItemAdapter.obj(buffered = true).toJson(writer, customScalarAdapters, value.limits)
    }

    /**
     * Built after the init block because object initializers run in textual order; an entry's
     * position is its branch number in fromJson, so reordering entries swaps fields.
     */
    val NAMES = listOf(
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
    )
}
