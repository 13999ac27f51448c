/*
 * customViewerUnionType getter that returns CustomViewerUnionTypeHolder.type each time.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class CustomViewerUnionTypeHolderCompanion {
    val customViewerUnionType: UnionType
        get() = CustomViewerUnionTypeHolder.type
}
