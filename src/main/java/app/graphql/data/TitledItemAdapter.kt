/*
 * Reads and writes UserProfile2, an object that carries a typename plus the fields handled by
 * DetailsAdapter. fromJson first scans for the typename, then rewinds the reader so that
 * DetailsAdapter can parse the same object from its start. writeValue writes the typename and then
 * lets DetailsAdapter append its fields into the same open object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitledItemAdapter : Adapter<UserProfile2> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserProfile2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename fails here with an IllegalStateException before the rewind, so
        // DetailsAdapter never receives an object without one.
        check(typename != null) { IdAdapter.decryptString("") }
        reader.rewind()
        val profileFields = DetailsAdapter.fromJson(reader, customScalarAdapters)
        return UserProfile2(
            __typename = typename,
            profileFields = profileFields,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserProfile2,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserProfile2,
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        DetailsAdapter.writeValue(writer, customScalarAdapters, value.profileFields)
    }

    val RESPONSE_NAMES = listOf(IdAdapter.decryptString(""))
}
