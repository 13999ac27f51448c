/*
 * objectType getter that returns Group.type on each read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class GroupCompanion {
    val objectType: ObjectType
        get() = Group.type
}
