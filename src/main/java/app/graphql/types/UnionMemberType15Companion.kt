/*
 * Getter that returns UnionMemberType15's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType15Companion {
    val type: ObjectType
        get() = UnionMemberType15.type
}
