/*
 * Builds AnyActionFragment from an object that has a type-name key alongside fragment fields.
 * fromJson reads the type name, rewinds to the start of the object and lets ResponseDataAdapter
 * parse the whole object again into anyAction. toJson writes the type name first and then
 * ResponseDataAdapter's keys into the same open object.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object RefPairAdapter : Adapter<AnyActionFragment> {
    val FIELD_NAMES: List<String> = listOf(
            IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyActionFragment {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without the type-name key fails here with IllegalStateException before any
        // fragment parsing starts.
        checkNotNull(typename) { IdAdapter.decryptString("") }
        reader.rewind()

        val anyAction = ResponseDataAdapter.fromJson(reader, customScalarAdapters)
        return AnyActionFragment(
            __typename = typename,
            anyAction = anyAction
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnyActionFragment) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ResponseDataAdapter.toJson(writer, customScalarAdapters, value.anyAction)
    }
}
