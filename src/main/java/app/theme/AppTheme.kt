/*
 * Wraps composable content in a Material 3 theme whose colors and text styles come from design
 * tokens. ThemeContent picks a token Theme from isDark and resolves six color roles against it, on
 * top of Material's default dark or light scheme. It maps token text styles onto fifteen
 * Typography roles and then calls content with the chosen Theme inside MaterialTheme.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import app.styles.TextStyles
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import theming.ColorTokens
import tokens.Typography2

object AppTheme {
    /**
     * Defaults to dark, and content receives the same Theme value that the colors were resolved
     * against.
     */
    @Composable
    fun ThemeContent(
        isDark: Boolean = true,
        content: @Composable (Theme) -> Unit
    ) {
        val theme = if (isDark) Theme.Dark else Theme.Light
        // copy keeps Material's defaults for every role not listed here. Surface reuses primary's
        // token and onSurface reuses onPrimary's, so those pairs always match. For example, when
        // isDark is false the base is lightColorScheme() and all six roles resolve from
        // Theme.Light.
        val colorScheme = (if (isDark) darkColorScheme() else lightColorScheme()).copy(
            primary = ColorTokens.resolveColor(theme, Token.Color.r1_2.e),
            onPrimary = ColorTokens.resolveColor(theme, Token.Color.i1_2.e),
            secondary = ColorTokens.resolveColor(theme, Token.Color.u1_2.e),
            onSecondary = ColorTokens.resolveColor(theme, Token.Color.j1_2.e),
            surface = ColorTokens.resolveColor(theme, Token.Color.r1_2.e),
            onSurface = ColorTokens.resolveColor(theme, Token.Color.i1_2.e)
        )
        // Several text roles share one token style (display, headline, title and label pairs)
        val typography = Typography(
            displayLarge = TextStyles.toTextStyle(Typography2.DisplayLargeStyle.style),
            displayMedium = TextStyles.toTextStyle(Typography2.DisplayMediumStyle.style),
            displaySmall = TextStyles.toTextStyle(Typography2.DisplayMediumStyle.style),
            headlineLarge = TextStyles.toTextStyle(Typography2.HeadlineLargeStyle.style),
            headlineMedium = TextStyles.toTextStyle(Typography2.HeadlineMediumStyle.style),
            headlineSmall = TextStyles.toTextStyle(Typography2.HeadlineMediumStyle.style),
            titleLarge = TextStyles.toTextStyle(Typography2.TitleLargeStyle.style),
            titleMedium = TextStyles.toTextStyle(Typography2.TitleMediumStyle.style),
            titleSmall = TextStyles.toTextStyle(Typography2.TitleMediumStyle.style),
            bodyLarge = TextStyles.toTextStyle(Typography2.BodyLargeStyle.style),
            bodyMedium = TextStyles.toTextStyle(Typography2.BodyMediumStyle.style),
            bodySmall = TextStyles.toTextStyle(Typography2.BodySmallStyle.style),
            labelLarge = TextStyles.toTextStyle(Typography2.LabelLargeStyle.style),
            labelMedium = TextStyles.toTextStyle(Typography2.LabelMediumStyle.style),
            labelSmall = TextStyles.toTextStyle(Typography2.LabelMediumStyle.style)
        )
        // MaterialTheme supplies both schemes to everything composed inside it, including whatever
        // content emits.
        MaterialTheme(colorScheme = colorScheme, typography = typography) {
            content(theme)
        }
    }
}
