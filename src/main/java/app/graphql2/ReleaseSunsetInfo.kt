/*
 * Pairs an optional ReleaseStatus with an optional SunsetInfo, either of which may be null. It has
 * value equality and a hash that tolerates null.
 */
package app.graphql2

import app.graphql.types.ReleaseStatus

class ReleaseSunsetInfo(releaseStatus: ReleaseStatus?, gameSunset: SunsetInfo?) {
	val gameSunset: SunsetInfo?

	val releaseStatus: ReleaseStatus?

	init {
		this.releaseStatus = releaseStatus
		this.gameSunset = gameSunset
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ReleaseSunsetInfo) return false
		val that = other

		if (releaseStatus != that.releaseStatus) return false
		if (gameSunset != that.gameSunset) return false
		return true
	}

	override fun hashCode(): Int {
		// Null fields count as 0. Both null gives 0, and a null status with a sunset hashing to 5
		// gives 31*0+5 = 5.
		var result = releaseStatus?.hashCode() ?: 0
		result = 31 * result + (gameSunset?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		var str: StringBuilder
		str = StringBuilder(labelPrefix)
		// StringBuilder.append prints a null field as the text null rather than failing.
		str.append(releaseStatus)
		str.append(labelSeparator)
		str.append(gameSunset)
		str.append(')')
		return str.toString()
	}

	companion object {
		lateinit var labelPrefix: String
		lateinit var labelSeparator: String

		@JvmStatic
		fun initStrings(reinit: Boolean) {
			if (reinit) initStrings(false)
			labelPrefix = UserSummary.decodeString("")
			labelSeparator = UserSummary.decodeString("")
		}
		init {
			initStrings(false)
		}
	}
}
