/*
 * Text and icon id for one advisory icon; either may be null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

data class ContentAdvisoryIcon(
    val text: String?,
    val iconId: String?,
)
