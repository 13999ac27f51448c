/*
 * Reads and writes NgpSdkConfigData, whose single required field holds an AppConfig object decoded
 * and encoded by FlagsRecordAdapter.
 */
package app.graphql.adapters

import app.graphql2.AppConfig
import app.graphql2.NgpSdkConfigData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ObjectWrapperAdapter2 : Adapter<NgpSdkConfigData> {
    // Set before any string of this adapter is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfigData {
        var ngpSdkConfig: AppConfig? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() wraps FlagsRecordAdapter so that the nested JSON object is opened before
                // its fields are read and closed after them.
                0 -> ngpSdkConfig = FlagsRecordAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without this field leaves ngpSdkConfig null, and the !! then throws
        // NullPointerException instead of producing a partly built result.
        return NgpSdkConfigData(
            ngpSdkConfig = ngpSdkConfig!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSdkConfigData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        FlagsRecordAdapter.obj().toJson(writer, customScalarAdapters, value.ngpSdkConfig)
    }
}
