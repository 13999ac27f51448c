/*
 * Reads and writes a PageInfoHolder, which pairs an object's type name with a PageInfo2 parsed
 * from that same object. fromJson makes two passes over the object: one to pick out the type name,
 * then a rewind so that FlagsAdapter reads the object again from its start.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedPageAdapter : Adapter<PageInfoHolder> {

	val RESPONSE_NAMES: List<String> = listOf(
		IdAdapter.decryptString("")
	)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfoHolder {
		var _value: String? = null
		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// A missing type name is an error rather than null, so fromJson throws
		// IllegalStateException before any second pass begins.
		val typename: String = _value ?: throw IllegalStateException(IdAdapter.decryptString("").toString())
		reader.rewind()
		val pageInfo: PageInfo2 = FlagsAdapter.fromJson(reader, customScalarAdapters)

		return PageInfoHolder(
			typename = typename, 
			pageInfo = pageInfo
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfoHolder) {
		writer.name(IdAdapter.decryptString(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.typename)
		// No separate object is opened here; FlagsAdapter writes its fields into the same object
		// the type name went into.
		FlagsAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
	}
}
