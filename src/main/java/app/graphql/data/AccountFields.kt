/*
 * Account fields with a single artwork, which may be null.
 */
package app.graphql.data

data class AccountFields(
    val artwork: Artwork?,
)
