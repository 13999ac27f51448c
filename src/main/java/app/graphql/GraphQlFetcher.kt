/*
 * Runs the current-platform-game GraphQL query and returns its ngpCurrentPlatformGame field. Any
 * errors in the response make dataAssertNoErrors throw instead of returning a result.
 */
package app.graphql

import app.graphql2.CurrentPlatformGameQuery
import graphql.ApolloRepository
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

internal class GraphQlFetcher(
    repository: ApolloRepository
) {
    private val repository: GraphQLRepository = repository

    companion object {
        private lateinit var nullArgMessage: String
        private lateinit var stateErrorMessage: String

        init {
            // Sets the shared decodeState to its initial value before initStrings runs, so the
            // decode calls below take the plain XOR path.
            ConfigQueryFetcher.decodeState = 4279
            initStrings(false)
        }

        private fun initStrings(retry: Boolean) {
            if (retry) {
                initStrings(false)
            }
            nullArgMessage = ConfigQueryFetcher.decode("")
            stateErrorMessage = ConfigQueryFetcher.decode("")
        }
    }

    suspend fun fetch() = repository.execute(CurrentPlatformGameQuery()).dataAssertNoErrors.ngpCurrentPlatformGame
}
