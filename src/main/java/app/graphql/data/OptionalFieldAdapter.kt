/*
 * Reads and writes a NamedReference: the object's type name, plus details from
 * TextBadgeDataAdapter only when that name matches a type condition. After the pass that reads the
 * name, the reader is rewound so that the details adapter sees the whole object from its start.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OptionalFieldAdapter : Adapter<NamedReference> {

	val RESPONSE_NAMES: List<String> = listOf(
		IdAdapter.decryptString("")
	)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedReference {
		var _value: String? = null
		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		val __typename: String = _value ?: throw IllegalStateException(IdAdapter.decryptString("").toString())
		reader.rewind()

		// evaluate checks the type name against the possible types, using the request variables;
		// on no match details is null and TextBadgeDataAdapter is not called at all.
		val details = if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), __typename)) {
			TextBadgeDataAdapter.fromJson(reader, customScalarAdapters)
		} else null

		return NamedReference(
			label = __typename, 
			details = details
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedReference) {
		writer.name(IdAdapter.decryptString(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.label)
		// Copied to a local so the null check smart-casts; when it is null, only the type name is
		// written, so a non-matching object goes out with that field alone.
		val details = value.details
		if (details != null) {
			TextBadgeDataAdapter.toJson(writer, customScalarAdapters, details)
		}
	}
}
