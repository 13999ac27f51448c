package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * Configuration for a user's handle.
 */
data class HandleConfiguration(val minLength: Int,
                               val maxLength: Int,
                               val pattern: String,
                               val isHandleRequired: Boolean = false)
