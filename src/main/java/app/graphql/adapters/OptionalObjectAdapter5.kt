/*
 * Maps CurrentPlatformGameData to an object with one optional nested field, whose contents
 * PairValueAdapter2 reads and writes as a ReleaseSunsetInfo.
 */
package app.graphql.adapters

import app.graphql2.CurrentPlatformGameData
import app.graphql2.ReleaseSunsetInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OptionalObjectAdapter5 : Adapter<CurrentPlatformGameData> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameData {
		var currentplatformgameValues: ReleaseSunsetInfo? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				// obj() parses the nested value as an object, and nullable() accepts a JSON null;
				// if the field is absent, the variable stays null.
				0 -> currentplatformgameValues = PairValueAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		
		return CurrentPlatformGameData(
			ngpCurrentPlatformGame = currentplatformgameValues
		)
	}
	
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlatformGameData) {
		writer.name(ListHolderAdapter2.unscramble(""))
		// A null value is still written under the field name, as JSON null, rather than left out.
		PairValueAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlatformGame)
		
	}
	
	// Must run before any string below is decoded
	init {
		ListHolderAdapter2.stamp = 1799
	}
	
	val fieldNames = listOf(ListHolderAdapter2.unscramble(""))
}
