// A plain stand-in for the maker's Hawkins text components (not served): a Material 3 text in a type token's
// style, in the theme's text colour unless a colour is given.
package widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.styles.TextStyles
import tokens.Typography2

@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    style: Typography2.Style,
    fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE
) {
    ColoredLabelText(text, MaterialTheme.colorScheme.onSurface, modifier, style, fontSize, overflow, softWrap, minLines, maxLines)
}

@Composable
fun ColoredLabelText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: Typography2.Style,
    fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        overflow = overflow,
        softWrap = softWrap,
        minLines = minLines,
        maxLines = maxLines,
        style = TextStyles.toTextStyle(style.style)
    )
}
