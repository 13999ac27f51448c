/*
 * Query response data holding one nullable progress value, compared by value.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

data class NgpProgressData2(
    val ngpProgress: NgpProgress?
) : Query.Data
