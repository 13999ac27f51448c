package mapping

import app.graphql.data.ItemDetails
import app.graphql.data.PosterFragment
import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame

/** Turns a discovery section's GraphQL fragment into the menu's section model. */
object SectionFactory {
    /**
     * The section at [index] of page [pageId], reached by [cursor]: its games are the entities of its connection that
     * name a game (others are left out), ranked in the order the server gives; its paging is the connection's.
     */
    fun toGameSection(pageId: String, cursor: String, details: ItemDetails, index: Int): GameSection {
        val connection = details.source
        val games = connection?.edges.orEmpty()
            .mapNotNull { it.node?.pinotAppIconEntityTreatmentFragment }
            .mapIndexedNotNull { rank, entity -> toGame(entity, pageId, index, rank, details.owner?.trackId) }
        return GameSection(
            cursor,
            details.category?.__typename,
            details.title,
            games,
            index,
            connection?.pageInfo?.hasNextPage == true,
            connection?.pageInfo?.endCursor,
        )
    }

    private fun toGame(entity: PosterFragment, pageId: String, row: Int, rank: Int, trackId: Int?): GraphQLGame? {
        val unified = entity.trailer ?: return null
        val game = unified.onGame?.gameSummary ?: return null
        return GraphQLGame(
            game.score,
            unified.unifiedEntityId,
            game.title,
            entity.backdrop,
            game.details.content,
            GameTrackingInfo(pageId, row, rank, unified.unifiedEntityId, trackId),
        )
    }
}
