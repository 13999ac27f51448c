/*
 * Parses ProfileData from a polymorphic GraphQL object. It reads the type name, then for each of
 * two type conditions rewinds the reader and, if the name matches that condition, parses the whole
 * object again with the matching adapter. A part whose condition fails stays null. Writing emits
 * the type name plus whichever parts are present.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object NodeAdapter2 : Adapter<ProfileData> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileData {
		var __typename: kotlin.String? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		check(__typename != null) {
			IdAdapter.decryptString("")
		}
		// Rewinding before each conditional parse lets each adapter start again from the first
		// field of the object.
		reader.rewind()
		var onUser: UnlockState? = null
		// evaluate tests the type name against the possible types, also using the operation
		// variables; on false, onUser stays null.
		if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), __typename)) {
			onUser = AnyPairAdapter2.fromJson(reader, customScalarAdapters)
		}
		reader.rewind()
		var onNode: HiddenFlag? = null
		if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), __typename)) {
			onNode = BannerAdapter.fromJson(reader, customScalarAdapters)
		}
		return ProfileData(
			title = __typename,
			author = onUser,
			stats = onNode
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileData) {
		writer.name(IdAdapter.decryptString(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.title)
		value.author?.let { AnyPairAdapter2.toJson(writer, customScalarAdapters, it) }
		// A null part writes nothing, matching the null left by a failed condition when reading.
		value.stats?.let { BannerAdapter.toJson(writer, customScalarAdapters, it) }
	}

	val fieldNames = listOf(IdAdapter.decryptString(""))
}
