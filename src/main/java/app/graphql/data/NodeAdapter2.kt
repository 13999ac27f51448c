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
		reader.rewind()
		var onUser: ProfileData.OnUser? = null
		if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), __typename)) {
			onUser = OnUserAdapter.fromJson(reader, customScalarAdapters)
		}
		reader.rewind()
		var onNode: ProfileData.OnNode? = null
		if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), __typename)) {
			onNode = OnNodeAdapter.fromJson(reader, customScalarAdapters)
		}
		return ProfileData(
			__typename = __typename,
			onUser = onUser,
			onNode = onNode
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileData) {
		writer.name(IdAdapter.decryptString(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		value.onUser?.let { OnUserAdapter.toJson(writer, customScalarAdapters, it) }
		value.onNode?.let { OnNodeAdapter.toJson(writer, customScalarAdapters, it) }
	}

	val fieldNames = listOf(IdAdapter.decryptString(""))
}
