/*
 * Pairs a GraphQL typename with the user details it holds.
 */
package app.graphql.data

data class AnyActionNode(
    val typename: String,
    val anyAction: UserDetailsData,
)
