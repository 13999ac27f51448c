// A plain stand-in for the maker's Hawkins design tokens (not served): a colour token's value as a Compose colour.
package theming

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

object ColorTokens {
    fun resolveColor(theme: Theme, token: Token.Color): Color = Color(token.argb(theme))

    @Composable
    fun tokenColor(token: Token.Color): Color = resolveColor(ThemeLocals.LocalTheme.current, token)
}
