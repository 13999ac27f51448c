/*
 * Maps TypenameHandle to and from JSON. It has a required type-name string at index 0 and an
 * optional handle object at index 1, which NullableStringWrapperAdapter2 parses. The read loop
 * accepts the two fields in either order, but toJson always writes the type name first.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.FullHandleWrapper
import app.graphql2.TypenameHandle

internal object NameAndOptionalObjectAdapter : Adapter<TypenameHandle> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameHandle {
        var typename: String? = null
        var handle: FullHandleWrapper? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() uses its default, unbuffered form here, so the nested object is read
                // straight from the stream. Both a JSON null and an absent field leave handle
                // null.
                1 -> handle = NullableStringWrapperAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! throws NullPointerException when the response had no type-name field. That makes
        // the type name mandatory, while handle may be missing.
        return TypenameHandle(
            __typename = typename!!,
            handle = handle
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameHandle) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableStringWrapperAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
}
