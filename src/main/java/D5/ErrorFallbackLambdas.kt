package D5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

/** The body of the error fallback: an image that failed to load leaves the placeholder colour in its place. */
class ErrorFallbackLambdas {
    companion object {
        @JvmField
        val INSTANCE: @Composable BoxScope.(Throwable) -> Unit = { _ ->
            Box(Modifier.matchParentSize().background(colorResource(R.color.lolomo_row_dark_placeholder)))
        }
    }
}
