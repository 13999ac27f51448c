/*
 * Wraps a list of FieldArgument values as an Apollo mutation. serializeVariables writes them as
 * one named JSON list, adapter() parses the response into SubmitStatData, and rootField()
 * describes the expected selection tree. The operation id, name, root field name and variable name
 * all come from UserSummary.decodeString. Equality, hashing and toString depend on items alone.
 */
package app.graphql2

import app.graphql.adapters.FieldArgumentAdapter
import app.graphql.types.FieldArgument
import app.graphql.adapters.EntryListAdapter
import app.graphql.types.BareObjectTypeFour
import app.selections.SummarySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.format.ListCodec

class BatchMutation(items: ArrayList<FieldArgument>) : Mutation<SubmitStatData> {
	/**
	 * The constructor's ArrayList is stored by reference, not copied, and is exposed through the
	 * read-only List type.
	 */
	val items: List<FieldArgument> = items

	override fun adapter(): Adapter<SubmitStatData> {
		return EntryListAdapter.obj()
	}

	override fun document(): String {
		throw IllegalStateException(UserSummary.decodeString(""))
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BatchMutation) return false
		return items == other.items
	}

	override fun hashCode(): Int {
		return items.hashCode()
	}

	override fun id(): String {
		return UserSummary.decodeString("")
	}

	override fun name(): String {
		return UserSummary.decodeString("")
	}

	override fun rootField(): CompiledField {
		val type = BareObjectTypeFour.type
		return CompiledField.Builder(UserSummary.decodeString(""), type).selections(SummarySelections.selections).build()
	}

	override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
		writer.name(UserSummary.decodeString(""))
		// The variable name is written first and then its value. The list adapter emits each item
		// through FieldArgumentAdapter in order, so an empty list becomes [].
		return FieldArgumentAdapter.obj().list().toJson(writer, adapters, items)
	}

	override fun toString(): String {
		val str = StringBuilder(UserSummary.decodeString(""))
		return ListCodec.appendList(str, items, ')')
	}

	companion object {

	}
}
