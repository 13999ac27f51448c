/*
 * Holds the JSON field names used for a player query and writes that query's scalar fields into a
 * JSON object that is already open. The companion's init block sets ListHolderAdapter2.stamp and
 * then fills every name through loadStrings. Because of that order, the lateinit names are
 * assigned before writeScalarFields can read them; reading one earlier would throw
 * UninitializedPropertyAccessException. writeScalarFields then emits six name/value pairs in a
 * fixed order. It uses Apollo's built-in adapters for plain values and OptionalFieldsInputAdapter
 * for the two time values.
 */
package app.graphql.adapters

import app.adapters.OptionalFieldsInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.PlayerQuery

abstract class BaseScalarAdapter<T> : Adapter<T> {
  companion object {
    lateinit var REQUEST_ID_KEY: String
    lateinit var START_TIME_KEY: String
    lateinit var WRITER_PARAM: String
    lateinit var END_TIME_KEY: String
    lateinit var VALUE_PARAM: String
    lateinit var PLAYER_ID_KEY: String
    lateinit var ADAPTERS_PARAM: String
    lateinit var INT_KEY: String
    lateinit var NULL_KEY: String

    init {
      // The stamp is set before loadStrings runs, so every unscramble call made there happens
      // after the stamp is in place.
      ListHolderAdapter2.stamp = 1799
      loadStrings(false)
    }

    @JvmStatic
    fun writeScalarFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerQuery) {
      // writer.name is only valid inside an object, so the caller must begin the object before
      // this call and end it afterwards.
      writer.name(INT_KEY)
      // The value written here is always the literal 10, not anything taken from value.
      IntAdapter.toJson(writer, customScalarAdapters, 10)

      writer.name(REQUEST_ID_KEY)
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestId)

      writer.name(NULL_KEY)
      // This writes an explicit JSON null under NULL_KEY rather than leaving the key out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, null)

      writer.name(PLAYER_ID_KEY)
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)

      writer.name(START_TIME_KEY)
      OptionalFieldsInputAdapter.obj().toJson(writer, customScalarAdapters, value.startTime)

      writer.name(END_TIME_KEY)
      OptionalFieldsInputAdapter.obj().toJson(writer, customScalarAdapters, value.endTime)
    }

    @JvmStatic
    fun loadStrings(reload: Boolean) {
      // With reload true, the assignments run twice, first in the nested call and then below; the
      // second set of values is the one kept.
      if (reload) {
        loadStrings(false)
      }
      REQUEST_ID_KEY = ListHolderAdapter2.unscramble("")
      START_TIME_KEY = ListHolderAdapter2.unscramble("")
      WRITER_PARAM = ListHolderAdapter2.unscramble("")
      END_TIME_KEY = ListHolderAdapter2.unscramble("")
      VALUE_PARAM = ListHolderAdapter2.unscramble("")
      PLAYER_ID_KEY = ListHolderAdapter2.unscramble("")
      ADAPTERS_PARAM = ListHolderAdapter2.unscramble("")
      INT_KEY = ListHolderAdapter2.unscramble("")
      NULL_KEY = ListHolderAdapter2.unscramble("")
    }
  }
}
