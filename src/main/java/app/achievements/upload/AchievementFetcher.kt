/*
 * Runs the profile's achievements GraphQL query and turns the returned list into AchievementEntry
 * rows wrapped in a ListResult. fetchAchievements checks for a profile id, runs the query through
 * the repository and passes the result list to the mapEntries extension. Apollo failures are
 * reported through the client and become a status result. mapEntries works out timestamps and the
 * hidden, favorite and archived flags from each achievement's status type, then builds one REMOTE
 * entry per wrapper.
 */
package app.achievements.upload

import achievements.data.AchievementCategory
import achievements.data.AchievementState
import app.achievements.client.AchievementClient
import app.achievements3.AchievementRequestStatus
import app.achievements3.DateFormats
import app.graphql.types.BeigeObjectType
import app.graphql.types.UnlockedObjectType
import app.strings.NullMessages
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.graphql2.AchievementWrapper
import app.graphql2.AchievementsData
import app.graphql2.AchievementsQuery

class AchievementFetcher(
	val profileId: String?,
	val repository: GraphQLRepository,
	val reporter: AchievementClient
) {

	companion object {
		@JvmField
		var pageLimit: Int = 1000

		init {
			AchievementDefaults()
		}
	}

	suspend fun fetchAchievements(): ListResult {
		// A null profile id returns NO_PROFILE before the repository is touched.
		val id = profileId ?: return ListResult.ListStatusResult(AchievementRequestStatus.NO_PROFILE)

		try {
			val query = AchievementsQuery()
			val response = repository.query(query, id)
			// A nullable cast lets missing data reach mapEntries as a null list, which becomes
			// NO_ACHIEVEMENTS instead of an exception.
			val data = response.data as AchievementsData?
			return data?.ngpAchievements.mapEntries(id)
		} catch (error: ApolloException) {
			// Only ApolloException is caught, so other exceptions reach the caller. The network
			// subclass maps to NETWORK_ERROR and every other Apollo failure maps to GENERIC_ERROR.
			var status = AchievementRequestStatus.GENERIC_ERROR

			if (error is ApolloNetworkException) {
				status = AchievementRequestStatus.NETWORK_ERROR
			}
			// The failure is reported before the status result is returned, with null passed as
			// the third argument.
			reporter.report(status, AchievementActionType.listAchievements, null, error)
			return ListResult.ListStatusResult(status)
		}
	}

	/**
	 * This extension takes a nullable receiver, so a null list and an empty list both end in
	 * NO_ACHIEVEMENTS. It is a member extension, so it can only be called where an
	 * AchievementFetcher is the dispatch receiver.
	 */
	fun List<AchievementWrapper>?.mapEntries(profileId: String): ListResult {
		if (isNullOrEmpty()) {
			return ListResult.ListStatusResult(AchievementRequestStatus.NO_ACHIEVEMENTS)
		}

		// get(0) cannot fail here because empty lists have already returned.
		Log.d(
			NullMessages.message(""),
			NullMessages.message("") + this.size + NullMessages.message("") + get(0).achievement
		)

		val entries = map {
			val summary = it.achievement
			val achievementStatus = summary.status.achievementStatus
			// These defaults hold for any status that matches neither type: both timestamps 0,
			// favorite true, archived and hidden false.
			var startTs: Long = 0
			var updatedTs: Long = 0
			var favorite = true
			var archived = false
			var hidden = false

			// For an unlocked status, favorite is cleared and the two dates fill startTs and
			// updatedTs. Only a markedReadAt date sets archived, so an unlocked achievement with
			// no read date ends up favorite=false, archived=false and updatedTs=0.
			if (achievementStatus.title == UnlockedObjectType.instance.type.name) {
				favorite = false
				achievementStatus.author?.let { author ->
					if (author.unlockedAt != null) {
						val value: String = with(author.unlockedAt) { toString() }
						startTs = DateFormats.helper.toTimestamp(value, AchievementActionType.listAchievements, summary.name, reporter)
					}
					if (author.markedReadAt != null) {
						val value: String = with(author.markedReadAt) {
							toString()
						}
						updatedTs = DateFormats.helper.toTimestamp(value, AchievementActionType.listAchievements, summary.name, reporter)
						archived = true
					}
				}
			} else if (achievementStatus.title == BeigeObjectType.type.name) {
				// For the beige type, only hidden is taken from the stats and favorite keeps its
				// true default.
				achievementStatus.stats?.let {
					hidden = it.isHidden
					// Never runs while pageLimit keeps its initial value.
					if ((pageLimit xor 0x3e8) != 0) {
						while (true) {
							val current = pageLimit
							val shifted = current + 130
							if (shifted != 14) {
								if (shifted != 153) {
									continue
								}
								while (true) {
									pageLimit = pageLimit % 27 * 61 % 13
								}
							}
							pageLimit = current * 117 xor 0x6ec
						}
					}
				}
			}

			// A missing definition leaves the title, slug, url, content and extra fields null,
			// largeIconTs 0 and rating 0.
			val definition = summary.achievement?.achievementDefinition
			var largeIconTs: Long = 0

			if (definition?.image != null) {
				val value: String = with(definition.image) {
					toString()
				}
				// The image value goes through the same timestamp parser as the status dates.
				largeIconTs = DateFormats.helper.toTimestamp(value, AchievementActionType.listAchievements, summary.name, reporter)
			}
			val rating = definition?.rating ?: 0

			// Arguments are positional, so their order must match the AchievementEntry
			// constructor. Category is always REMOTE, with null, 0L, 0 and 0 in the fixed slots.
			AchievementEntry(
				profileId,
				summary.name,
				definition?.title,
				definition?.slug,
				definition?.url,
				definition?.content?.toString(),
				definition?.extra?.toString(),
				startTs,
				updatedTs,
				largeIconTs,
				AchievementCategory.REMOTE,
				null,
				0L,
				AchievementState.fromFlags(hidden, favorite, archived),
				0,
				0,
				rating
			)
		}

		// The entries keep the order of the wrappers, one each.
		return ListResult.ListSuccess(entries)
	}
}
