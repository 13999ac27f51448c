/*
 * Holds a nullable key and URL that are compared, hashed and printed by value; a null part equals
 * a null part.
 */
package app.graphql.data

class KeyedUrl(val key: String?, val url: String?) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is KeyedUrl) return false

		if (key != other.key) return false
		if (url != other.url) return false

		return true
	}

	override fun hashCode(): Int {
		// A null key adds 0 and url.hashCode() on a null url is 0; a key hash of 1 and a url hash
		// of 2 give 33.
		var result = key?.hashCode() ?: 0
		result = 31 * result + url.hashCode()
		return result
	}

	override fun toString(): String {
		val sb = StringBuilder(openText); sb.append(key)
		sb.append(sepText)
		sb.append(url)
		sb.append(')')
		return sb.toString()
	}

	companion object {
		init { initStrings() }

		fun initStrings(force: Boolean = false) {
			// The companion init calls this at class load, so both strings are set before toString
			// reads them.
			if (force) initStrings()
			openText = IdAdapter.decryptString("")
			sepText = IdAdapter.decryptString("")
		}
		lateinit var openText: String
		lateinit var sepText: String
	}
}
