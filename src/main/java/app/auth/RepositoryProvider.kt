package app.auth

import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Gives the GraphQL repository that the agents send their operations through, and takes the data requests
 * (the client-log envelopes) to send.
 */
interface RepositoryProvider {
    val graphQLRepository: GraphQLRepository

    fun submit(request: NetflixDataRequest)
}
