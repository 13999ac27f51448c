/*
 * Converts a single-field JSON object to and from VerificationCodeData, reading and writing the
 * code as a plain string.
 */
package app.graphql.adapters

import app.graphql2.VerificationCodeData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TokenAdapter : Adapter<VerificationCodeData> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(
        ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1d1\ub6f5\uddb6\u2000\uf2de\ua169")
    )

    val STABILITY=8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerificationCodeData {
        var `code`: kotlin.String? = null
        // Only index 0 is handled, and any other result from selectName ends the loop. If the code
        // name repeats before that point, the last value read wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> `code` = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing code field throws NullPointerException through !! instead of building a value
        // with a null code.
        return VerificationCodeData(
            `code`!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerificationCodeData) {
        writer.name(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1d1\ub6f5\uddb6\u2000\uf2de\ua169"))
        StringAdapter.toJson(writer, customScalarAdapters, value.`code`)
    }
}
