/*
 * Converts Artwork to and from a JSON object with two nullable strings, key then url. Reading
 * stops at the first key not in RESPONSE_NAMES and leaves any missing field null; writing always
 * emits both names, with null for a missing value.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArtworkAdapter : Adapter<Artwork> {

	/**
	 * selectName returns an index into this list: 0 fills key and 1 fills url, so reordering the
	 * list swaps the two fields.
	 */
	val RESPONSE_NAMES: List<String> = listOf(
		IdAdapter.decryptString(""), 
		IdAdapter.decryptString("")
	)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Artwork {
		var key: String? = null
		var url: String? = null
		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		return Artwork(
			key = key, 
			url = url
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Artwork) {
		writer.name(IdAdapter.decryptString(""))
		val adapter: NullableAdapter<String> = NullableStringAdapter
		adapter.toJson(writer, customScalarAdapters, value.key)
		writer.name(IdAdapter.decryptString(""))
		adapter.toJson(writer, customScalarAdapters, value.url)
	}
}
