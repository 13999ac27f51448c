/*
 * A pagination edge: its cursor and an optional carousel section node.
 */
package app.graphql.data

data class CursorEdge2(
    val cursor: String,
    val node: CarouselSectionWrapper?,
)
