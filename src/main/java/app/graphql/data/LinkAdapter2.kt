/*
 * Parses an object that carries a type name plus fragment data into AchievementRef. fromJson first
 * scans for the type-name key, then rewinds the reader and hands the same object to
 * OptionalObjectAdapter, so both values come from one input object. toJson writes the type name
 * and then lets OptionalObjectAdapter add its own keys to the same object.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object LinkAdapter2 : Adapter<AchievementRef> {
    val FIELD_NAMES: List<String> = listOf(
            IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementRef {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        checkNotNull(typename) { IdAdapter.decryptString("") }
        // Without rewinding, the fragment adapter would start after the keys the scan above has
        // already consumed and would miss them.
        reader.rewind()

        val achievementDefinition = OptionalObjectAdapter.fromJson(reader, customScalarAdapters)
        return AchievementRef(
            __typename = typename,
            achievementDefinition = achievementDefinition
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementRef) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OptionalObjectAdapter.toJson(writer, customScalarAdapters, value.achievementDefinition)
    }
}
