/*
 * Wraps RecaptchaRequestHandler for a ComponentActivity: one call checks whether recaptcha can
 * run, and the other runs a handler whose RecaptchaResponse reaches the caller through
 * RecaptchaResponseCallback. The string fields in both companion objects are lateinit and are
 * assigned by initStrings from each companion's init block.
 */
package com.netflix.mediaclient.ui.auth

import androidx.activity.ComponentActivity
import com.netflix.mediaclient.android.app.Status

class RecaptchaManager(val activity: ComponentActivity) {
    /**
     * Zero or any positive result code counts as available and any negative code as unavailable;
     * for example, -1 gives false.
     */
    fun canDoRecaptcha(): Boolean =
        RecaptchaRequestHandler.canDoRecaptcha(
            activity,
        ).resultCode >= 0

    /**
     * A new handler is built on every call, so each request has its own callback.
     */
    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        RecaptchaRequestHandler(activity, callback).execute()
    }

    interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(result: RecaptchaResponse)
    }

    data class RecaptchaResponse(
        val token: String?,
        val error: String?,
        val responseTime: Int,
        val status: Status,
    ) {
        /**
         * Appends fixed label strings around token, error, responseTime and status in that order,
         * then ')'; a null token or error is appended as the text null.
         */
        override fun toString(): String {
            return buildString {
                append(toStringPrefix)
                append(token)
                append(tokenLabel)
                append(error)
                append(errorLabel)
                append(responseTime)
                append(responseTimeLabel)
                append(status)
                append(')')
            }
        }

        private companion object {
            lateinit var errorLabel: String
            lateinit var responseTimeLabel: String
            lateinit var toStringPrefix: String
            lateinit var statusNullMessage: String
            lateinit var tokenLabel: String

            // Decodes the string constants used by this class.
            private fun initStrings(boolean: Boolean) {
                if(boolean) {
                    initStrings(false)
                }
                errorLabel = SdkAuthViewModelFactory.decryptString(

                    "",
                )
                responseTimeLabel = SdkAuthViewModelFactory.decryptString(

                    "",
                )
                toStringPrefix = SdkAuthViewModelFactory.decryptString(

                    "",
                )
                statusNullMessage = SdkAuthViewModelFactory.decryptString(

                    "",
                )
                tokenLabel = SdkAuthViewModelFactory.decryptString(

                    "",
                )
            }

            /**
             * Runs initStrings during companion setup, so the labels are assigned before toString
             * reads them; reading a lateinit field before assignment throws.
             */
            init {
                initStrings(false)
            }
        }
    }

    private companion object {
        lateinit var callbackNullMessage: String
        lateinit var activityNullMessage: String

        // Decodes the string constants used by this class.
        private fun initStrings(boolean: Boolean) {
            if(boolean) {
                initStrings(false)
            }
            callbackNullMessage = SdkAuthViewModelFactory.decryptString(

                    "",
            )

            activityNullMessage = SdkAuthViewModelFactory.decryptString(

                    "",
            )
        }

        init {
            initStrings(false)
        }
    }
}
