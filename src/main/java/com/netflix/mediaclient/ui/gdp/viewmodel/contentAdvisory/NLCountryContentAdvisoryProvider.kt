package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The provider for the Dutch board (NICAM); the app ships no icons for it, so it gives none, as [TwoLineContentAdvisoryProvider]. */
class NLCountryContentAdvisoryProvider : CountryContentAdvisoryProvider by TwoLineContentAdvisoryProvider()
