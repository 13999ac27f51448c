/*
 * Converts a VideoItem to and from a JSON object for the Apollo runtime. fromJson reads three
 * named fields in one pass, then rewinds the reader. If the typename satisfies the possibleTypes
 * condition, it reads the same object again through IntValueAdapter to fill onViewable. toJson
 * writes the three named fields and then appends onViewable's own fields inline, without a name.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
object RecordAdapter2 : Adapter<VideoItem> {
    /**
     * Response names matched by index: 0 is the typename, 1 videoId and 2 artwork. Both fromJson
     * and toJson depend on this order.
     */
    val fieldNames = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoItem {
        var sectionName: String? = null
var articleTitle: Int? = null
var articleId: UrlKey? = null
var articleChannel: Runtime? = null

// Fields may arrive in any order, and a repeated name overwrites the earlier value. The loop stops
// once selectName returns an index outside 0..2.
while(true) {
  when(reader.selectName(fieldNames)) {
    0 -> sectionName = StringAdapter.fromJson(reader, customScalarAdapters)
    1 -> articleTitle = IntAdapter.fromJson(reader, customScalarAdapters)
    2 -> articleId = NullableStringPairAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
    else -> break
  }
}

// The typename is needed for the condition below, so a missing one raises IllegalStateException
// here. A missing videoId fails only later, at the !!.
if (sectionName == null) {
  throw IllegalStateException(IdAdapter.decryptString("").toString())
}

// Rewinding lets IntValueAdapter read the object from its start; without it, that adapter would
// see an exhausted object. When the condition is false, onViewable stays null.
reader.rewind()

val onViewable: Runtime? =  if (!possibleTypes(IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString("")).evaluate(
      customScalarAdapters.variables(),
      sectionName
    )) {
  articleChannel
} else {
  IntValueAdapter.fromJson(reader, customScalarAdapters)
}


return VideoItem(`__typename` = sectionName, videoId = articleTitle!!, artwork = articleId, onViewable = onViewable)

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoItem) {
        writer.name(IdAdapter.decryptString(""))
StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
writer.name(IdAdapter.decryptString(""))
IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
writer.name(IdAdapter.decryptString(""))
NullableStringPairAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
if (value.onViewable != null) IntValueAdapter.toJson(writer, customScalarAdapters, value.onViewable)
    }
}
