/*
 * Converts between a JSON object and a PackageIdentity: fromJson collects two fields into locals
 * and builds the value, and toJson writes the same two fields back. The field names come from
 * IdAdapter.decryptString, and neither method begins or ends the object itself, so the caller must
 * already have opened it.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object ArticleDataAdapter : Adapter<PackageIdentity> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    /**
     * Index 0 is required and becomes id, while index 1 may be null or absent and becomes
     * packageName. If a name repeats, the later value wins. If index 0 never appears,
     * displayTitle!! throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PackageIdentity {
        var displayTitle : String? = null
        var identity: String? = null


        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> displayTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val PackageName = PackageIdentity.toStringPrefix
        return PackageIdentity(
            id = displayTitle!!,
            packageName = identity,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PackageIdentity
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
    }
}
