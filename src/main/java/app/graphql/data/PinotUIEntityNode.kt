/*
 * Pairs a GraphQL typename with the entity's details fragment.
 */
package app.graphql.data

data class PinotUIEntityNode(
    val typename: String,
    val pinotUIEntity: DetailsFragment,
)
