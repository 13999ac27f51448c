/*
 * Getter that returns UnionMemberType07's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType07Companion {
    val type: ObjectType
        get() = UnionMemberType07.type
}
