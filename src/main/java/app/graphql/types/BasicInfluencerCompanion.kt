/*
 * objectType getter forwarding to BasicInfluencer.type; no backing field exists.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class BasicInfluencerCompanion {
    val objectType: ObjectType
        get() = BasicInfluencer.type
}
