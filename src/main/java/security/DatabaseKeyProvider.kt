package security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom

// Holds the random passphrase of an SDK database, made on first use and kept in the app's private
// preferences of the given name.
class DatabaseKeyProvider(context: Context, name: String) {
    @JvmField
    val keyStore = KeyStore(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    class KeyStore(private val preferences: SharedPreferences) {
        fun storedKey(): String? = preferences.getString(KEY, null)

        fun requireKey(): CharArray {
            val key = storedKey() ?: ByteArray(32).let {
                SecureRandom().nextBytes(it)
                Base64.encodeToString(it, Base64.NO_WRAP)
            }.also { preferences.edit().putString(KEY, it).commit() }
            return key.toCharArray()
        }
    }

    private companion object {
        const val KEY = "passphrase"
    }
}
