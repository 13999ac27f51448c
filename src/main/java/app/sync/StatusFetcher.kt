/*
 * Turns the release status returned by a GraphQL query into a status result for the app.
 * fetchStatus builds a GraphQlFetcher on the holder's GraphQL repository, reads releaseStatus from
 * the response and maps it to a result. Any Throwable from the fetch or the mapping is logged and
 * turned into StatusCodes.NONE instead of being thrown.
 */
package app.sync

import app.graphql.GraphQlFetcher
import app.graphql.types.ReleaseStatus
import app.status.MessageStatus
import app.status.StatusBase
import app.status.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

class StatusFetcher(private val syncContext: AppStateHolder) {

    suspend fun fetchStatus(): StatusBase {
        try {
            Log.debug(logTag, startMessage)
            // If the repository is not an ApolloRepository, the cast throws and the outer catch
            // returns NONE.
            val queryResponse = GraphQlFetcher(syncContext.graphQLRepository as graphql.ApolloRepository).fetch()
            try {
                val releaseStatus = queryResponse?.releaseStatus
                Log.debug(logTag, fetchPrefix + releaseStatus?.name)
                // Only two values change the result: DEPRECATED gives StatusCodes.ACTION, and
                // NEVER_RELEASED gives a MessageStatus with GAME_NOT_RELEASED. Every other value,
                // and a null response or status, gives NONE.
                return when (releaseStatus) {
                    ReleaseStatus.UNKNOWN__,
                    ReleaseStatus.USE_BASE,
                    ReleaseStatus.UNKNOWN__AlphaType,
                    ReleaseStatus.REGISTERED,
                    ReleaseStatus.LEGACY,
                    ReleaseStatus.CURRENT_CHOICE,
                    -> StatusCodes.NONE

                    ReleaseStatus.DEPRECATED -> StatusCodes.ACTION
                    ReleaseStatus.NEVER_RELEASED -> MessageStatus(StatusCode.GAME_NOT_RELEASED)
                    null -> StatusCodes.NONE
                }
            } catch (innerError: Throwable) {
                Log.error(logTag, errorMessage, innerError)
                return StatusCodes.NONE
            }
        } catch (error: Throwable) {
            Log.error(logTag, errorMessage, error)
            return StatusCodes.NONE
        }
    }

    /**
     * The log texts are resolved once, through AppStateHolder.decrypt, and shared by all
     * instances.
     */
    companion object {
        private val fetchPrefix = AppStateHolder.decrypt("")
        private val logTag = AppStateHolder.decrypt("")
        private val errorMessage = AppStateHolder.decrypt("")
        private val startMessage = AppStateHolder.decrypt("")
    }
}
