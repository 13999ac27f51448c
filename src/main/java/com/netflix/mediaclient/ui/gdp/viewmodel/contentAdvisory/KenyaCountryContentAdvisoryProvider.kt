package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The provider for the Kenyan board (KFCB); the app ships no icons for it, so it gives none, as [TwoLineContentAdvisoryProvider]. */
class KenyaCountryContentAdvisoryProvider : CountryContentAdvisoryProvider by TwoLineContentAdvisoryProvider()
