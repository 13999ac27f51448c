/*
 * Maps a ReleaseSunsetInfo to and from JSON with two optional fields: a release status handled by
 * ReleaseStatusAdapter as a bare value, and a sunset object handled by AnyFlagAdapter inside an
 * object wrapper. Both start null and stay null if absent, so any subset of the fields yields a
 * result.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.types.ReleaseStatus
import app.adapters.ReleaseStatusAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.ReleaseSunsetInfo
import app.graphql2.SunsetInfo

@StabilityInferred(parameters = 0)
object PairValueAdapter2 : Adapter<ReleaseSunsetInfo> {
  val fieldNames = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReleaseSunsetInfo {
    var releaseStatus: ReleaseStatus? = null
    var gameSunset: SunsetInfo? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          // There is no obj() wrapper here: the status is read directly as a value, not as a
          // nested object.
          releaseStatus = ReleaseStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
        }
        1 -> {
          gameSunset = AnyFlagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        else ->  break
      }
    }
    return ReleaseSunsetInfo(
      releaseStatus = releaseStatus,
      gameSunset = gameSunset
    )
  }

  /**
   * Writes both names even when the values are null, in the same order as fieldNames.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReleaseSunsetInfo) {
    writer.name(ListHolderAdapter2.unscramble(""))
    ReleaseStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.releaseStatus)
    writer.name(ListHolderAdapter2.unscramble(""))
    AnyFlagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gameSunset)
  }
}
