/*
 * Converts between a JSON object and DefaultGamesPage. The object holds a type name and one
 * unconditional fragment read by MultiFieldAdapter. fromJson reads and requires the type name,
 * rewinds to the object's start, and then parses the fragment from the same fields. toJson writes
 * the type name and then lets MultiFieldAdapter write its fields into the same object.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.data.MultiFieldAdapter
import app.graphql2.DefaultGamesPage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
internal object NamedRefAdapter : Adapter<DefaultGamesPage> {
    init {
        // Set before any string below is decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DefaultGamesPage {

        var typename: String? = null
        // Any selectName result other than 0 ends the scan; if the name repeats, the last value is
        // kept.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // Throws IllegalStateException when the type name is absent, so the fragment is never
        // parsed on its own.
        checkNotNull(typename) { ListHolderAdapter2.unscramble("") }

        // Without this rewind, MultiFieldAdapter would only see the fields left after the
        // type-name scan.
        reader.rewind()
        val pageFragment = MultiFieldAdapter.fromJson(
            reader, customScalarAdapters
        )

        return DefaultGamesPage(typename = typename, pageFragment = pageFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DefaultGamesPage,
    ) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields follow the type name inside the object the caller opened.
        MultiFieldAdapter.toJson(writer, customScalarAdapters, value.pageFragment)
    }
}
