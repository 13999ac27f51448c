/*
 * Builds a mutable, Compose-observable style object for a tooltip. rememberHawkinsTooltipStyle
 * creates a Style once per call site from a theme and layout defaults. Style keeps every setting
 * in its own MutableState, so writes through its properties recompose whatever reads them. The
 * background color is resolved from the theme's tooltip token when the Style is constructed.
 * Position is a closed set of eight placement objects that Style stores as one of its settings.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theming.ColorTokens
import theming.ThemeLocals
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.widget.RoundedColorDrawable.decodeString
import kotlin.time.Duration

object HawkinsTooltip {

    @Composable
    fun rememberHawkinsTooltipStyle(
        theme: Theme = ThemeLocals.LocalTheme.current,
        cornerRadius: Dp = DefaultCornerRadius,
        tipWidth: Dp = DefaultTipWidth,
        tipHeight: Dp = DefaultTipHeight,
        contentHorizontalPadding: Dp = DefaultContentHorizontalPadding,
        contentVerticalPadding: Dp = DefaultContentVerticalPadding,
        position: Position = DefaultPosition,
        tipMargin: Dp = DefaultTipMargin,
        dismissAfterDuration: Duration? = null
    ): Style {
        // remember has no keys, so the Style is built once for this call site. Later changes to
        // the arguments, including a new theme from ThemeLocals, are ignored here and must be
        // applied through the Style's setters.
        return remember {
            // Arguments are passed positionally in the constructor's order, where vertical padding
            // comes before horizontal, unlike this function's own parameter list. Reordering
            // either list would swap the two paddings. The four tooltip margins are not exposed
            // here and keep their 0.dp defaults.
            Style(
                theme,
                cornerRadius,
                tipWidth,
                tipHeight,
                contentVerticalPadding,
                contentHorizontalPadding,
                position,
                tipMargin,
                dismissAfterDuration
            )
        }
    }

    /**
     * Each constructor parameter only seeds a state holder. The public properties read and write
     * those holders, so the Style can be shared and edited after it is created.
     */
    class Style(
        theme: Theme,
        cornerRadius: Dp = DefaultCornerRadius,
        tipWidth: Dp = DefaultTipWidth,
        tipHeight: Dp = DefaultTipHeight,
        contentVerticalPadding: Dp = DefaultContentVerticalPadding,
        contentHorizontalPadding: Dp = DefaultContentHorizontalPadding,
        position: Position = DefaultPosition,
        tipMargin: Dp = DefaultTipMargin,
        dismissAfterDuration: Duration? = null,
        tooltipTopMargin: Dp = 0.dp,
        tooltipBottomMargin: Dp = 0.dp,
        tooltipStartMargin: Dp = 0.dp,
        tooltipEndMargin: Dp = 0.dp
    ) {
        /**
         * The color is resolved once, from the initial theme. Assigning theme later leaves color
         * unchanged, so both must be set when switching themes.
         */
        private val colorState = mutableStateOf(ColorTokens.resolveColor(theme, Token.Color.TooltipColors.background))
        private val themeState = mutableStateOf(theme)
        private val cornerRadiusState = mutableStateOf(cornerRadius)
        private val tipWidthState = mutableStateOf(tipWidth)
        private val tipHeightState = mutableStateOf(tipHeight)
        private val contentHorizontalPaddingState = mutableStateOf(contentHorizontalPadding)
        private val contentVerticalPaddingState = mutableStateOf(contentVerticalPadding)
        private val tipMarginState = mutableStateOf(tipMargin)
        private val positionState = mutableStateOf(position)
        private val dismissAfterDurationState = mutableStateOf(dismissAfterDuration)
        private val tooltipTopMarginState = mutableStateOf(tooltipTopMargin)
        private val tooltipBottomMarginState = mutableStateOf(tooltipBottomMargin)
        private val tooltipStartMarginState = mutableStateOf(tooltipStartMargin)
        private val tooltipEndMarginState = mutableStateOf(tooltipEndMargin)

        /**
         * Reading any of these properties inside composition subscribes that scope to its one
         * backing state. Setting tipWidth, for example, recomposes only the readers of tipWidth.
         */
        var color: Color
            get() = colorState.value
            set(v: Color) {
                colorState.value = v
            }
        var theme: Theme
            get() = themeState.value
            set(v: Theme) {
                themeState.value = v
            }
        var cornerRadius: Dp
            get() = cornerRadiusState.value
            set(v: Dp) {
                cornerRadiusState.value = v
            }
        var tipWidth: Dp
            get() = tipWidthState.value
            set(v: Dp) {
                tipWidthState.value = v
            }
        var tipHeight: Dp
            get() = tipHeightState.value
            set(v: Dp) {
                tipHeightState.value = v
            }
        var contentHorizontalPadding: Dp
            get() = contentHorizontalPaddingState.value
            set(v: Dp) {
                contentHorizontalPaddingState.value = v
            }
        var contentVerticalPadding: Dp
            get() = contentVerticalPaddingState.value
            set(v: Dp) {
                contentVerticalPaddingState.value = v
            }
        var position: Position
            get() = positionState.value
            set(v: Position) {
                positionState.value = v
            }
        var tipMargin: Dp
            get() = tipMarginState.value
            set(v: Dp) {
                tipMarginState.value = v
            }
        /**
         * Null by default, both here and in rememberHawkinsTooltipStyle.
         */
        var dismissAfterDuration: Duration?
            get() = dismissAfterDurationState.value
            set(v: Duration?) {
                dismissAfterDurationState.value = v
            }
        /**
         * These four margins have no counterpart in rememberHawkinsTooltipStyle. They can be set
         * only through the constructor or these setters.
         */
        var tooltipTopMargin: Dp
            get() = tooltipTopMarginState.value
            set(v: Dp) {
                tooltipTopMarginState.value = v
            }
        var tooltipBottomMargin: Dp
            get() = tooltipBottomMarginState.value
            set(v: Dp) {
                tooltipBottomMarginState.value = v
            }
        var tooltipStartMargin: Dp
            get() = tooltipStartMarginState.value
            set(v: Dp) {
                tooltipStartMarginState.value = v
            }
        var tooltipEndMargin: Dp
            get() = tooltipEndMarginState.value
            set(v: Dp) {
                tooltipEndMarginState.value = v
            }

        companion object {
            /**
             * These are lateinit, so reading one before initStrings has run throws. The
             * companion's init block assigns all three when the companion is first initialized.
             */
            private lateinit var themeCheckMessage: String
            private lateinit var setterCheckMessage: String
            private lateinit var positionCheckMessage: String

            init {
                initStrings(false)
            }

            // Decodes the parameter check messages when the class is loaded.
            @JvmStatic
            fun initStrings(forced: Boolean) {
                // When forced is true, the non-forced pass runs first, and then the three
                // assignments below run again.
                if (forced) {
                    HawkinsTooltip.Style.Companion.initStrings(false)
                }
                Style.Companion.setterCheckMessage = decodeString("")
                Style.Companion.themeCheckMessage = decodeString("")
                Style.Companion.positionCheckMessage = decodeString("")
            }
        }
    }

    /**
     * Sealed, so a when over Position can be exhaustive across the eight objects without an else
     * branch.
     */
    sealed class Position {
        override fun toString(): String {
            // Returns the object's simple class name, so TopStart.toString() gives "TopStart". The
            // empty fallback only applies to classes without a simple name, and none of the eight
            // objects below lack one.
            return this::class.simpleName ?: ""
        }

        object Top : Position()
        object Bottom : Position()
        object Start : Position()
        object End : Position()
        object TopStart : Position()
        object TopEnd : Position()
        object BottomStart : Position()
        object BottomEnd : Position()
    }
}
