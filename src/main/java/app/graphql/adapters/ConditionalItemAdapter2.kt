/*
 * Reads a LeaderboardResult by taking the type name first, rewinding, and giving the whole object
 * to TripleValueAdapter only if that name passes the possible-types check; otherwise
 * onNGPLeaderboard is null. Writing emits the type name, then the fragment's fields in the same
 * object, or nothing more when the fragment is null.
 */
package app.graphql.adapters

import app.graphql2.LeaderboardResult
import app.graphql2.TournamentEntry
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConditionalItemAdapter2 : Adapter<LeaderboardResult> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardResult {
		var typename: String? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// check turns a response without the type field into an IllegalStateException before the
		// type test runs.
		check(typename !== null) { ListHolderAdapter2.unscramble("") }
		
		reader.rewind()
		var leaderboardValues: TournamentEntry? = null
		
		// evaluate also receives the operation variables taken from customScalarAdapters.
		if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
			leaderboardValues = TripleValueAdapter.fromJson(reader, customScalarAdapters)
		}
		
		return LeaderboardResult(
			__typename = typename,
			onNGPLeaderboard = leaderboardValues
		)
	}
	
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardResult) {
		writer.name(ListHolderAdapter2.unscramble(""))
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		value.onNGPLeaderboard?.let {
			TripleValueAdapter.toJson(writer, customScalarAdapters, it)
		}
		
	}
	
	// Must run before any string below is decoded
	init {
		ListHolderAdapter2.stamp = 1799
	}
	
	val fieldNames = listOf(ListHolderAdapter2.unscramble(""))
}
