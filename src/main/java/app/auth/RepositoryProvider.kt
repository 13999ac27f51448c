package app.auth

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Gives the GraphQL repository that the agents send their operations through.
 */
interface RepositoryProvider {
    val graphQLRepository: GraphQLRepository
}
