package app.ui.tiles

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The shapes of a game card: its cover and its text lines (the loading card's placeholders). */
object GameCardShapes {
    val coverShape = RoundedCornerShape(8.dp)
    val textShape = RoundedCornerShape(2.dp)
}
