/*
 * Serializes a MultiArgumentInput to JSON for the Apollo client. Each of its four optional
 * arguments is written as a name/value pair only when it is Optional.Present, in the order name,
 * value, limit, offset, with no enclosing object markers. Reading is not supported: fromJson
 * always throws the error built by AdapterErrors.fail. The object also holds decodeString, which
 * every adapter in this package calls for its field names and error arguments, and which shares
 * one lazily built key table.
 */
package app.adapters

import app.graphql.adapters.AdapterErrors
import app.graphql.types.MultiArgumentInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional

object OptionalInputAdapter : Adapter<Any?> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Any {
        // fromJson never returns; every call throws the failure built from the reader, the
        // adapters and three decodeString results.
        throw AdapterErrors.fail(reader, decodeString(""), adapters, decodeString(""), decodeString(""))
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: Any?
    ) {
        // A null value or any other type fails this cast with an exception before anything is
        // written.
        val value = value as MultiArgumentInput
        // An Absent argument writes no key at all, while Present(null) writes the key with a JSON
        // null through the nullable string adapter.
        if (value.nameArg is Optional.Present) {
            writer.name(decodeString(""))
            NullableStringAdapter.optional().toJson(writer, adapters, value.nameArg)
        }
        if (value.valueArg is Optional.Present) {
            writer.name(decodeString(""))
            NullableStringAdapter.optional().toJson(writer, adapters, value.valueArg)
        }
        if (value.limitArg is Optional.Present) {
            writer.name(decodeString(""))
            NullableStringAdapter.optional().toJson(writer, adapters, value.limitArg)
        }
        if (value.offsetArg is Optional.Present) {
            writer.name(decodeString(""))
            NullableStringAdapter.optional().toJson(writer, adapters, value.offsetArg)
        }
    }

    /**
     * Shared across all callers once built; it stays null until the first decodeString call.
     */
    @JvmField
    var decodeTable: CharArray? = null

    // Builds the key table on first use, then XORs each character with it.
    @JvmStatic
    fun decodeString(input: String): String {
        // The table is built only once and then reused by every later call.
        if (decodeTable == null) {
            decodeTable = CharArray(32767)
            var m = 3
            for (c in 0 until decodeTable!!.size) {
                // The sum before % 63 is never negative, so m, and every table entry, stays
                // between 0 and 62.
                m = (m + (m xor c) + 87) % 63
                decodeTable!![c] = (m / 1).toChar()
            }
        }
        val arr = CharArray(input.length)
        val toCharArray = input.toCharArray()
        for (i in arr.indices) {
            // arr starts as all zero chars, so adding the XOR result just stores it; an input
            // longer than 32767 chars runs past the table and throws an index exception.
            arr[i] = arr[i] + (toCharArray[i].code xor decodeTable!![i].code)
        }
        return String(arr)
    }
}
