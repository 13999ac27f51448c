/*
 * Getter that returns UnionMemberType11's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType11Companion {
    val type: ObjectType
        get() = UnionMemberType11.type
}
