/*
 * Getter that returns UnionMemberType03's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType03Companion {
    val type: ObjectType
        get() = UnionMemberType03.type
}
