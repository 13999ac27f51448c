/*
 * Getter that returns UnionMemberType06's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType06Companion {
    val type: ObjectType
        get() = UnionMemberType06.type
}
