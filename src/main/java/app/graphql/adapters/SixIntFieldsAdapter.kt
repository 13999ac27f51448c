/*
 * Converts SamplingConfig, an object of six required integer fields, to and from JSON.
 * RESPONSE_NAMES fixes the order: the index that selectName returns picks which local variable
 * receives the next IntAdapter value. toJson writes the same six names in the same order. Every
 * field must be present, because fromJson asserts each value is non-null when it builds the
 * result.
 */
package app.graphql.adapters

import app.graphql2.SamplingConfig
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

object SixIntFieldsAdapter : Adapter<SamplingConfig> {
    init {
        // Configures the decoder before the names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * List position is the contract with fromJson. Index 0 feeds navLevel and index 5 feeds
     * networkPerfTrackingSamplePercentage, so reordering entries here would shift values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble("")
    )

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SamplingConfig {
        var navLevel: Int? = null
        var cpuSamplePercentage: Int? = null
        var batteryTrackingSamplePercentage: Int? = null
        var memoryTrackingSamplePercentage: Int? = null
        var fpsPerfTrackingSamplePercentage: Int? = null
        var networkPerfTrackingSamplePercentage: Int? = null
        // Fields may arrive in any order. For example, if selectName returns 3, the value goes to
        // memoryTrackingSamplePercentage. A repeated name overwrites the earlier value, and any
        // result outside 0 to 5 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> navLevel = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> cpuSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> batteryTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> memoryTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> fpsPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> networkPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws NullPointerException when its field was missing from the JSON. A response
        // with only five of the six fields therefore fails here instead of producing a partial
        // config.
        return SamplingConfig(
            navLevel!!,
            cpuSamplePercentage!!,
            batteryTrackingSamplePercentage!!,
            memoryTrackingSamplePercentage!!,
            fpsPerfTrackingSamplePercentage!!,
            networkPerfTrackingSamplePercentage!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SamplingConfig
    ) {
        // Names are written in RESPONSE_NAMES order, and the object braces are left to the caller.
        // Each value is written through IntAdapter as a JSON number, so the output parses back
        // with the same index mapping.
        writer.name(ListHolderAdapter2.unscramble(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.navLevel)
        writer.name(ListHolderAdapter2.unscramble(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.cpuSamplePercentage)
        writer.name(ListHolderAdapter2.unscramble(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.batteryTrackingSamplePercentage)
        writer.name(ListHolderAdapter2.unscramble(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.memoryTrackingSamplePercentage)
        writer.name(ListHolderAdapter2.unscramble(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.fpsPerfTrackingSamplePercentage)
        writer.name(ListHolderAdapter2.unscramble(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.networkPerfTrackingSamplePercentage)
    }
}
