package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The provider for the New Zealand board (NZ); the app ships no icons for it, so it gives none, as [TwoLineContentAdvisoryProvider]. */
class NZCountryContentAdvisoryProvider : CountryContentAdvisoryProvider by TwoLineContentAdvisoryProvider()
