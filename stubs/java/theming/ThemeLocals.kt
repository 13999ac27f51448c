// A plain stand-in for the maker's Hawkins design tokens (not served): the theme in effect, dark unless given.
package theming

import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.hawkins.consumer.tokens.Theme

object ThemeLocals {
    val LocalTheme = staticCompositionLocalOf { Theme.Dark }
}
