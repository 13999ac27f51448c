package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DetailsAdapter : Adapter<FragmentData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData {
        var name: String? = null
        var title: String? = null
        var desc: String? = null
        var fav: Boolean? = null
        var follow: Boolean? = null
        var view360: Boolean? = null
        var authorName: String? = null
        var author: UrlHolder? = null
        var reference: HandleWrapper? = null
        var embedded: FeatureConfigWrapper? = null
        var linkInfo: KeyValuePair? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> desc = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> fav = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> follow = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> view360 = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> authorName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> author = Adapters._nullable(Adapters._obj(NameAdapter3)).fromJson(reader, customScalarAdapters)
                8 -> reference = Adapters._nullable(Adapters._obj(ResultAdapter2.instance)).fromJson(reader, customScalarAdapters)
                9 -> embedded = Adapters._nullable(Adapters._obj(ConditionalNodeAdapter.instance, true)).fromJson(reader, customScalarAdapters)
                10 -> linkInfo = Adapters._nullable(Adapters._obj(KeyValueAdapter.instance)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val sentinelSeed = FragmentData.sentinelSeed

        return FragmentData(
            name = name!!,
            title = title!!,
            desc = desc,
            fav = fav,
            follow = follow,
            view360 = view360,
            authorName = authorName,
            author = author,
            reference = reference,
            embedded = embedded,
            linkInfo = linkInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData) {
        writer.name(IdAdapter.decryptString(""))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(IdAdapter.decryptString(""))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name(IdAdapter.decryptString(""))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.desc)
        writer.name(IdAdapter.decryptString(""))
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.fav)
        writer.name(IdAdapter.decryptString(""))
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.follow)
        writer.name(IdAdapter.decryptString(""))
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.view360)
        writer.name(IdAdapter.decryptString(""))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorName)
        writer.name(IdAdapter.decryptString(""))
        Adapters._nullable(Adapters._obj(NameAdapter3)).toJson(writer, customScalarAdapters, value.author)
        writer.name(IdAdapter.decryptString(""))
        Adapters._nullable(Adapters._obj(ResultAdapter2.instance)).toJson(writer, customScalarAdapters, value.reference)
        writer.name(IdAdapter.decryptString(""))
        Adapters._nullable(Adapters._obj(ConditionalNodeAdapter.instance, true)).toJson(writer, customScalarAdapters, value.embedded)
        writer.name(IdAdapter.decryptString(""))
        Adapters._nullable(Adapters._obj(KeyValueAdapter.instance)).toJson(writer, customScalarAdapters, value.linkInfo)
    }

    val RESPONSE_NAMES = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""))
}
