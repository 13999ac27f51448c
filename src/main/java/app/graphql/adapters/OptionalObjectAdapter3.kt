/*
 * Reads and writes LogoutData, whose one field holds a nullable LogoutResult parsed by
 * DualFragmentAdapter.
 */
package app.graphql.adapters

import app.graphql2.LogoutData
import app.graphql2.LogoutResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object OptionalObjectAdapter3 : Adapter<LogoutData> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutData {
        var _logout: LogoutResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so DualFragmentAdapter can rewind inside it,
                // and nullable() turns a JSON null into a null result.
                0 -> _logout = DualFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The local _logout fills ngpLogout, and a missing key leaves it null without error.
        return LogoutData(
            ngpLogout = _logout
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // This uses the same wrapper chain as fromJson, so a null ngpLogout is written as JSON
        // null.
        DualFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogout)
    }
}
