/*
 * Holds three nullable parts of a GraphQL fragment result and gives them value semantics: two
 * instances are equal only when all three parts are equal. The hash and the text form are built
 * from the same three parts in the same order, author then stats then footer.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class ContainerFragment(
	val author: GameRef?,
	val stats: AnyActionFragment?,
	val footer: Footer?
) : Fragment.Data {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ContainerFragment) return false

		if (author != other.author) return false
		if (stats != other.stats) return false
		if (footer != other.footer) return false

		return true
	}

	override fun hashCode(): Int {
		// Starting at 0 and multiplying by 31 before each add, a null author, stats hashing to 2
		// and footer hashing to 3 go 0, 0, 2, 62, 65; a null part adds 0.
		var hashCode = 0
		hashCode *= 31
		hashCode += this.author.hashCode()
		hashCode *= 31
		hashCode += this.stats.hashCode()
		hashCode *= 31
		hashCode += this.footer.hashCode()
		return hashCode
	}

	override fun toString(): String {
		val sb = StringBuilder(sepB)
		sb.append(author)
		sb.append(sepA)
		sb.append(stats)
		sb.append(openText)
		sb.append(footer)
		sb.append(')')
		return sb.toString()
	}

	companion object {
		init { initStrings() }

		/**
		 * The companion init calls this once at class load, so all three lateinit strings are set
		 * before toString reads them.
		 */
		fun initStrings(force: Boolean = false) {
			if (force) initStrings()
			openText = IdAdapter.decryptString("")
			sepA = IdAdapter.decryptString("")
			sepB = IdAdapter.decryptString("")
		}
		lateinit var openText: String
		lateinit var sepA: String
		lateinit var sepB: String
	}
}
