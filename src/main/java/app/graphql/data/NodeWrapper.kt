/*
 * Holds one leaderboard entry node, which can't be null.
 */
package app.graphql.data

data class NodeWrapper(
    val node: LeaderboardEntryWrapper,
)
