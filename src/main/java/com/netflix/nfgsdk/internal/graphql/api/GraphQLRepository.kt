package com.netflix.nfgsdk.internal.graphql.api

import cache.CachePolicy
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query

/**
 * The repository that runs the SDK's GraphQL operations. A query goes with an auth and a profile token, a
 * mutation with a cache policy, a token, a flag and an extra header; the shorter call forms that the callers use
 * give the leading arguments and leave the rest at their defaults.
 */
interface GraphQLRepository {
    suspend fun <D : Query.Data> executeQuery(
        query: Query<D>,
        authToken: String?,
        profileToken: String?,
    ): ApolloResponse<D>

    suspend fun <D : Mutation.Data> executeMutation(
        mutation: Mutation<D>,
        cachePolicy: CachePolicy,
        token: String?,
        applyFlag: Boolean,
        extraHeader: String?,
    ): ApolloResponse<D>

    suspend fun <D : Query.Data> execute(query: Query<D>, authToken: String? = null): ApolloResponse<D> =
        executeQuery(query, authToken, null)

    suspend fun <D : Query.Data> query(query: Query<D>, authToken: String? = null): ApolloResponse<D> =
        executeQuery(query, authToken, null)

    suspend fun <D : Query.Data> executeQuery(query: Query<D>): ApolloResponse<D> = executeQuery(query, null, null)

    suspend fun <D : Mutation.Data> execute(
        mutation: Mutation<D>,
        cachePolicy: CachePolicy = CachePolicy.DEFAULT,
        token: String? = null,
    ): ApolloResponse<D> = executeMutation(mutation, cachePolicy, token, false, null)

    suspend fun <D : Mutation.Data> query(mutation: Mutation<D>): ApolloResponse<D> =
        executeMutation(mutation, CachePolicy.DEFAULT, null, false, null)

    suspend fun <D : Mutation.Data> executeMutation(
        mutation: Mutation<D>,
        cachePolicy: CachePolicy?,
        token: String?,
        applyFlag: Boolean,
    ): ApolloResponse<D> = executeMutation(mutation, cachePolicy ?: CachePolicy.DEFAULT, token, applyFlag, null)
}
