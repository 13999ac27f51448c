package appcontext

import android.app.Application

/** Holds the application, set when the SDK starts. */
object NullMessages {
    lateinit var application: Application
}
