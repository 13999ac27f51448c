/*
 * Defines three fixed status texts, each holding a value from AppStateHolder.decrypt.
 */
package app.sync

sealed class StatusText(val value: String) {
    object LoginState : StatusText(AppStateHolder.decrypt(""))
    object ProfileState : StatusText(AppStateHolder.decrypt(""))
    object IdleState : StatusText(AppStateHolder.decrypt(""))
}
