/*
 * Converts LinkInfo to and from GraphQL JSON through Apollo's Adapter interface, reading and
 * writing two nullable strings, universalLinkUri and displaySubtitle.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CallbackAdapter : Adapter<LinkInfo> {
    val NAMES = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkInfo {
        var __universalLinkUri: String? = null
        var __displaySubtitle: String? = null
        while (true) {
            // selectName gives the index of the current name within NAMES; index 0 fills
            // universalLinkUri, 1 fills displaySubtitle, and any other result ends the loop, so a
            // field never read stays null.
            when (reader.selectName(NAMES)) {
                0 -> __universalLinkUri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __displaySubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LinkInfo(
            universalLinkUri = __universalLinkUri,
            displaySubtitle = __displaySubtitle
        )
    }

    /**
     * Writes both names every time, in the order universalLinkUri then displaySubtitle, with a
     * JSON null when a value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkInfo) {
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.universalLinkUri)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displaySubtitle)
    }
}
