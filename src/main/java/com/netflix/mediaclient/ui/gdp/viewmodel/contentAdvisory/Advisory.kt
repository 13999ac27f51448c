package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** An advisory shown with a game: its kind, how long and after what delay it shows, and its messages. */
interface Advisory {
    val type: Type?
    val duration: Float
    val delay: Float
    val message: String?
    val secondaryMessage: String?

    fun getData(jsonElem: JsonElement?): JsonObject?

    enum class Type
}
