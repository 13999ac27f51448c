/*
 * Converts EntityKey to and from an object that holds a single required string id.
 */
package app.graphql.adapters

import app.graphql2.EntityKey
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringValueAdapter6 : Adapter<EntityKey> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityKey {
		var idValues: String? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				// Only index 0 is read; any other selectName result stops the loop.
				0 -> idValues = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		
		return EntityKey(
			entityId = idValues!!
		)
	}
	
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityKey) {
		writer.name(ListHolderAdapter2.unscramble(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.entityId)
		
	}
	
	// Must run before any string below is decoded
	init {
		ListHolderAdapter2.stamp = 1799
	}
	
	val fieldNames = listOf(ListHolderAdapter2.unscramble(""))
}
