/*
 * Runs GraphQL queries and mutations through a wrapped Apollo client, adding token and
 * cache-policy headers and reporting each response to an optional cache listener. Header names sit
 * in companion lateinit fields that initHeaderNames fills when the companion loads. Each execute
 * method builds a call and adds token headers, then applyHeaders optionally registers a tagged
 * CacheRecord and sets POST plus key headers. Finally executeAndNotify runs the supplied lambda
 * and passes the response and key to the listener.
 */
package graphql

import apollo.operations.OperationExecutionLambda
import apollo.operations.OperationExecutionLambdaAlt
import cache.CacheListener
import app.lifecycle.RolloutCallbacks
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import network.ApolloClientWrapper
import cache.CachePolicy
import session.CacheRecord
import app.lifecycle2.FeatureRollout

class ApolloRepository(val apolloClient: ApolloClientWrapper) : GraphQLRepository {

    /**
     * Null when RolloutCallbacks has no instance or its monitor is null; every listener step below
     * is then skipped.
     */
    val cacheListener: CacheListener? = (RolloutCallbacks.getInstance() as FeatureRollout?)?.monitor

    companion object {
        lateinit var headerCacheKey: String
        lateinit var headerAuth: String
        lateinit var headerProfile: String
        lateinit var cacheTag: String
        lateinit var cacheHit: String
        lateinit var operationTag: String
        lateinit var requestTypeHeader: String
        lateinit var headerValue: String
        lateinit var headerSecondary: String
        lateinit var headerFlag: String
        /**
         * Runs when the companion initializes, so the lateinit names are set before any method
         * adds headers.
         */
        init { initHeaderNames(decode = false) }
        fun initHeaderNames(decode: Boolean) {
            // With decode true the false pass runs first and then every field is assigned a second
            // time.
            if (decode) initHeaderNames(false)
            headerCacheKey = OperationExecutionLambdaAlt.decode("")
            headerAuth = OperationExecutionLambdaAlt.decode("")
            headerProfile = OperationExecutionLambdaAlt.decode("")
            cacheTag = OperationExecutionLambdaAlt.decode("")
            cacheHit = OperationExecutionLambdaAlt.decode("")
            operationTag = OperationExecutionLambdaAlt.decode("")
            requestTypeHeader = OperationExecutionLambdaAlt.decode("")
            headerValue = OperationExecutionLambdaAlt.decode("")
            headerSecondary = OperationExecutionLambdaAlt.decode("")
            headerFlag = OperationExecutionLambdaAlt.decode("")
        }
    }

    suspend fun <T : Operation.Data> executeAndNotify(
        call: ApolloCall<T>,
        tag: String?,
        execute: suspend () -> ApolloResponse<T>,
    ): ApolloResponse<T> {
        // The listener sees the response only after execute returns; if execute throws, onResponse
        // is never called.
        val response = execute()
        cacheListener?.onResponse(call, response, tag)
        return response
    }

    override suspend fun <D : Query.Data> executeQuery(
        query: Query<D>,
        authToken: String?,
        profileToken: String?,
    ): ApolloResponse<D> {
        val call: ApolloCall<D> = apolloClient.client.query(query)
        // Null or empty tokens add no header.
        authToken?.takeIf { it.isNotEmpty() }?.let { call.addHttpHeader(headerAuth, it) }
        profileToken?.takeIf { it.isNotEmpty() }?.let { call.addHttpHeader(headerProfile, it) }
        // Queries always use CachePolicy.DEFAULT; cacheKey is null when there is no listener or
        // the store returns no key, and it is still passed on as the tag.
        var cacheKey = call.applyHeaders(cachePolicy = CachePolicy.DEFAULT)
        return executeAndNotify(
            call,
            cacheKey,
            OperationExecutionLambda(call, this, cacheKey, null) as suspend () -> ApolloResponse<D>,
        )
    }

    override suspend fun <D : Mutation.Data> executeMutation(
        mutation: Mutation<D>,
        cachePolicy: CachePolicy,
        token: String?,
        applyFlag: Boolean,
        extraHeader: String?,
    ): ApolloResponse<D> {
        val call: ApolloCall<D> = apolloClient.client.mutation(mutation)
        token?.takeIf { it.isNotEmpty() }?.let { call.addHttpHeader(headerAuth, it) }
        // The flag header always carries the fixed headerValue, not a caller-supplied value.
        if (applyFlag) call.addHttpHeader(headerFlag, headerValue)
        // extraHeader goes under the same header name that executeQuery uses for profileToken.
        extraHeader?.takeIf { it.isNotEmpty() }?.let { call.addHttpHeader(headerProfile, it) }
        // Unlike executeQuery, the caller's cachePolicy is applied here.
        var cacheKey = call.applyHeaders(cachePolicy)
        return executeAndNotify(
            call,
            cacheKey,
            OperationExecutionLambdaAlt(call, this, cacheKey, null) as suspend () -> ApolloResponse<D>,
        )
    }

    /**
     * Returns the store key for the new record, or null; the request-type header and POST method
     * are set whether or not a listener exists.
     */
    fun <T : Operation.Data> ApolloCall<T>.applyHeaders(cachePolicy: CachePolicy): String? {
        val listener = cacheListener
        var cacheKey: String? = null
        if (listener != null) {
            // Registers a record for this operation and tags it in the listener's store.
            val record = CacheRecord(3)
            record.addTag(operationTag)
            record.addTag(this.operation.name())
            record.addTag(cacheTag)
            // add may return null; the event and hit tag below are applied only to a record found
            // under a non-null key.
            cacheKey = listener.store.add(record)
            if (cacheKey != null) {
                listener.store.records[cacheKey]?.addEvent(cacheTag)
            }
            if (cacheKey != null) {
                listener.store.records[cacheKey]?.addTag(cacheHit)
            }
        }

        // The header value is cachePolicy.toString(), so it follows CachePolicy's string form;
        // every call is forced to POST.
        addHttpHeader(requestTypeHeader, cachePolicy.toString())
            .httpMethod(HttpMethod.Post)

        if (cacheKey != null) {
            // The same key is sent under two header names.
            addHttpHeader(headerCacheKey, cacheKey)
                .addHttpHeader(headerSecondary, cacheKey)
        }
        return cacheKey
    }
}
