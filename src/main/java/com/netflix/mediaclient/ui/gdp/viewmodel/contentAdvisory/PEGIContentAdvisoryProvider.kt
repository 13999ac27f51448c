package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The provider for the PEGI board; the app ships no icons for it, so it gives none, as [TwoLineContentAdvisoryProvider]. */
class PEGIContentAdvisoryProvider : CountryContentAdvisoryProvider by TwoLineContentAdvisoryProvider()
