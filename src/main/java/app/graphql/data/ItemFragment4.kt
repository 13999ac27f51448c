/*
 * Holds a title, an untyped value and Base64Data as GraphQL fragment data with value semantics.
 * All three fields take part in equality, hash and text form. The companion assigns its strings
 * once at class load, before toString can read them.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class ItemFragment4(
	val title: String,
	val value: Any,
	val details: Base64Data,
) : Fragment.Data {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ItemFragment4) return false

		if (title != other.title) return false
		// value is typed Any, so this uses that object's own equals.
		if (value != other.value) return false
		if (details != other.details) return false

		return true
	}

	override fun hashCode(): Int {
		// A title hash of 1, value hash of 2 and details hash of 3 give (31 * 1 + 2) * 31 + 3 =
		// 1026.
		var result = title.hashCode()
		result = 31 * result + value.hashCode()
		result = 31 * result + details.hashCode()
		return result
	}

	override fun toString(): String {
		val sb = StringBuilder(openText)
		sb.append(title)
		sb.append(sepA)
		// Each part is printed through its own toString, so value and details appear however their
		// types define it.
		sb.append(value.toString())
		sb.append(sepBC)
		sb.append(details.toString())
		sb.append(')')
		return sb.toString()
	}

	companion object {
		init { initStrings() }

		fun initStrings(force: Boolean = false) {
			if (force) initStrings()
			sepA = IdAdapter.decryptString("")
			paramNameA = IdAdapter.decryptString("")
			paramNameB = IdAdapter.decryptString("")
			paramNameC = IdAdapter.decryptString("")
			openText = IdAdapter.decryptString("")
			sepBC = IdAdapter.decryptString("")
		}
		lateinit var sepA: String
		lateinit var paramNameA: String
		lateinit var paramNameB: String
		lateinit var paramNameC: String
		lateinit var openText: String
		lateinit var sepBC: String
	}
}
