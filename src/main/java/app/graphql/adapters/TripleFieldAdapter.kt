/*
 * Maps AchievementReadRecord to and from a response object with three required fields: two strings
 * and one value of any JSON shape. fromJson accepts the fields in any order, matching each by its
 * position in RESPONSE_NAMES. It builds the record once selectName reports no further match.
 * writeValue emits the three fields in list order, and the caller supplies the object braces.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.AchievementReadRecord
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object TripleFieldAdapter : Adapter<AchievementReadRecord> {
    /**
     * Positions 0, 1 and 2 route values to achievementName, idempotentKey and readAt. Reordering
     * this list changes which field each value lands in.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "", "", ""
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AchievementReadRecord {
        var achievementName: String? = null
        var idempotentKey: String? = null
        var readAt: Any? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
                // AnyAdapter returns whatever JSON value is present, such as a map, list, string,
                // number or boolean.
                2 -> readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // All three fields must have been read. For example, if readAt never appeared,
                    // readAt!! throws NullPointerException instead of building a partial record.
                    return AchievementReadRecord(
                        achievementName = achievementName!!,
                        idempotentKey = idempotentKey!!,
                        readAt = readAt!!,
                    )
                }
            }
        }
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementReadRecord) {
        // The write order follows RESPONSE_NAMES, so the output order matches the positions that
        // fromJson uses.
        writer.name("")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("")
        StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
        writer.name("")
        AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementReadRecord) {
        writeValue(writer, customScalarAdapters, value)
    }
}
