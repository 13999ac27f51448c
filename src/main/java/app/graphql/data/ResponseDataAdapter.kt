/*
 * Converts a UserDetailsData to and from JSON. It reads a required type-name string, then lets up
 * to six other adapters parse the same object as optional fragments. Each fragment is parsed only
 * when possibleTypes, evaluated against the request variables, accepts that type name; otherwise
 * its slot is null. Writing reverses this, putting the type name first and then the fields of
 * every non-null fragment, all into one JSON object.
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
object ResponseDataAdapter: Adapter<UserDetailsData> {
    val fieldNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserDetailsData {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // No fragment condition can be tested without the type name, so an object that lacks it
        // fails here with IllegalStateException.
        check(typename != null) {
            IdAdapter.decryptString("")
        }
        // Every fragment adapter expects to start at the object's first field. Each rewind before
        // a condition resets the reader, because the previous read has already consumed the fields
        // and would leave the next adapter nothing to read.
        reader.rewind()
        val nestedFrag1 = if (possibleTypes(IdAdapter.decryptString("")).evaluate(
                customScalarAdapters.variables(),
                typename
            )) SingleStringAdapter3.fromJson(
            reader,
            customScalarAdapters
        ) else null
        reader.rewind()
        val nestedFrag2 = if (possibleTypes(IdAdapter.decryptString("")).evaluate(
                customScalarAdapters.variables(),
                typename
            )) IdAdapter.fromJson(reader, customScalarAdapters) else null
        reader.rewind()
        val nestedFrag3 = if (possibleTypes(IdAdapter.decryptString("")).evaluate(
                customScalarAdapters.variables(),
                typename
            )) SingleStringAdapter2.fromJson(
            reader,
            customScalarAdapters
        ) else null
        reader.rewind()
        val nestedFrag4 = if (possibleTypes(IdAdapter.decryptString("")).evaluate(
                customScalarAdapters.variables(),
                typename
            )) ArticleDataAdapter.fromJson(
            reader,
            customScalarAdapters
        ) else null
        reader.rewind()
        val nestedFrag5 = if (possibleTypes(IdAdapter.decryptString("")).evaluate(
                customScalarAdapters.variables(),
                typename
            )) NameValueAdapter.fromJson(
            reader,
            customScalarAdapters
        ) else null
        reader.rewind()
        val nestedFrag6 = if (possibleTypes(IdAdapter.decryptString("")).evaluate(
                customScalarAdapters.variables(),
                typename
            )) TagAdapter.fromJson(reader, customScalarAdapters) else null
        // For example, if the type name passes only the second and fifth tests, profile and
        // location are set and the other four fragments are null.
        return app.graphql.data.UserDetailsData(
            typename = typename,
            avatar = nestedFrag1,
            profile = nestedFrag2,
            stats = nestedFrag3,
            badges = nestedFrag4,
            location = nestedFrag5,
            settings = nestedFrag6
        )
    }

    val BUFFER_SIZE: Int = 8

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserDetailsData,
    ) {
        writeValue(writer, customScalarAdapters, `value`)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserDetailsData,
    ) {
        // A fragment whose value is null writes nothing. So an object read with only profile set
        // is written back as the type name plus the fields that IdAdapter writes.
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, `value`.typename)
        `value`.avatar?.let {
            SingleStringAdapter3.toJson(writer, customScalarAdapters, it)
        }
        `value`.profile?.let {
            IdAdapter.toJson(writer, customScalarAdapters, it)
        }
        `value`.stats?.let {
            SingleStringAdapter2.toJson(writer, customScalarAdapters, it)
        }
        `value`.badges?.let {
            ArticleDataAdapter.toJson(writer, customScalarAdapters, it)
        }
        `value`.location?.let {
            NameValueAdapter.toJson(writer, customScalarAdapters, it)
        }
        `value`.settings?.let {
            TagAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
