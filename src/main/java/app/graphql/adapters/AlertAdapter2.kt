/*
 * Converts between a JSON object and AlertTypenameData, which pairs a typename string with an
 * AlertFields fragment read from the same object. fromJson makes two passes over one object. The
 * first pass picks out the typename, then rewind lets AlertFieldsAdapter read the whole object
 * again. toJson writes the typename field and then lets AlertFieldsAdapter add its own fields to
 * the same open object.
 */
package app.graphql.adapters

import app.graphql2.AlertTypenameData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

object AlertAdapter2 : Adapter<AlertTypenameData> {
    /**
     * Kotlin runs this init before the RESPONSE_NAMES initializer below, so the stamp is already
     * set when this object first calls unscramble.
     */
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(
        ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\ue125\u7899\udd88")
    )

    val STABILITY=8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertTypenameData {
        var `typename`: kotlin.String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> `typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fails with IllegalStateException when the first pass met no matching name, because the
        // typename is required.
        check(`typename` != null) { ListHolderAdapter2.unscramble("") }

        // Without rewind, the fragment adapter would start after the fields the first pass already
        // consumed.
        reader.rewind()
        val `alertFields`: AlertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
        return AlertTypenameData(
            `typename`,
            `alertFields`
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertTypenameData) {
        writer.name(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\ue125\u7899\udd88"))
        StringAdapter.toJson(writer, customScalarAdapters, value.`typename`)
        AlertFieldsAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.`alertFields`)
    }
}
