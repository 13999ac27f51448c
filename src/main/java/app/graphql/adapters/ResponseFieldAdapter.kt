/*
 * Holds, in a companion object, the JSON field names used to write a LeaderboardQuery's variables,
 * along with a writer for them. The names are lateinit strings that initKeys fills from
 * ListHolderAdapter2.unscramble. The companion's init block calls initKeys, so the names are set
 * on first use of the companion, before writeFields reads them. writeFields emits a flat run of
 * name/value pairs into an object the caller has already opened. It takes some values from the
 * query and uses fixed ones for the rest.
 */
package app.graphql.adapters

import app.adapters.FieldArgumentPairBAdapter
import app.adapters.OptionalFieldsInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.LeaderboardQuery

sealed class ResponseFieldAdapter() : Adapter<LeaderboardQuery> {
  companion object {
    /**
     * Each key stays unset until initKeys assigns it, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var PARAMETERS: String

    lateinit var TYPE_ARRAY: String

    lateinit var VALUE_PROCESSOR: String

    lateinit var DESCRIPTION_NOTE1: String

    lateinit var DESCRIPTION_NOTE2: String

    lateinit var DESCRIPTION_NOTE3: String

    lateinit var DESCRIPTION_NOTE4: String

    lateinit var DESCRIPTION_NOTE5: String

    lateinit var START: String

    lateinit var QUERY_ID: String

    lateinit var END: String

    lateinit var VALUE_PARAMETER: String

    init {
      initKeys(false)
    }

    // Loads the field names from the string table.
    fun initKeys(reinit: Boolean) { 
      if(reinit) {
        initKeys(false)
      }

      PARAMETERS = ListHolderAdapter2.unscramble("")
      TYPE_ARRAY = ListHolderAdapter2.unscramble("")
      VALUE_PROCESSOR = ListHolderAdapter2.unscramble("")
      DESCRIPTION_NOTE1 = ListHolderAdapter2.unscramble("")
      DESCRIPTION_NOTE2 = ListHolderAdapter2.unscramble("")
      DESCRIPTION_NOTE3 = ListHolderAdapter2.unscramble("")
      DESCRIPTION_NOTE4 = ListHolderAdapter2.unscramble("")
      DESCRIPTION_NOTE5 = ListHolderAdapter2.unscramble("")
      START = ListHolderAdapter2.unscramble("")
      QUERY_ID = ListHolderAdapter2.unscramble("")
      END = ListHolderAdapter2.unscramble("")
      VALUE_PARAMETER = ListHolderAdapter2.unscramble("")
    }

    /**
     * The order of these calls fixes the output: each value lands under the name written just
     * before it, so moving a writer.name call changes which value each key carries.
     */
    fun writeFields(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardQuery,
    ) {
      writer.name(PARAMETERS)
      FieldArgumentPairBAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.parameters)
      writer.name(DESCRIPTION_NOTE1)
      // DESCRIPTION_NOTE1 and TYPE_ARRAY both get the literal 10, whatever the query holds.
      IntAdapter.toJson(writer, customScalarAdapters, 10)
      writer.name(TYPE_ARRAY)
      IntAdapter.toJson(writer, customScalarAdapters, 10)
      writer.name(VALUE_PROCESSOR)
      // The queryId goes under VALUE_PROCESSOR, and the next three keys are always written as JSON
      // null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.queryId)
      writer.name(DESCRIPTION_NOTE2)
      NullableStringAdapter.toJson(writer, customScalarAdapters, null)
      writer.name(DESCRIPTION_NOTE3)
      NullableStringAdapter.toJson(writer, customScalarAdapters, null)
      writer.name(DESCRIPTION_NOTE4)
      NullableStringAdapter.toJson(writer, customScalarAdapters, null)
      writer.name(DESCRIPTION_NOTE5)
      // startArgument is written under DESCRIPTION_NOTE5 and endArgument under START, both through
      // OptionalFieldsInputAdapter as nested objects.
      OptionalFieldsInputAdapter.obj().toJson(writer, customScalarAdapters, value.startArgument)
      writer.name(START)
      OptionalFieldsInputAdapter.obj().toJson(writer, customScalarAdapters, value.endArgument)
    }
  }
}
