/*
 * Couples a GraphQL typename with an ItemFragment4 snapshot. Both fields are compared and hashed
 * in that order and printed between companion labels.
 */
package app.graphql2

import app.graphql.data.ItemFragment4

class SnapshotNode(typename: String, snapshot: ItemFragment4) {
	val snapshot: ItemFragment4

	val typename: String

	init {
		this.typename = typename
		this.snapshot = snapshot
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SnapshotNode) return false
		val that = other

		if (typename != that.typename) return false
		if (snapshot != that.snapshot) return false
		return true
	}

	override fun hashCode(): Int {
		// With the typename hashing to 3 and the snapshot to 4, the result is 31*3+4 = 97.
		var result = typename.hashCode()
		result = 31 * result + snapshot.hashCode()
		return result
	}

	override fun toString(): String {
		var str: StringBuilder
		// The layout is labelPrefix, typename, labelSuffix, snapshot, then ')'. The labels are set
		// during companion initialization.
		str = StringBuilder(labelPrefix)
		str.append(typename)
		str.append(labelSuffix)
		str.append(snapshot)
		str.append(')')
		return str.toString()
	}

	companion object {
		lateinit var labelTypename: String
		lateinit var labelPrefix: String
		lateinit var labelSnapshotCheck: String
		lateinit var labelSuffix: String

		@JvmStatic
		fun initStrings(reinit: Boolean) {
			// A true flag makes the nested call assign all four labels first, and the lines below
			// then assign them again.
			if (reinit) initStrings(false)
			labelTypename = UserSummary.decodeString("")
			labelPrefix = UserSummary.decodeString("")
			labelSnapshotCheck = UserSummary.decodeString("")
			labelSuffix = UserSummary.decodeString("")
		}
		init {
			initStrings(false)
		}
	}
}
