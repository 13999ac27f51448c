package com.netflix.mediaclient.ui.menu

/**
 * Device and version details shown in the "about game" menu.
 */
public data class MenuAboutGame(
    public val esn: String,
    public val sdkVersion: String,
    public val gameVersion: String,
    public val gameBuildVersion: String? = null,
)
