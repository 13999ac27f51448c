package app.achievements.upload

import app.achievements.client.AchievementClient
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

// How the sync reaches the server: the user's GraphQL repository, once there is one, and the reporter
// of what the requests did.
interface AchievementNetwork {
    val repository: GraphQLRepository?
    val client: AchievementClient
}
