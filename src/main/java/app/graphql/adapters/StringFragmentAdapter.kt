/*
 * Decodes PinotCarouselSection, whose single fragment is read only when the object's typename
 * matches, and encodes it back. fromJson first scans for the typename and then rewinds to the
 * start of the object. It then hands the whole object to ArticleAdapter if the possible-types
 * check passes for that typename. writeValue writes the typename and, when the fragment is
 * present, merges the fragment's fields into the same object.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.data.ArticleAdapter
import app.graphql.data.ItemDetails
import app.graphql2.PinotCarouselSection
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
object StringFragmentAdapter : Adapter<PinotCarouselSection> {
    private val RESPONSE_NAMES: List<String> = listOf(
        ""
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PinotCarouselSection {
        var typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing typename throws IllegalStateException, because the fragment check cannot run
        // without it.
        val typename0 = typename ?: throw IllegalStateException(
            ""
        )
        // Lets ArticleAdapter read the same object again from its first field.
        reader.rewind()

        var carouselSection: ItemDetails? = null

        // When the check fails, the fragment stays null and the result carries only the typename.
        if (possibleTypes("").evaluate(customScalarAdapters.variables(), typename0)) {
            carouselSection = ArticleAdapter.fromJson(reader, customScalarAdapters)
        }

        
        return PinotCarouselSection(
            __typename = typename0,
            pinotCarouselSectionFragment = carouselSection,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCarouselSection) {
        
        writer.name("")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Nothing is written for a null fragment, so the output then holds only the typename
        // field.
        if (value.pinotCarouselSectionFragment != null) {
            ArticleAdapter.toJson(writer, customScalarAdapters, value.pinotCarouselSectionFragment)
        }

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCarouselSection) {
        writeValue(writer, customScalarAdapters, value)
    }
}
