package app.sync

import app.auth.ConfigSettings

/**
 * The config agent as the app's parts find it: the settings it keeps, loaded on first use.
 */
interface AppConfig : ConfigSettings {
    val lazySettings: Lazy<AppSettings>
}
