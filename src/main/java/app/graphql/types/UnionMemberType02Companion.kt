/*
 * Getter that returns UnionMemberType02's static object schema type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UnionMemberType02Companion {
    val type: ObjectType
        get() = UnionMemberType02.type
}
