/*
 * Converts between JSON and ErrorItem: an enum cause, an optional nested message object and a
 * required type name. fromJson matches keys by their index in FIELD_NAMES in whatever order they
 * arrive, and writeValue writes them in list order: cause, message, type name.
 */
package app.graphql.adapters

import app.graphql.types.EnumValues4
import app.graphql2.ErrorItem
import app.graphql2.OptionalStringValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TripleFieldAdapter2 : Adapter<ErrorItem> {
    /**
     * The list order fixes what each index means in fromJson: 0 is cause, 1 is message, 2 is the
     * type name.
     */
    val FIELD_NAMES: List<String> =
        listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorItem {
        var typename: String? = null
        var cause: EnumValues4? = null
        var message: OptionalStringValue? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // The raw value is read as a string through ReaderHelper.readString and only
                    // then turned into EnumValues4 by fromRawValue.
                    val str = ReaderHelper.readString(
                        reader,
                        ListHolderAdapter2.unscramble(""),
                        customScalarAdapters,
                        ListHolderAdapter2.unscramble(""),
                    )

                    cause = EnumValues4.fromRawValue(str)

                }

                // obj(false) reads the nested object straight from the stream without buffering,
                // and nullable() lets a JSON null give a null message.
                1 -> message =
                    StringValueAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)

                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return ErrorItem(
            cause = cause!!,
            message = message,
            __typename = typename!!,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorItem) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // The enum is written as its rawValue string rather than through an adapter.
        writer.value(value.cause.rawValue)
        writer.name(ListHolderAdapter2.unscramble(""))
        StringValueAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.message)
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorItem) {
        writeValue(writer, customScalarAdapters, value)
    }
}
