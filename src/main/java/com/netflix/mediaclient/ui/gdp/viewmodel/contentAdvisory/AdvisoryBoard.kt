package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The rating boards whose ratings the game details page shows; each has its provider in [ContentAdvisoryProvider]. */
enum class AdvisoryBoard {
    ES, KMRB, KFCB, NICAM, BRAZIL, BBFC, ZA, PEGI, GRAC, GRAC_18, GRAC_19, BR_PLAY, ESRB, IARC, USK, ACB, NZ,
}
