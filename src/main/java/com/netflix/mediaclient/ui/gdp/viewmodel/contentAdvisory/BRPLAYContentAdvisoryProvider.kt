package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The provider for the Brazilian play board (BR_PLAY); the app ships no icons for it, so it gives none, as [TwoLineContentAdvisoryProvider]. */
class BRPLAYContentAdvisoryProvider : CountryContentAdvisoryProvider by TwoLineContentAdvisoryProvider()
