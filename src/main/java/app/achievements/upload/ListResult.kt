/*
 * Sealed result for list fetches. ListSuccess always reports SUCCESS with its entries.
 * ListStatusResult carries statuses such as NO_PROFILE, NO_ACHIEVEMENTS or the error statuses.
 * Both build toString from prefixes loaded into their companions at class initialization.
 */
package app.achievements.upload

import app.achievements3.AchievementRequestStatus
import app.strings.NullMessages
import com.netflix.games.progression.achievements.db.AchievementEntry

sealed interface ListResult {
	val status: AchievementRequestStatus
	val achievements: List<AchievementEntry>?

	data class ListSuccess(
		override val achievements: List<AchievementEntry>?
	) : ListResult {

		// A status declared in the body is fixed and does not take part in equals, hashCode or
		// copy.
		override val status: AchievementRequestStatus = AchievementRequestStatus.SUCCESS

		private companion object {
			private var listPrefix: String = ""

			init {
				initStrings(false)
			}

			private fun initStrings(refresh: Boolean): Unit {
				if (refresh) {
					initStrings(false)
				}
				listPrefix = NullMessages.message("")
			}
		}

		override fun toString(): String {
			return StringBuilder()
				.append(listPrefix)
				.append(achievements)
				.append(')')
				.toString()
		}
	}

	/**
	 * achievements defaults to null, and the fetcher only ever passes a status.
	 */
	data class ListStatusResult(
		override val status: AchievementRequestStatus,
		override val achievements: List<AchievementEntry>? = null
	) : ListResult {

		private companion object {
			private var listPrefix: String = ""
			private var resultPrefix: String = ""
			private var statusNullMessage: String = ""

			init {
				initStrings(false)
			}

			private fun initStrings(refresh: Boolean): Unit {
				if (refresh) {
					initStrings(false)
				}
				statusNullMessage = NullMessages.message("")
				listPrefix = NullMessages.message("")
				resultPrefix = NullMessages.message("")
			}
		}

		/**
		 * The output is resultPrefix, then the status, then listPrefix, then the list (or "null"),
		 * then ')'.
		 */
		override fun toString(): String {
			return StringBuilder()
				.append(resultPrefix)
				.append(status)
				.append(listPrefix)
				.append(achievements)
				.append(')')
				.toString()
		}
	}
}
