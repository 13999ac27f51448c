/*
 * Converts between a JSON object and AchievementWrapper. The object holds a type name plus the
 * fields of one fragment that is always present. fromJson scans for the type name, requires it,
 * rewinds, and then hands the whole object to CardAdapter. toJson mirrors this by writing the type
 * name and then letting CardAdapter add its fields to the same object.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.data.CardAdapter
import app.graphql2.AchievementWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
internal object NamedObjectAdapter : Adapter<AchievementWrapper> {
    init {
        // Set before any string below is decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AchievementWrapper {

        var typename: String? = null
        // Only index 0 keeps the loop going; a repeated type name overwrites the earlier one.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // A missing type name throws IllegalStateException before the fragment is read.
        checkNotNull(typename) { ListHolderAdapter2.unscramble("") }

        // The rewind lets CardAdapter read from the first field, including any fields that came
        // before the type name.
        reader.rewind()
        val achievement = CardAdapter.fromJson(
            reader, customScalarAdapters
        )

        return AchievementWrapper(__typename = typename, achievement = achievement)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AchievementWrapper,
    ) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment: CardAdapter writes its fields directly into the
        // object the caller opened.
        CardAdapter.toJson(writer, customScalarAdapters, value.achievement)
    }
}
