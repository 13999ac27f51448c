/*
 * Builds an AlertDialog subclass from stored settings. The builder records a title, a message, up
 * to two buttons, a key listener and whether the dialog can be cancelled, and create applies them
 * all to a new dialog in one pass.
 */
package com.netflix.mediaclient.ui.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** The SDK's one- or two-button dialog (the service-agent and error dialogs). */
class UpdateDialog(context: Context) : AlertDialog(context) {
    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        /**
         * Each button keeps its label and listener as a pair. The pair stays null until it is set,
         * so a button that was never set is never added.
         */
        private var positive: Pair<CharSequence?, DialogInterface.OnClickListener?>? = null
        private var negative: Pair<CharSequence?, DialogInterface.OnClickListener?>? = null
        private var keyListener: DialogInterface.OnKeyListener? = null
        /**
         * A dialog can be cancelled unless setCancelable(false) is called.
         */
        private var cancelable = true

        fun setTitle(title: CharSequence?) = apply { this.title = title }

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        fun setPositiveButton(label: CharSequence?, listener: DialogInterface.OnClickListener?) =
            apply { positive = label to listener }

        fun setNegativeButton(label: CharSequence?, listener: DialogInterface.OnClickListener?) =
            apply { negative = label to listener }

        fun setOnKeyListener(listener: DialogInterface.OnKeyListener?) = apply { keyListener = listener }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /**
         * Each call makes a fresh dialog and leaves the builder's values in place, so one builder
         * can create several dialogs with the same settings.
         */
        fun create(): UpdateDialog = UpdateDialog(context).also { dialog ->
            dialog.setTitle(title)
            dialog.setMessage(message)
            positive?.let { (label, listener) -> dialog.setButton(BUTTON_POSITIVE, label, listener) }
            negative?.let { (label, listener) -> dialog.setButton(BUTTON_NEGATIVE, label, listener) }
            dialog.setOnKeyListener(keyListener)
            dialog.setCancelable(cancelable)
        }
    }
}
