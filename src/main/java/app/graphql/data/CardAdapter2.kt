/*
 * Maps a JSON object with a required type-name string and an optional nested object into a
 * HandleHolder. fromJson matches keys against FIELD_NAMES, reading index 0 as a plain string and
 * passing index 1 to LabelAdapter3 wrapped with obj() and nullable(). toJson writes the same two
 * keys in that order. Neither method opens or closes the surrounding object, so each must run
 * inside one that is already open, for example through obj().
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object CardAdapter2 : Adapter<HandleHolder> {
    val FIELD_NAMES: List<String> = listOf(
            IdAdapter.decryptString(""), 
            IdAdapter.decryptString("")
    )

    @JvmField
    var cacheTtl = 0x7c8

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, and the loop
     * stops at the first selectName result outside 0 and 1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleHolder {
        var typename: String? = null
        var handle: FullHandle? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    handle = LabelAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                    // runs only when cacheTtl has dropped below its initial value
                    if (cacheTtl <= 1991) {
                        while (true) {
                            val previous = cacheTtl
                            val shifted = previous + 39
                            if (shifted != 42) {
                                if (shifted != 130) continue
                                cacheTtl = previous % 114 % 110 % 75
                            }
                            while (true) {
                                cacheTtl += previous
                            }
                        }
                    }
                }
                else -> break
            }
        }

        // A response without the type-name key throws NullPointerException here, while a missing
        // or null nested object gives handle = null.
        return HandleHolder(
            typename = typename!!,
            handle = handle
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleHolder) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name(IdAdapter.decryptString(""))
        LabelAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
}
