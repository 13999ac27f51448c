/*
 * Reads and writes PublicUsersData, whose single field is a nullable list of nullable entries,
 * each parsed through NodeWithThreeFragmentsAdapter.
 */
package app.graphql.adapters

import app.graphql2.PublicUserResult
import app.graphql2.PublicUsersData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ListHolderAdapter : Adapter<PublicUsersData> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUsersData {
        var _ngpPublicUsers: List<PublicUserResult?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers compose from the inside out: obj(true) reads each entry as a
                // buffered object so the inner adapter can rewind within it, nullable() allows
                // null entries, list() reads an array, and the outer nullable() allows a null
                // array. For example, [null, {...}] gives a two-item list whose first item is
                // null.
                0 -> _ngpPublicUsers = NodeWithThreeFragmentsAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent key and an explicit null both give ngpPublicUsers = null.
        return PublicUsersData(
            ngpPublicUsers = _ngpPublicUsers
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUsersData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        NodeWithThreeFragmentsAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.ngpPublicUsers)
    }
}
