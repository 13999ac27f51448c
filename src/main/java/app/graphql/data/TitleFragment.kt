/*
 * Holds a single non-null title as GraphQL fragment data; equality, hash and text form all come
 * from that title alone.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class TitleFragment(val title: String) : Fragment.Data {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TitleFragment) return false

		if (title != other.title) return false

		return true
	}

	override fun hashCode(): Int {
		return title.hashCode()
	}

	override fun toString(): String {
		// openText is set by the companion init at class load; reading an unset lateinit would
		// throw UninitializedPropertyAccessException.
		val sb = StringBuilder(openText)
		sb.append(title)
		sb.append(')')
		return sb.toString()
	}

	companion object {
		init { initStrings() }

		/**
		 * With force true, the nested default call assigns both strings first and this call
		 * assigns them again.
		 */
		fun initStrings(force: Boolean = false) {
			if (force) initStrings()
			nullMessage = IdAdapter.decryptString("")
			openText = IdAdapter.decryptString("")
		}
		lateinit var nullMessage: String
		lateinit var openText: String
	}
}
