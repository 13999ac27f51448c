// A plain stand-in for the maker's Hawkins design tokens (not served): a type token as a Compose text style.
package app.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.Token

object TextStyles {
    fun toTextStyle(token: Token.Typography): TextStyle =
        TextStyle(fontSize = token.size.sp, lineHeight = token.lineHeight.sp, fontWeight = FontWeight(token.weight))
}
