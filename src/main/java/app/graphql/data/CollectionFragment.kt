/*
 * A fragment with a title, an impression-token summary and a list of nullable items, equal and
 * hashed by all three. Its toString text pieces are loaded once, when the companion initializes.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class CollectionFragment(
	val title: String?,
	val summary: ImpressionToken?,
	val items: List<PinotButtonData?>?,
) : Fragment.Data {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CollectionFragment) return false

		if (title != other.title) return false
		if (summary != other.summary) return false
		if (items != other.items) return false

		return true
	}

	override fun hashCode(): Int {
		var result = title?.hashCode() ?: 0
		result = 31 * result + (summary?.hashCode() ?: 0)
		// A null items list hashes to 0 through Kotlin's nullable hashCode extension, the same as
		// the other two fields.
		result = 31 * result + items.hashCode()
		return result
	}

	override fun toString(): String {
		val sb = StringBuilder(openText).append(title)
		sb.append(sepTitle).append(summary.toString())
		sb.append(sepSummary).append(items)
		sb.append(')')
		return sb.toString()
	}

	companion object {
		init { initStrings() }

		fun initStrings(force: Boolean = false) {
			// With force set, the nested call assigns the strings and the lines below assign them
			// again.
			if (force) initStrings()
			openText = IdAdapter.decryptString("")
			sepTitle = IdAdapter.decryptString("")
			sepSummary = IdAdapter.decryptString("")
		}
		lateinit var openText: String
		lateinit var sepTitle: String
		lateinit var sepSummary: String
	}
}
