/*
 * Reads and writes AlertWrapper as an object with a required type name at index 0 and an optional
 * nested alert at index 1; AlertRefAdapter handles the alert.
 */
package app.graphql.adapters

import app.graphql2.AlertItem
import app.graphql2.AlertWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NamedObjectAdapter2 : Adapter<AlertWrapper> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertWrapper {
		var typeValues: String? = null
		var alertValues: AlertItem? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> typeValues = StringAdapter.fromJson(reader, customScalarAdapters)
				// nullable() maps a JSON null to a null alert, and obj(true) passes true to obj;
				// toJson uses the same wrapping, so both directions handle the alert the same way.
				1 -> alertValues = AlertRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		
		return AlertWrapper(
			__typename = typeValues!!,
			alert = alertValues
		)
	}
	
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertWrapper) {
		writer.name(ListHolderAdapter2.unscramble(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		writer.name(ListHolderAdapter2.unscramble(""))
		AlertRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
		
	}
	
	// Must run before any string below is decoded
	init {
		ListHolderAdapter2.stamp = 1799
	}
	
	val fieldNames = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))
}
