/*
 * Wraps one nullable reason string with value semantics; a null reason hashes to 0 and prints as
 * null between the prefix and ')'.
 */
package app.graphql.data

class StatusReason(val reason: String?) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is StatusReason) return false

		if (reason != other.reason) return false

		return true
	}

	override fun hashCode(): Int {
		return reason?.hashCode() ?: 0
	}

	override fun toString(): String {
		val sb = StringBuilder(labelPrefix)
		sb.append(reason)
		sb.append(')')
		return sb.toString()
	}

	companion object {
		/**
		 * Runs at class load, so labelPrefix is set before any toString call reads it.
		 */
		init { initStrings() }

		fun initStrings(force: Boolean = false) {
			if (force) initStrings()
			labelPrefix = IdAdapter.decryptString("")
		}
		lateinit var labelPrefix: String
	}
}
