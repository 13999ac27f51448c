/*
 * Parses and writes a LogoutResult, whose __typename selects which of two inline fragments,
 * success or failure, gets filled. fromJson reads the typename, then for each fragment rewinds to
 * the object start and tests the typename against that fragment's decoded possible types. Each
 * fragment adapter therefore reads the full object on its own. Both, one or neither fragment may
 * be set, depending on which sets contain the typename.
 */
package app.graphql.adapters

import app.graphql2.LogoutResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import java.io.IOException

object DualFragmentAdapter : Adapter<LogoutResult> {
    init {
        // Configures the decoder before the names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutResult {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename throws IllegalStateException before any fragment is tried.
        check(__typename != null) { ListHolderAdapter2.unscramble("") }
        reader.rewind()
        val logoutSuccess =
            if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
                StringPairAdapter3.fromJson(reader, customScalarAdapters)
            } else
                null
        // The success adapter may have consumed fields, so the reader is rewound again. Dropping
        // this would make the failure adapter miss fields that were already read.
        reader.rewind()
        val logoutFailure =
            if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
                TwoStringsAdapter.fromJson(reader, customScalarAdapters)
            } else
                null
        return LogoutResult(
            __typename = __typename,
            onNGPLogoutSuccess = logoutSuccess,
            onNGPLogoutFailure = logoutFailure
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutResult) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Each non-null fragment writes its fields into the same object after the typename,
        // success before failure. A null fragment writes nothing.
        value.onNGPLogoutSuccess?.let { StringPairAdapter3.toJson(writer, customScalarAdapters, it) }
        value.onNGPLogoutFailure?.let { TwoStringsAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
