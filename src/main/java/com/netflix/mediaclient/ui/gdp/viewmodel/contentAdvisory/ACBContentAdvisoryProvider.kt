package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The provider for the Australian board (ACB); the app ships no icons for it, so it gives none, as [TwoLineContentAdvisoryProvider]. */
class ACBContentAdvisoryProvider : CountryContentAdvisoryProvider by TwoLineContentAdvisoryProvider()
