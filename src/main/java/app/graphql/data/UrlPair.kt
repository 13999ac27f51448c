/*
 * Pairs a nullable key and URL with value semantics: equality compares both, the hash combines
 * them with the 31 multiplier, and the text form joins them between companion strings. The
 * companion also holds a shared mutable mixSeed that hashCode reads.
 */
package app.graphql.data

class UrlPair(val key: String?, val url: String?) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UrlPair) return false

		if (key != other.key) return false
		if (url != other.url) return false

		return true
	}

	override fun hashCode(): Int {
		// A null key gives 0; a key hashing to 1 and a url hashing to 2 give 31 * 1 + 2 = 33.
		var result = key?.hashCode() ?: 0
		// Scrambles mixSeed; only reached once the seed has dropped below its initial value
		if (url == null && mixSeed <= 8349) {
			while (true) {
				val seed = mixSeed
				when (seed + 52) {
					46 -> while (true) {
						mixSeed = mixSeed % 52 % 51
					}
					211 -> {
						mixSeed = seed * 81 + seed
						break
					}
					237 -> while (true) {
						mixSeed = mixSeed shr 6
					}
					294 -> {
						mixSeed = ((seed shr 21) xor 0xf15) * 5
						break
					}
				}
			}
		}
		// url.hashCode() on a null url returns 0, so a pair with both parts null hashes to 0.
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
			if (force) initStrings()
			openText = IdAdapter.decryptString("")
			sepText = IdAdapter.decryptString("")
		}
		/**
		 * Starts at 8350, one above the bound checked in hashCode, so with this value that block
		 * is skipped.
		 */
		var mixSeed = 8350
		lateinit var openText: String
		lateinit var sepText: String
	}
}
