/*
 * Reads and writes SetHandleData, a wrapper whose single nullable setHandle field is handled by
 * FourFragmentAdapter. The first use of this object also writes 1799 into the shared
 * ListHolderAdapter2.stamp.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.SetHandleData
import app.graphql2.UpiHandleResult

internal object ItemWrapperAdapter2 : Adapter<SetHandleData> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetHandleData {
        var setHandle: UpiHandleResult? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so that FourFragmentAdapter can rewind over
                // it. nullable() turns a JSON null into a null setHandle, and a field that never
                // appears also leaves it null.
                0 -> setHandle = FourFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SetHandleData(
            setHandle = setHandle
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetHandleData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        FourFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.setHandle)
    }
}
