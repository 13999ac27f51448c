/*
 * Getter that returns UnionMemberType12's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType12Companion {
    val type: ObjectType
        get() = UnionMemberType12.type
}
