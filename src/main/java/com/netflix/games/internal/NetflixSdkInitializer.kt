/*
 * An androidx.startup initializer that logs the context it was given, stores the application
 * context in NullMessages.application and returns the NetflixGames instance from
 * getInstanceInternal. Its dependencies make the startup library run TestParamsInitializer first.
 * Log tags and messages come from decodeSdkString, which caches its key table in sdkKeyTable and
 * is shared with TestParamsInitializer.
 */
package com.netflix.games.internal

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import appcontext.NullMessages
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log

public class NetflixSdkInitializer : Initializer<NetflixGames> {
    public override fun create(context: Context): NetflixGames {
        (decodeSdkString("") + context + ')').let { msg ->
            Log.d(decodeSdkString(""), msg)
        }
        // applicationContext, not the given context, is stored, and the cast throws
        // ClassCastException if it is not an Application.
        NullMessages.application = context.applicationContext as Application
        return NetflixGames.getInstanceInternal()
    }

    public override fun dependencies(): List<Class<out Initializer<*>>> {
        Log.d(decodeSdkString(""), decodeSdkString(""))
        // androidx.startup runs each listed initializer's create before this class's create.
        return listOf(TestParamsInitializer::class.java)
    }

    public companion object {
        public const val TAG: String = ""

        @JvmField
        public var sdkKeyTable: CharArray? = null

        // Decodes an obfuscated string with a lazily generated key table.
        @JvmStatic
        public fun decodeSdkString(enc: String): String {
            var table = sdkKeyTable
            if (table == null) {
                val size = 32767
                table = CharArray(size)
                sdkKeyTable = table
                var state = 3
                var i = 0
                while (i < size) {
                    state = (state + (state xor i) + 119) % 63
                    table[i] = state.toChar()
                    i++
                }
            }
            val chars = enc.toCharArray()
            val out = CharArray(enc.length)
            var i = 0
            while (i < enc.length) {
                // Output char is the table entry xor the input char, as out[i] begins at zero;
                // input past 32767 chars indexes beyond the table and throws.
                out[i] = ((table[i].toInt() xor chars[i].toInt()) + out[i].toInt()).toChar()
                i++
            }
            return String(out)
        }
    }
}
