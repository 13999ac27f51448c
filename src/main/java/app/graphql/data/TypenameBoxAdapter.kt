/*
 * Reads and writes TypenameBox, a JSON object with a single required string field whose name is
 * the one entry in RESPONSE_NAMES.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameBoxAdapter : Adapter<TypenameBox> {

	val RESPONSE_NAMES: List<String> = listOf(
		IdAdapter.decryptString("")
	)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameBox {
		var _value: String? = null
		// The labelled loop lets the else branch leave the outer while from inside the when. A
		// repeated name overwrites the earlier value.
		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> {
					_value = StringAdapter.fromJson(reader, customScalarAdapters)
					// State scramble; inert while decodeState keeps its initial value
					if ((decodeState xor 0x1b79) != 0) {
						while (true) {
							val state = decodeState
							when (state + 26) {
								19 -> decodeState = (state + state) % 119
								132 -> {
									decodeState = ((state + state) shr 118) * 27
									break
								}
								279 -> decodeState = state % 112 + state
								442 -> decodeState = (state % 7) shr 80
							}
						}
					}
				}
				else -> break@loop
			}
		}

		// If the field never appears, _value is still null and the !! throws NullPointerException.
		return TypenameBox(
			__typename = _value!!
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameBox) {
		writer.name(IdAdapter.decryptString(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
	}

	@JvmField
	var decodeState: Int = 7033
}
