/*
 * Parses and writes EntityConnectionRef in two passes over one JSON object: it first reads a
 * single string field, then rewinds and lets ContentGroupAdapter read the same object into the
 * connection part. Both reads rely on a reader that can replay the object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntryAdapter : Adapter<EntityConnectionRef> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityConnectionRef {
		var id: kotlin.String? = null
		while (true) {
			// selectName returns 0 for the one known name; any other result, including the end of
			// the object, ends the loop.
			when (reader.selectName(fieldNames)) {
				0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// If the field never appeared, this throws IllegalStateException with the message from
		// IdAdapter.decryptString.
		check(id != null) {
			IdAdapter.decryptString("")
		}
		reader.rewind()
		val itemList =  ContentGroupAdapter.fromJson(reader, customScalarAdapters)
		return EntityConnectionRef(
			typename = id,
			pinotEntityConnection = itemList
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityConnectionRef) {
		writer.name(IdAdapter.decryptString(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.typename)
		// Writes into the same object as the name above, so both parts end up side by side in one
		// JSON object.
		ContentGroupAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
	}

	val fieldNames = listOf(IdAdapter.decryptString(""))
}
