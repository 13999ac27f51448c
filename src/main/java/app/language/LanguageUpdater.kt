package app.language

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.QueryBuilder

/**
 * The store-sync agent's language and image-query state: its start task gives it the user agent, and gives its
 * [source] the GraphQL repository and the image-query builder for the device's tier. No file in the tree reads them.
 */
class LanguageUpdater {
    var userAgent: UserAgent? = null
    val source = Source()

    class Source {
        var graphQLRepository: GraphQLRepository? = null
        var queryBuilder: QueryBuilder? = null
    }
}
