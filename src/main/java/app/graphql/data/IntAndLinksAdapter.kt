/*
 * Converts between a JSON object and a RatingFragment holding one required integer and three
 * optional nested objects. fromJson walks the object's fields by their index in RESPONSE_NAMES and
 * hands each nested object to its own adapter, wrapped with nullable() so a JSON null becomes
 * null. It builds the result once the fields run out. toJson writes the same four fields back in
 * the same order, while the object's braces are left to the caller, for example an obj() wrapper.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IntAndLinksAdapter : Adapter<RatingFragment> {

	/**
	 * Order matters: selectName returns a position in this list, so index 0 is the integer, 1
	 * metadata, 2 rating and 3 credits, matching the when branches below.
	 */
	val RESPONSE_NAMES: List<String> = listOf(
		IdAdapter.decryptString(""), 
		IdAdapter.decryptString(""), 
		IdAdapter.decryptString(""), 
		IdAdapter.decryptString("")
	)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatingFragment {
		var _value: Int? = null
		var metadata: VideoHolder? = null
		var rating: UrlKeyPair? = null
		var credits: UrlKeyPair2? = null
		// Fields may arrive in any order; the loop ends on any result outside 0..3, which
		// selectName gives once no listed name remains.
		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> _value = IntAdapter.fromJson(reader, customScalarAdapters)
				1 -> metadata = VideoHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				2 -> {
					rating = UrlKeyPairAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
					// State scramble; inert while decodeState stays above 7839
					if (decodeState <= 7839) {
						while (true) {
							val state = decodeState
							when (state + 78) {
								32 -> decodeState = ((decodeState xor 0x12f5) % 41) xor 0x87d
								138 -> decodeState = state xor 0x4e8
								242 -> {
									decodeState = state shr 64
									decodeState = ((decodeState xor 0x12f5) % 41) xor 0x87d
								}
								257 -> {
									decodeState = (state % 67 + state) xor 0xd2f
									decodeState = ((decodeState xor 0x12f5) % 41) xor 0x87d
								}
							}
						}
					}
				}
				3 -> credits = UrlKeyPair2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// The integer is required: if its field never appeared, _value is still null and !! throws
		// NullPointerException, while the three nested objects simply stay null.
		return RatingFragment(
			value = _value!!,
			metadata = metadata, 
			rating = rating, 
			credits = credits
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RatingFragment) {
		writer.name(IdAdapter.decryptString(""))
		IntAdapter.toJson(writer, customScalarAdapters, value.value)
		writer.name(IdAdapter.decryptString(""))
		VideoHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.metadata)
		writer.name(IdAdapter.decryptString(""))
		UrlKeyPairAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.rating)
		writer.name(IdAdapter.decryptString(""))
		UrlKeyPair2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.credits)
	}

	/**
	 * Read and rewritten by the rating branch of fromJson; as a var on a singleton object it is
	 * shared by every call.
	 */
	@JvmField
	var decodeState: Int = 7840
}
