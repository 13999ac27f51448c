/*
 * Wraps one nullable Artwork2 so it compares, hashes and prints by that value; equality and hash
 * both come from the wrapped artwork, and a null artwork hashes to 0.
 */
package app.graphql.data

class ArtworkWrapper(val artwork: Artwork2?) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ArtworkWrapper) return false

		if (artwork != other.artwork) return false

		return true
	}

	override fun hashCode(): Int {
		return artwork?.hashCode() ?: 0
	}

	override fun toString(): String {
		// openText is set by the companion init when the class loads, so it is ready before any
		// instance can call toString.
		val sb = StringBuilder(openText)
		sb.append(artwork)
		sb.append(')')
		return sb.toString()
	}

	companion object {
		init { initStrings() }

		/**
		 * With force true, the nested default call assigns openText first and this call assigns it
		 * again.
		 */
		fun initStrings(force: Boolean = false) {
			if (force) initStrings()
			openText = IdAdapter.decryptString("")
		}
		lateinit var openText: String
	}
}
