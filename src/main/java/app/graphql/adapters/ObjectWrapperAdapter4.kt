/*
 * Converts AuthorizationData to and from JSON by delegating its one authorizationCode field to
 * NodeWithTwoFragmentsAdapter. That adapter is reached through a buffered obj(true) wrapper, so
 * the nested object can be rewound while its fragments are read. The field is required, so there
 * is no null wrapper as in the nullable alert adapter.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.AuthorizationData
import app.graphql2.AuthorizationData2

object ObjectWrapperAdapter4 : Adapter<AuthorizationData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorizationData {
        var authorizationCode: AuthorizationData2? = null
        while (true) {
            when (reader.selectName(SELECT_NAMES)) {
                0 -> authorizationCode = NodeWithTwoFragmentsAdapter.obj(true).fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // If the field was never read, !! throws NullPointerException, so an object lacking it
        // cannot be parsed.
        return AuthorizationData(authorizationCode = authorizationCode!!, )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AuthorizationData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // The same buffered wrapper is used on write, matching the read path.
        NodeWithTwoFragmentsAdapter.obj(true).toJson(writer, customScalarAdapters,
            value.authorizationCode)
    }


    val SELECT_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
}
