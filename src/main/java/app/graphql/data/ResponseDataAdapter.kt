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
object ResponseDataAdapter: Adapter<AnyAction> {
    val fieldNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AnyAction {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        check(typename != null) {
            IdAdapter.decryptString("")
        }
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
        return app.graphql.data.AnyAction(
            typename = typename,
            displayName16_1_GoogleUtilsTypenameFragment = nestedFrag1,
            contentItem17DisplayNameFragment = nestedFrag2,
            displayName18_1_GoogleUtilsTypenameFragment = nestedFrag3,
            tags17_1_GoogleUtilsTypenameFragment = nestedFrag4,
            metadata17_1_GoogleUtilsTypenameFragment = nestedFrag5,
            `data` = nestedFrag6
        )
    }

    val BUFFER_SIZE: Int = 8

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AnyAction,
    ) {
        writeValue(writer, customScalarAdapters, `value`)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AnyAction,
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, `value`.typename)
        `value`.displayName16_1_GoogleUtilsTypenameFragment?.let {
            SingleStringAdapter3.writeJson(writer, customScalarAdapters, it)
        }
        `value`.contentItem17DisplayNameFragment?.let {
            IdAdapter.writeValue(writer, customScalarAdapters, it)
        }
        `value`.displayName18_1_GoogleUtilsTypenameFragment?.let {
            SingleStringAdapter2.writeValue(writer, customScalarAdapters, it)
        }
        `value`.tags17_1_GoogleUtilsTypenameFragment?.let {
            ArticleDataAdapter.write(writer, customScalarAdapters, it)
        }
        `value`.metadata17_1_GoogleUtilsTypenameFragment?.let {
            NameValueAdapter.writeValue(writer, customScalarAdapters, it)
        }
        `value`.`data`?.let {
            TagAdapter.writeValue(writer, customScalarAdapters, it)
        }
    }
}
