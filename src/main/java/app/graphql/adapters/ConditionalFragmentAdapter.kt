/*
 * Decodes an object in two passes: it first reads only the type name, then rewinds and, if that
 * name passes the fragment's possible-types check, lets SectionListAdapter read the same object
 * into a ListFragment. toJson writes the type name, then the fragment's fields inline in the same
 * object, so both directions work on one flat object.
 */
package app.graphql.adapters

import app.graphql.data.ListFragment
import app.graphql.data.SectionListAdapter
import app.graphql2.OptionalLeaderboardFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConditionalFragmentAdapter : Adapter<OptionalLeaderboardFragment> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalLeaderboardFragment {
		var typename: String? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// A response without the type field fails here with an IllegalStateException, because the
		// fragment check below needs the name.
		check(typename !== null) { ListHolderAdapter2.unscramble("") }
		
		// Rewinding returns the reader to the start of the object, so the fragment adapter sees
		// every field, including those after the point where the name loop stopped.
		reader.rewind()
		var leaderboardEntryValues: ListFragment? = null
		
		// If the type name is not among the possible types, leaderboardEntries stays null.
		if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
			leaderboardEntryValues = SectionListAdapter.fromJson(reader, customScalarAdapters)
		}
		
		return OptionalLeaderboardFragment(
			typename = typename,
			leaderboardEntries = leaderboardEntryValues
		)
	}
	
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalLeaderboardFragment) {
		writer.name(ListHolderAdapter2.unscramble(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.typename)
		value.leaderboardEntries?.let {
			SectionListAdapter.toJson(writer, customScalarAdapters, it)
		}
		
	}
	
	// Must run before any string below is decoded
	init {
		ListHolderAdapter2.stamp = 1799
	}
	
	val fieldNames = listOf(ListHolderAdapter2.unscramble(""))
}
