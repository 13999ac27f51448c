/*
 * Builds ResetPreferredLanguageData2 from an object that may match two fragments. After the type
 * name is read, the reader is rewound before each fragment, so SingleStringAdapter2 and
 * TextValueAdapter each parse the object from its start. Each fragment has its own possible-types
 * check, so either, both or neither can be set. Writing puts the type name first and then merges
 * the fields of each non-null fragment into the same object.
 */
package app.graphql.adapters

import app.graphql2.PreferredLanguage
import app.graphql2.ResetPreferredLanguageData2
import app.graphql2.TextValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object DualFragmentAdapter2 : Adapter<ResetPreferredLanguageData2> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPreferredLanguageData2 {
		var typename: String? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		check(typename !== null) { ListHolderAdapter2.unscramble("") }
		
		// Without this rewind, the first fragment adapter would start reading where the name loop
		// stopped.
		reader.rewind()
		var success: PreferredLanguage? = null
		
		if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
			success = SingleStringAdapter2.fromJson(reader, customScalarAdapters)
		}
		
		// A second rewind is needed because the success adapter has already consumed the object.
		reader.rewind()
		var errorValues: TextValue? = null
		
		if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
			errorValues = TextValueAdapter.fromJson(reader, customScalarAdapters)
		}
		
		return ResetPreferredLanguageData2(
			typename = typename,
			success = success,
			error = errorValues
		)
	}
	
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPreferredLanguageData2) {
		writer.name(ListHolderAdapter2.unscramble(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.typename)
		value.success?.let {
			SingleStringAdapter2.toJson(writer, customScalarAdapters, it)
		}
		value.error?.let {
			TextValueAdapter.toJson(writer, customScalarAdapters, it)
		}
		
	}
	
	// Must run before any string below is decoded
	init {
		ListHolderAdapter2.stamp = 1799
	}
	
	val fieldNames = listOf(ListHolderAdapter2.unscramble(""))
}
