package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntryAdapter : Adapter<Entry> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entry {
		var id: kotlin.String? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		check(id != null) {
			IdAdapter.decryptString("")
		}
		reader.rewind()
		val itemList =  ContentGroupAdapter.fromJson(reader, customScalarAdapters)
		return Entry(
			id = id,
			itemList = itemList
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entry) {
		writer.name(IdAdapter.decryptString(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
		ContentGroupAdapter.toJson(writer, customScalarAdapters, value.itemList)
	}

	val fieldNames = listOf(IdAdapter.decryptString(""))
}
