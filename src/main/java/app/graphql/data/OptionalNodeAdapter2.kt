/*
 * Handles CarouselSectionWrapper, which keeps an object's type name and, only for a matching type,
 * a fragment that ArticleAdapter parses from the same object. fromJson scans for the name,
 * rewinds, then lets ArticleAdapter read the object afresh. toJson writes the name followed by the
 * fragment's fields, if there is a fragment.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OptionalNodeAdapter2 : Adapter<CarouselSectionWrapper> {

	val RESPONSE_NAMES: List<String> = listOf(
		IdAdapter.decryptString("")
	)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CarouselSectionWrapper {
		var _value: String? = null
		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// Without a type name the type check below cannot run, so the adapter throws
		// IllegalStateException instead of returning.
		val typename: String = _value ?: throw IllegalStateException(IdAdapter.decryptString("").toString())
		reader.rewind()

		// Example: if typename is not among the possible types, pinotCarouselSection is null and
		// the wrapper carries only the name.
		val pinotCarouselSection = if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), typename)) {
			ArticleAdapter.fromJson(reader, customScalarAdapters)
		} else null

		return CarouselSectionWrapper(
			__typename = typename, 
			pinotCarouselSectionFragment = pinotCarouselSection
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CarouselSectionWrapper) {
		writer.name(IdAdapter.decryptString(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		val pinotCarouselSection = value.pinotCarouselSectionFragment
		// A null fragment means only the type name is written into the object.
		if (pinotCarouselSection != null) {
			ArticleAdapter.toJson(writer, customScalarAdapters, pinotCarouselSection)
		}
	}
}
