/*
 * objectType getter forwarding to GlobalId.type; no value is kept here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class GlobalIdCompanion {
    val objectType: ObjectType
        get() = GlobalId.type
}
