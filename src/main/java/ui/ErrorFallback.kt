/*
 * Holds a replaceable composable lambda that renders content for a Throwable inside a BoxScope. It
 * is built untracked around ErrorFallbackLambdas.INSTANCE.
 */
package ui

import D5.ErrorFallbackLambdas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Because errorContent is a var, callers can swap the fallback at runtime.
 */
object ErrorFallback {
  /**
   * Composable content rendered for a [Throwable] inside a [BoxScope].
   */
  @OptIn(ComposeCompilerApi::class)
  @Suppress("UNCHECKED_CAST")
  var errorContent: Function4<BoxScope, Throwable, Composer, Int, Unit> =
    composableLambdaInstance(-1176466112, false, ErrorFallbackLambdas.INSTANCE)
      as Function4<BoxScope, Throwable, Composer, Int, Unit>
}
