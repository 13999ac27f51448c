package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The provider for the Brazilian board (BRAZIL); the app ships no icons for it, so it gives none, as [TwoLineContentAdvisoryProvider]. */
class BRCountryContentAdvisoryProvider : CountryContentAdvisoryProvider by TwoLineContentAdvisoryProvider()
