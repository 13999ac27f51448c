/*
 * Decodes a result whose concrete shape is known only from its typename, and encodes it back.
 * fromJson first reads the typename and then rewinds the reader. Three fragment adapters then read
 * the same object in turn, each only if its possible-types check passes for that typename. There
 * is a rewind before each check, so every fragment adapter starts from the object's first field.
 * writeValue writes the typename and then merges the fields of each non-null fragment into that
 * same object, with no name of its own.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.AchievementMessage
import app.graphql2.AchievementResult
import app.graphql2.AchievementUnlock
import app.graphql2.AchievementUnlockResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
object MultiFragmentAdapter : Adapter<AchievementUnlockResult> {
    private val RESPONSE_NAMES: List<String> = listOf(
        ""
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AchievementUnlockResult {
        // Only this one name is read in the first pass. The fragment adapters read the other
        // fields after the rewind.
        var typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without a typename no fragment can be chosen, so decoding stops here with
        // IllegalStateException.
        val typename0 = typename ?: throw IllegalStateException(
            ""
        )
        // Goes back to the start of the object so that the first fragment adapter sees every
        // field, including the typename.
        reader.rewind()

        var unlockSuccess: AchievementUnlock? = null

        // The check is true when typename0 is among the listed possible types, given the operation
        // variables. If it is false, unlockSuccess stays null and nothing is consumed before the
        // next rewind.
        if (possibleTypes("").evaluate(customScalarAdapters.variables(), typename0)) {
            unlockSuccess = TypedValueAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()

        var unknownAchievementError: AchievementMessage? = null

        if (possibleTypes("").evaluate(customScalarAdapters.variables(), typename0)) {
            unknownAchievementError = NullableStringPairAdapter2.fromJson(reader, customScalarAdapters)
        }
        // Each fragment read moves the reader forward, so this rewind is needed before the last
        // fragment adapter runs.
        reader.rewind()

        var archivedAchievementError: AchievementResult? = null

        if (possibleTypes("").evaluate(customScalarAdapters.variables(), typename0)) {
            archivedAchievementError = StringPairAdapter2.fromJson(reader, customScalarAdapters)
        }

        
        // More than one fragment field can be set if several checks pass. All three stay null when
        // none passes.
        return AchievementUnlockResult(
            __typename = typename0,
            onNGPAchievement_UnlockSuccess = unlockSuccess,
            onNGPAchievement_UnknownAchievementError = unknownAchievementError,
            onNGPAchievement_ArchivedAchievementError = archivedAchievementError,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementUnlockResult) {
        
        writer.name("")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields go into the same object as the typename, which matches how
        // fromJson reads all fragments from one object.
        if (value.onNGPAchievement_UnlockSuccess != null) {
            TypedValueAdapter.toJson(writer, customScalarAdapters, value.onNGPAchievement_UnlockSuccess)
        }

        if (value.onNGPAchievement_UnknownAchievementError != null) {
            NullableStringPairAdapter2.writeValue(writer, customScalarAdapters, value.onNGPAchievement_UnknownAchievementError)
        }

        if (value.onNGPAchievement_ArchivedAchievementError != null) {
            StringPairAdapter2.toJson(writer, customScalarAdapters, value.onNGPAchievement_ArchivedAchievementError)
        }

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementUnlockResult) {
        writeValue(writer, customScalarAdapters, value)
    }
}
