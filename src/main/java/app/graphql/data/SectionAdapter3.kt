/*
 * Converts ItemFragment2 to and from JSON with five fields: two required strings, an optional
 * nested artwork object handled by SingleRefAdapter, and two optional strings. fromJson collects
 * each value into a local by its index in fieldNames and builds the fragment when selectName
 * returns something outside 0..4. toJson emits the fields in that same index order.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object SectionAdapter3 : Adapter<ItemFragment2> {
    public val stabilityFlags: Int = 8
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ItemFragment2 {
        // The locals are passed on under different property names. key becomes name, text becomes
        // path, artwork becomes detail, subtitle becomes note and caption becomes tag. key and
        // text are forced with !!, so either being absent throws NullPointerException.
        var key: String? = null
        var text: String? = null
        var artwork: ArtworkHolder2? = null
        var subtitle: String? = null
        var caption: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the nested object through SingleRefAdapter, and nullable() lets a
                // JSON null give a null artwork without calling into SingleRefAdapter.
                2 -> artwork = SingleRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> subtitle = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                4 -> caption = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                else -> return ItemFragment2(
                    name = key!!,
                    path = text!!,
                    detail = artwork,
                    note = subtitle,
                    tag = caption
                )
            }
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ItemFragment2,
    ) {
        // The write order follows indexes 0 to 4 of fromJson. A null detail, note or tag is
        // written as JSON null by its nullable adapter.
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.path)
        writer.name(IdAdapter.decryptString(""))
        SingleRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.detail)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tag)
    }

    internal val fieldNames: List<String> = listOf<String>(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )
}
