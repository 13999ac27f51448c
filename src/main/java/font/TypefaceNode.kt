package font

import android.graphics.Typeface
import androidx.compose.runtime.State

class TypefaceNode(
    val resolveResult: State<Any?>,
    val parent: TypefaceNode?
) {
    val value: Any? = resolveResult.value
    val typeface: Typeface get() = value as Typeface

    // Stale once the resolved value is no longer the captured instance, or any parent is stale
    val isStale: Boolean get() = resolveResult.value !== value || (parent != null && parent.isStale)
}
