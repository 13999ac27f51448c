package com.netflix.mediaclient.service.msg

/** The outcome of a push-consent request: the server's answer, or the error that stopped it. */
sealed class GraphQLResult {
    class Success(val response: String?) : GraphQLResult()

    class Failure(val error: Throwable) : GraphQLResult()
}
