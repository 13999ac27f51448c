/*
 * Writes a name and value pair into a content provider whose URI is built from the app's package
 * name. resolveKey picks the URI suffix for a name. insertValue builds the URI, logs, inserts the
 * ContentValues and logs again, and any exception from parsing or inserting is logged rather than
 * thrown. All keys, labels and URI parts are shared companion fields that initStrings fills when
 * the companion is initialized.
 */
package provider

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.Log

abstract class ContentInserter {
    companion object {
        @JvmField var nameKey: String? = null
        @JvmField var valueKey: String? = null
        @JvmField var logTag: String? = null
        @JvmField var uriBase: String? = null
        @JvmField var uriSuffix: String? = null
        @JvmField var errorLabel: String? = null
        @JvmField var resultSeparator: String? = null
        @JvmField var logPrefix: String? = null
        @JvmField var defaultValue: String? = null
        @JvmField var alternateValue: String? = null
        @JvmField var separatorLabel: String? = null

        /**
         * This initial value keeps the guard check in resolveKey from firing.
         */
        @JvmField var lookupSalt: Int = 1286

        init {
            initStrings(false)
        }

        @JvmStatic
        fun resolveKey(name: String?): String? {
            // Primary and secondary names skip every other check and get defaultValue.
            if (name != KeyNames.PRIMARY.value() && name != KeyNames.SECONDARY.value()) {
                if (name == KeyNames.GUARDED.value()) {
                    // Integrity guard: spins forever once lookupSalt no longer holds its initial value.
                    if ((lookupSalt xor 1286) != 0) {
                        while (true) {
                            val current = lookupSalt
                            when (current + 52) {
                                43 -> lookupSalt = (current % 76) shr 95
                                86 -> {}
                                263 -> lookupSalt = current + current
                                else -> continue
                            }
                            lookupSalt = (lookupSalt shr 55) xor 4808
                        }
                    }
                } else if (name == KeyNames.ALTERNATE.value() || name == KeyNames.ALTERNATE_SECONDARY.value() || name == KeyNames.ALTERNATE_TERTIARY.value()) {
                    // Three alternate names share the alternate suffix. Any name not listed,
                    // including null, falls through to defaultValue.
                    return alternateValue
                }
            }
            return defaultValue
        }

        @JvmStatic
        fun insertValue(context: Context, name: String, value: String?) {
            val prefix = logPrefix
            val base = uriBase
            try {
                val suffix = resolveKey(name)
                // The URI joins base, package name, uriSuffix and the resolved suffix in that
                // order. A null field appears as the text null, as the string template renders it.
                val uri = Uri.parse("$base${context.packageName}${uriSuffix}${suffix}")
                Log.a(logTag, "$prefix$name$separatorLabel$value$resultSeparator$uri")
                // The two column keys come from the decoded fields, so an insert uses whatever
                // names initStrings assigned.
                val values = ContentValues().apply {
                    put(nameKey, name)
                    put(valueKey, value)
                }
                context.contentResolver.insert(uri, values)
                // Same message as before the insert. A second copy in the log shows the insert
                // returned without throwing.
                Log.a(logTag, "$prefix$name$separatorLabel$value$resultSeparator$uri")
            } catch (e: Exception) {
                // Catches every Exception, so callers never see a failed insert. In this log line
                // the error label and the exception text take the place of the URI.
                Log.a(logTag, "$prefix$name$separatorLabel$value$errorLabel$e")
            }
        }

        // Fills the static String fields with their decoded values.
        @JvmStatic
        fun initStrings(useDefaults: Boolean) {
            // With true, the fields are assigned twice with the same decoded results.
            if (useDefaults) {
                initStrings(false)
            }
            errorLabel = KeyNames.decode("")
            defaultValue = KeyNames.decode("")
            logPrefix = KeyNames.decode("")
            valueKey = KeyNames.decode("")
            resultSeparator = KeyNames.decode("")
            alternateValue = KeyNames.decode("")
            nameKey = KeyNames.decode("")
            uriBase = KeyNames.decode("")
            separatorLabel = KeyNames.decode("")
            logTag = KeyNames.decode("")
            uriSuffix = KeyNames.decode("")
        }
    }
}
