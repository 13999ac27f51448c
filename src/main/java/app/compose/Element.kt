package app.compose

import com.apollographql.apollo3.api.Fragment

/** One element of the server-driven page: a section or an entity, with the GraphQL fragment it is made from. */
interface Element {
    val data: Fragment.Data
}
