/*
 * Fills string resources and inline templates through TemplateBuilder. formatResource loads the
 * resource text, puts each non-null name/value pair into the builder's params, and returns the
 * rendered text. A separate path, renderSafely, queues seedDefault on the RxJava computation
 * scheduler. seedDefault then renders defaultTemplate with the value 10 under keyParamName. The
 * companion's lateinit string fields are filled by initStrings when the companion initializes, so
 * they are set before any companion member reads them.
 */
package app.template

import android.content.Context
import androidx.annotation.StringRes
import com.netflix.mediaclient.Log
import io.reactivex.schedulers.Schedulers
import kotlin.Pair

class ResourceTemplates {

    fun parseTemplate(text: String): TemplateBuilder {
        return TemplateBuilder(text)
    }

    fun formatResource(@StringRes resId: Int, context: Context, vararg paramNameString: Pair<String, String?>): String {
        val result = context.getString(resId)
        val builder = parseTemplate(result)
        // Pairs whose value is null are dropped, not stored, so the non-null assertion on the next
        // line cannot fail.
        paramNameString.filter { it.second != null }.forEach {
            builder.params[it.first] = it.second!!
        }
        return builder.render()
    }

    fun renderSafely() {
        // Only a failure thrown while scheduling is caught here; seedDefault itself runs later on
        // a computation thread, outside this try.
        try {
            scheduleSeed()
        } catch (ignored: Throwable) {
            Log.b(logTag, logMessage, ignored)
        }
    }

    fun scheduleSeed() {
        Schedulers.computation().scheduleDirect {
            seedDefault()
        }
    }

    companion object {
        // Decodes the string constants of this class.
        @JvmStatic
        fun initStrings(initFlag: Boolean = false) {
            // With true, every field is assigned twice: once by the nested call with false and
            // again below. The default false assigns each once.
            if (initFlag) {
                initStrings(false);
            }
            paramNameString = TemplateBuilder.decrypt("")
            logMessage = TemplateBuilder.decrypt("")
            logTag = TemplateBuilder.decrypt("")
            paramNameContext = TemplateBuilder.decrypt("")
            paramNameText = TemplateBuilder.decrypt("")
            paramNamePairs = TemplateBuilder.decrypt("")
            nullCheckMessage = TemplateBuilder.decrypt("")
            keyParamName = TemplateBuilder.decrypt("")
            defaultTemplate = TemplateBuilder.decrypt("")
        }

        @JvmStatic
        fun seedDefault() {
            val builder = TemplateBuilder(defaultTemplate)
            builder.params[keyParamName] = 10
            builder.render()
        }

        lateinit var paramNameString: String
        lateinit var logMessage: String
        lateinit var logTag: String
        lateinit var paramNameContext: String
        lateinit var paramNameText: String
        lateinit var paramNamePairs: String
        lateinit var nullCheckMessage: String
        lateinit var keyParamName: String
        lateinit var defaultTemplate: String

        init {
            initStrings()
        }

    }
}
