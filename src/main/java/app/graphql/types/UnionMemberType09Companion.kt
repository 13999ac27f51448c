/*
 * Getter that returns UnionMemberType09's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType09Companion {
    val type: ObjectType
        get() = UnionMemberType09.type
}
