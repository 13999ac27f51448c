/*
 * Converts between SuccessResult2 and a JSON object with one field that holds the nullable Boolean
 * success, read and written under the single name in fieldNames.
 */
package app.graphql.adapters

import app.graphql2.SuccessResult2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BooleanValueAdapter : Adapter<SuccessResult2> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuccessResult2 {
		var successValues: Boolean? = null
		while (true) {
			// Index 0 is the only field read; any other selectName result ends the loop, and if
			// the field never appears, success stays null.
			when (reader.selectName(fieldNames)) {
				0 -> successValues = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		
		return SuccessResult2(
			success = successValues
		)
	}
	
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuccessResult2) {
		writer.name(ListHolderAdapter2.unscramble(""))
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
		
	}
	
	// Must run before any string below is decoded
	init {
		// Kotlin runs init blocks and property initializers in declaration order, so this
		// assignment happens before the unscramble call that builds fieldNames.
		ListHolderAdapter2.stamp = 1799
	}
	
	val fieldNames = listOf(ListHolderAdapter2.unscramble(""))
}
