package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Gives the repository that the user's GraphQL operations go through. A Kotlin property, so that an agent's
 * `BaseAgent.graphQLRepository` implements it (a Kotlin property can't implement a Java getter).
 */
interface GraphQLRepositoryOwner {
    val graphQLRepository: GraphQLRepository
}
