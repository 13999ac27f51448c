/*
 * Pairs a GraphQL typename with the achievement status profile data.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class AchievementStatusRef(
  val __typename: String,
  val achievementStatus: ProfileData,
)
