/*
 * Getter that returns UnionMemberType10's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType10Companion {
    val type: ObjectType
        get() = UnionMemberType10.type
}
