/*
 * Reads and writes a polymorphic fragment in which the typename decides which of two shapes is
 * filled. fromJson finds the typename and rewinds. Then, for each shape whose possible types match
 * it, it parses the same object again with that shape's adapter; a shape that doesn't match stays
 * null. toJson writes the typename and then the fields of the present shapes.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
object FeatureConfigFragmentAdapter : Adapter<FeatureConfigFragment> {
    val NAMES: List<String> = listOf(IdAdapter.decryptString(""))

    val FIELD_COUNT: Int = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FeatureConfigFragment {
        var typename: String? = null
        // The scan runs only while the next key is the typename; the first other key ends it.
        while (reader.selectName(NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        check(typename != null) { IdAdapter.decryptString("").toString() }
        reader.rewind()
        val upiHandleConfiguration = if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), typename)) CardDetailsAdapter.fromJson(reader, customScalarAdapters) else null
        // The first shape's parse moved the reader, so the reader is rewound again before the
        // second shape reads the whole object.
        reader.rewind()
        val featureConfigurationUnavailable = if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), typename)) OptionalNameAdapter.fromJson(reader, customScalarAdapters) else null

        return FeatureConfigFragment(
            __typename = typename,
            onUPIHandleConfiguration = upiHandleConfiguration,
            onFeatureConfigurationUnavailable = featureConfigurationUnavailable,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeatureConfigFragment
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Shapes are written with no name of their own, so their fields join the typename in one
        // object.
        if (value.onUPIHandleConfiguration != null) {
            CardDetailsAdapter.toJson(writer, customScalarAdapters, value.onUPIHandleConfiguration)
        }
        if (value.onFeatureConfigurationUnavailable != null) {
            OptionalNameAdapter.toJson(writer, customScalarAdapters, value.onFeatureConfigurationUnavailable)
        }
    }

}
