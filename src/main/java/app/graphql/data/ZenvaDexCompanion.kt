package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ZenvaDexCompanion(
  val __typename: String,
  val achievementStatus: AgentRegistry,
)
