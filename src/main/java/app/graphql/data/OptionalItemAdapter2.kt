/*
 * Reads and writes a VideoBlock holding one optional video object, and passes the object itself to
 * RecordAdapter2.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OptionalItemAdapter2 : Adapter<VideoBlock> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoBlock {
		var video: VideoItem? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				// obj(true) buffers the object so RecordAdapter2 may rewind within it, and
				// nullable() turns a JSON null into null. If the field is absent, the loop ends
				// and video stays null.
				0 -> video = RecordAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return VideoBlock(
			video = video
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoBlock) {
		writer.name(IdAdapter.decryptString(""))
		// A null video is written as a JSON null under the name.
		RecordAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
	}

	val fieldNames = listOf(IdAdapter.decryptString(""))
}
