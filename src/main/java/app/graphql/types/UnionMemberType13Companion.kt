/*
 * Getter that returns UnionMemberType13's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType13Companion {
    val type: ObjectType
        get() = UnionMemberType13.type
}
