/*
 * Converts between JSON and ErrorInfo2: a required ScalarId cause and an optional nested localized
 * string object. fromJson scans the object once, choosing the parser by the key's index in
 * FIELD_NAMES, and writeValue writes cause and then localizedString under the same keys; toJson
 * only delegates.
 */
package app.graphql.adapters

import app.graphql.types.ScalarId
import app.graphql2.ErrorInfo2
import app.graphql2.OptionalStringValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TypedRefAdapter : Adapter<ErrorInfo2> {
    val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorInfo2 {
        var cause: ScalarId? = null
        var localizedString: OptionalStringValue? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Cause is read as a string through ReaderHelper.readString and then converted
                // with ScalarId.fromRawValue; writeValue sends back value.cause.rawValue.
                0 -> {
                    val str = ReaderHelper.readString(
                        reader,
                        ListHolderAdapter2.unscramble(""),
                        customScalarAdapters,
                        ListHolderAdapter2.unscramble(""),
                    )

                    cause = ScalarId.fromRawValue(str)
                }

                // The nested object is parsed without buffering through obj(false); nullable()
                // maps a JSON null to a null localizedString, and an absent key gives the same
                // result.
                1 -> localizedString =
                    OptionalStringAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return ErrorInfo2(
            cause = cause!!,
            localizedString = localizedString,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorInfo2) {
        writer.name(ListHolderAdapter2.unscramble(""))
        writer.value(value.cause.rawValue)
        writer.name(ListHolderAdapter2.unscramble(""))
        OptionalStringAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorInfo2) {
        writeValue(writer, customScalarAdapters, value)
    }
}
