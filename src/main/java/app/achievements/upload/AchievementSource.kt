/*
 * AchievementNetwork implementation that keeps the client passed in. Its repository starts null
 * and is left for callers to assign. The companion loads one message when the class initializes.
 */
package app.achievements.upload

import app.achievements.client.AchievementClient
import app.strings.NullMessages
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class AchievementSource(override val client: AchievementClient): AchievementNetwork  {

	override var repository: GraphQLRepository? = null

	private companion object {
		private var nullMessage: String = ""

		init {
			initStrings(false)
		}

		private fun initStrings(refresh: Boolean) {
			if (refresh) {
				initStrings(false)
			}
			nullMessage = NullMessages.message("")
		}
	}
}
