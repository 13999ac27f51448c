package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object SectionAdapter2 : Adapter<NavigationActionsData> {
    public val responseNames:
            List<String> = listOf(IdAdapter.decryptString(""))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            NavigationActionsData {
        var typename: kotlin.String? = null
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing type name fails here with an IllegalStateException, since both fragment checks
        // below need it.
        check(typename != null) {
            IdAdapter.decryptString("")
        }
        // Rewind the reader to the beginning of the object before reading each fragment.
        reader.rewind()
        // evaluate tests the type name against this fragment's possible types, taking the
        // operation variables from customScalarAdapters; for example, a type name listed only in
        // the first set yields a first fragment and a null second one.
        val appStoreAction = if (possibleTypes(IdAdapter.decryptString("")).evaluate(
                customScalarAdapters.variables(), typename)) {
            LabelAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        // Rewound again because the first fragment adapter may have moved the reader past fields
        // the second one needs.
        reader.rewind()
        val appAction = if (possibleTypes(IdAdapter.decryptString("")).evaluate(
                customScalarAdapters.variables(), typename)) {
            LabelAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        return NavigationActionsData(
            typename = typename,
            appStoreAction = appStoreAction,
            netflixAppAction = appAction
        )
    }

    /**
     * Writes the type name followed by each fragment that is present.
     */
    public fun writeSection(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: NavigationActionsData
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields go into the same JSON object as the type name, so an absent fragment
        // writes nothing rather than a null.
        if (value.appStoreAction != null) {
            LabelAdapter.toJson(writer, customScalarAdapters, value.appStoreAction)
        }
        if (value.netflixAppAction != null) {
            LabelAdapter2.toJson(writer, customScalarAdapters, value.netflixAppAction)
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: NavigationActionsData
    ) {
        writeSection(writer, customScalarAdapters, value)
    }
}
