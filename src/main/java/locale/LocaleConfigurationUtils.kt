package locale

import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import java.util.Locale

/** Locale helpers of the SDK's screens. */
object LocaleConfigurationUtils {
    fun isRtl(locale: Locale): Boolean =
        TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL

    /** A copy of [configuration] set to [locale]; without a locale, the copy as it is. */
    fun getConfigWithLocale(configuration: Configuration, locale: Locale?): Configuration =
        Configuration(configuration).apply {
            if (locale != null) {
                setLocale(locale)
                setLayoutDirection(locale)
            }
        }
}
