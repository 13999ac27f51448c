/*
 * Sealed result for single-achievement operations. DetailedResult carries any status, an optional
 * entry and an error message. EntryResult always reports SUCCESS with a non-null entry. Both cases
 * replace the data-class toString with text assembled from strings that their companions load from
 * NullMessages during class initialization, closed by ')'.
 */
package app.achievements.upload

import app.achievements3.AchievementRequestStatus
import app.strings.NullMessages
import com.netflix.games.progression.achievements.db.AchievementEntry

sealed interface AchievementResult {
	val status: AchievementRequestStatus
	val achievement: AchievementEntry?

	data class DetailedResult(
		override val status: AchievementRequestStatus,
		override val achievement: AchievementEntry? = null,
		val errorMessage: String? = null
	) : AchievementResult {

		// These strings are assigned once, when the companion initializes, before any toString
		// call can read them.
		internal companion object {
			private var detailPrefix: String = ""
			private var statusNullMessage: String = ""
			private var achievementSuffix: String = ""
			private var detailSeparator: String = ""

			init {
				initStrings(false)
			}

			/**
			 * With refresh true, the assignments simply run twice.
			 */
			private fun initStrings(refresh: Boolean) {
				if (refresh) {
					initStrings(false)
				}
				statusNullMessage = NullMessages.message("")
				achievementSuffix = NullMessages.message("")
				detailPrefix = NullMessages.message("")
				detailSeparator = NullMessages.message("")
			}
		}

		// StringBuilder.append writes a null achievement or errorMessage as "null".
		override fun toString(): String {
			return StringBuilder()
				.append(detailPrefix)
				.append(status)
				.append(detailSeparator)
				.append(achievement)
				.append(achievementSuffix)
				.append(errorMessage)
				.append(')')
				.toString()
		}
	}

	data class EntryResult(
		override val achievement: AchievementEntry
	) : AchievementResult {

		/**
		 * Because status is declared in the body, it is left out of equals, hashCode, copy and
		 * componentN.
		 */
		override val status: AchievementRequestStatus = AchievementRequestStatus.SUCCESS

		internal companion object {
			private var entryPrefix: String = ""
			private var entryNullMessage: String = ""

			init {
				initStrings(false)
			}

			private fun initStrings(refresh: Boolean) {
				if (refresh) {
					initStrings(false)
				}
				entryPrefix = NullMessages.message("")
				entryNullMessage = NullMessages.message("")
			}
		}

		override fun toString(): String {
			return StringBuilder()
				.append(entryPrefix)
				.append(achievement)
				.append(')')
				.toString()
		}
	}
}
