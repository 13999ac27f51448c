package app.template

import android.content.Context
import androidx.annotation.StringRes

/**
 * A text template whose `{name}` placeholders are filled from [params].
 */
class TemplateBuilder(private val template: String) {
    val params: MutableMap<String, Any> = LinkedHashMap()

    // A placeholder with no value stays as it is.
    fun render(): String {
        val out = StringBuilder()
        var i = 0
        while (i < template.length) {
            val open = template.indexOf('{', i)
            val close = if (open < 0) -1 else template.indexOf('}', open + 1)
            if (close < 0) {
                out.append(template, i, template.length)
                break
            }
            val value = params[template.substring(open + 1, close)]
            out.append(template, i, open).append(value ?: template.substring(open, close + 1))
            i = close + 1
        }
        return out.toString()
    }

    companion object {
        @JvmStatic
        val resourceTemplates = ResourceTemplates()

        // The package has no string decoder: a hidden string stays as it is.
        @JvmStatic
        fun decrypt(value: String): String = value

        @JvmStatic
        fun format(@StringRes resId: Int, context: Context, vararg params: Pair<String, String?>): String =
            resourceTemplates.formatResource(resId, context, *params)

        // Warms the template engine off the main thread once the platform has started.
        @JvmStatic
        fun onPlatformReady() {
            resourceTemplates.renderSafely()
        }
    }
}
