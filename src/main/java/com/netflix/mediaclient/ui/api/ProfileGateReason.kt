package com.netflix.mediaclient.ui.api

/** Why the profile gate is shown; its name travels in the gate's intent. */
enum class ProfileGateReason {
    checkAccessProfileReselectionRequired,
    currentProfileIncomplete,
}
