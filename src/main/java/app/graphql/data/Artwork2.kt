/*
 * Pairs a GraphQL typename with a thumbnail profile string pair.
 */
package app.graphql.data

data class Artwork2(
    val typename: String,
    val thumbProfile: StringPair,
)
