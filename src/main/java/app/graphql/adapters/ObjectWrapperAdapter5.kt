/*
 * Converts a RegisterPushConsentData to and from JSON through one required object field,
 * delegating that object to ListHolderAdapter2 with an unbuffered object wrapper. The init block
 * updates ListHolderAdapter2's shared state before the field name is resolved into RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql2.InfoListData2
import app.graphql2.RegisterPushConsentData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** RegisterPushConsentData adapter. */
object ObjectWrapperAdapter5 : Adapter<RegisterPushConsentData> {
    init {
        // Set before the names below are read.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushConsentData {
        var value: InfoListData2? = null
        // The loop stops at the first selectName result other than 0, so value stays null if the
        // field never appears.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            value = ListHolderAdapter2.obj(false).fromJson(reader, customScalarAdapters)
        }
        val prefixText = RegisterPushConsentData.prefixText
        // The !! throws a NullPointerException when no value was read, which makes the field
        // mandatory on read.
        return RegisterPushConsentData(value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterPushConsentData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // There is no nullable() wrapper here because registerPushConsent is written as a non-null
        // object.
        ListHolderAdapter2.obj(false).toJson(writer, customScalarAdapters, value.registerPushConsent)
    }
}
