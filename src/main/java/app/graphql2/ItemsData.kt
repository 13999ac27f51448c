/*
 * Mutation response data carrying a nullable list of CellKey values. It is compared and hashed by
 * that list, and a null list hashes to 0.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation
import app.format.ListCodec

class ItemsData(val items: List<CellKey>?) : Mutation.Data {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ItemsData) return false
		return items == other.items
	}

	override fun hashCode(): Int {
		return if (items != null) items.hashCode() else 0
	}

	override fun toString(): String {
		// The header starts the text, and ListCodec.appendList adds the list with ')' passed as
		// the closing character.
		val str = StringBuilder(header)
		return ListCodec.appendList(str, items, ')')
	}

	companion object {
		lateinit var header: String

		@JvmStatic
		fun initStrings(reinit: Boolean) {
			if (reinit) initStrings(false)
			header = UserSummary.decodeString("")
		}
		init {
			initStrings(false)
		}
	}
}
