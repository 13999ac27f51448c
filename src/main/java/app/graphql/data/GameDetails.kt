/*
 * Describes one game for a details page: a numeric id, a page type, a unified entity id, an
 * optional title and an optional list of DisplayOption tags. Values compare and hash field by
 * field. The companion decodes the label strings through IdAdapter.decryptString once, at class
 * initialization, and toString reads them from there.
 */
package app.graphql.data

import app.graphql.types.DetailsPageType

class GameDetails(
    val gameId: Int,
    val detailsPageType: DetailsPageType,
    val unifiedEntityId: String,
    val title: String?,
    val tags: List<DisplayOption?>?
) {
  override fun toString(): String {
    // Each label is followed directly by its value, with no separator added here, and the text
    // ends with ')'. A null title or tags list appends as the text null.
    val sb = StringBuilder(GameDetails.gameIdPrefix).append(gameId)
    sb.append(GameDetails.detailsPageTypeLabel).append(detailsPageType)
    sb.append(GameDetails.unifiedEntityIdLabel).append(unifiedEntityId)
    sb.append(GameDetails.titleLabel).append(title)
    sb.append(GameDetails.tagsLabel).append(tags).append(')')
    return sb.toString()
  }

  override fun hashCode(): Int {
    // Folds the fields in declaration order with the 31 multiplier, and null fields add 0. Tags
    // use List hashing, so an empty list (hash 1) and a null list (0) hash differently.
    var result = gameId.hashCode()
    result = 31 * result + detailsPageType.hashCode()
    result = 31 * result + unifiedEntityId.hashCode()
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (tags?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameDetails) return false

    if (gameId != other.gameId) return false
    if (detailsPageType != other.detailsPageType) return false
    if (unifiedEntityId != other.unifiedEntityId) return false
    if (title != other.title) return false
    // Tags compare with List equality, element by element and in order. An empty list never equals
    // a null list.
    if (tags != other.tags) return false

    return true
  }

  companion object {
    lateinit var unifiedEntityIdName: String
    lateinit var detailsPageTypeLabel: String
    lateinit var unifiedEntityIdLabel: String
    lateinit var titleLabel: String
    lateinit var detailsPageTypeName: String
    lateinit var gameIdPrefix: String
    lateinit var tagsLabel: String

    init {
      initLabels(false)
    }

    @JvmStatic
    fun initLabels(include: Boolean) {
      // With true the same assignments run twice, and the second pass overwrites the first.
      if (include) GameDetails.initLabels(false)
      GameDetails.unifiedEntityIdName = IdAdapter.decryptString("")
      GameDetails.detailsPageTypeLabel = IdAdapter.decryptString("")
      GameDetails.unifiedEntityIdLabel = IdAdapter.decryptString("")
      GameDetails.titleLabel = IdAdapter.decryptString("")
      GameDetails.detailsPageTypeName = IdAdapter.decryptString("")
      GameDetails.gameIdPrefix = IdAdapter.decryptString("")
      GameDetails.tagsLabel = IdAdapter.decryptString("")
    }
  }
}
