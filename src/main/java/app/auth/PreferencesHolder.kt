package app.auth

import android.content.Context

/** The context in whose SDK preferences ([com.netflix.mediaclient.util.PrefsStore]) the access check keeps a value. */
class PreferencesHolder(@JvmField val context: Context)
