package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** A game's rating by one board: what the providers read to pick the rating icon. */
interface RatingDetails {
    val advisoryBoard: AdvisoryBoard?
    val ratingLevel: String?
    val ratingValue: String?
    val ratingId: String?
    val ratingDescription: String?
    val ratingShortDescription: String?
}
