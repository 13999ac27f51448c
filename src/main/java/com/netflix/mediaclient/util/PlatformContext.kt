package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

/** The SDK's preferences (the same file as [PrefsStore]), with one editor kept open for writes. */
class PlatformContext(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(PrefsStore.prefsName, Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor = preferences.edit()

    fun remove(key: String) {
        editor.remove(key)
    }

    fun commit() {
        editor.commit()
    }
}
