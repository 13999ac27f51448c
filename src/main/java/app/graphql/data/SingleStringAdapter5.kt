/*
 * Reads and writes an ObjectHandle whose one field, fullHandle, is a nullable string under a
 * single JSON key. The adapter is a singleton object, so the mutable seed is shared by every call
 * on any thread and keeps its value between parses. Parsing loops over keys until selectName no
 * longer returns 0, then builds the handle. fullHandle stays null if the key was absent or held
 * JSON null.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object SingleStringAdapter5 : Adapter<ObjectHandle> {
    /**
     * This field is public and mutable. Its starting value 2786 equals 0xae2, so 2786 xor 0xae2 is
     * 0 in fromJson until something else changes seed.
     */
    var seed: Int = 2786
    val nameKeys: List<String> = listOf(
        IdAdapter.decryptString(""),
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ObjectHandle {

        var fullHandle: String? = null
        // A repeated key overwrites the earlier value, so only the last one reaches the
        // ObjectHandle.
        while (true) {
            when (reader.selectName(nameKeys)) {
                0 -> {
                    fullHandle =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // State mixing on seed; skipped while seed keeps its initial value
                    if ((seed xor 0xae2) != 0) {
                        while (true) {
                            val current = seed
                            val shifted = current + 26
                            if (shifted != 92) {
                                if (shifted == 131) {
                                    seed = current shr 86 shr 78
                                    break
                                }
                                if (shifted != 174) {
                                    if (shifted != 344) {
                                        continue
                                    }
                                    seed = current % 122 xor 0x1749
                                    seed = seed xor 0x683
                                }
                            } else {
                                seed = seed xor 0x683
                            }
                            seed = (seed + current shr 125) + current
                        }
                    }
                }
                else -> break
            }
        }

        return ObjectHandle(
            fullHandle,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ObjectHandle,
    ) {
        // Writes the key, then either the string or JSON null when fullHandle is null. The key has
        // to match nameKeys for the output to parse back.
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
}
