/*
 * Parses a MovieOrShowRef in two passes over the same object. First it reads only the required
 * typename, then it rewinds and lets OptionalFragmentAdapter read the whole object again for
 * movieOrShowEntity. Writing mirrors this: it emits the typename key and then writes the
 * fragment's fields into the same object.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object TypedValueAdapter : Adapter<MovieOrShowRef> {
    val nameKeys: List<String> = listOf(
        IdAdapter.decryptString(""),
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MovieOrShowRef {
        var typename: String? = null
        while (true) {
            when (reader.selectName(nameKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename fails here with IllegalStateException carrying the built message,
        // before any fragment parsing starts.
        checkNotNull(typename) {
            buildString {
                append(IdAdapter.decryptString(""))
            }
        }
        // Returns the reader to the start of the current object so the fragment adapter sees every
        // field, including those skipped above. The reader must support rewind, as a buffered
        // reader does.
        reader.rewind()
        return MovieOrShowRef(typename, OptionalFragmentAdapter.fromJson(reader,
            customScalarAdapters))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MovieOrShowRef,
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OptionalFragmentAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
    }
}
