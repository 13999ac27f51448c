/*
 * Composite key of a test id and a cell number, compared and hashed field by field so it can serve
 * as a map or set key; toString uses prefix and separator strings set by the companion at class
 * load.
 */
package app.graphql2

import app.format.StringCodec

class CellKey(
	val testId: Int,
	val cell: Int,
) {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is CellKey) return false
		other as CellKey

		if(testId != other.testId) return false
		if(cell != other.cell) return false

		return true
	}

	override fun hashCode(): Int {
		// Example: testId 2 and cell 5 give 31*2+5 = 67.
		var result = testId
		result = 31 * result + cell

		return result
	}

	override fun toString(): String = StringCodec.appendValue(
		StringBuilder(openPrefix).append(testId).append(fieldSeparator),
		cell,
		')'
	).toString()

	companion object {
		lateinit var openPrefix: String
		lateinit var fieldSeparator: String

		init {
			initStrings(false)
		}

		fun initStrings(overrideInit: Boolean) {
			if(overrideInit) {
				initStrings(false)
			}

			fieldSeparator = UserSummary.decodeString("")
			openPrefix = UserSummary.decodeString("")
		}
	}
}
