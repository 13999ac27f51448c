package com.netflix.mediaclient.ui.achievements

/**
 * Titles the sublists of the achievements panel (unlocked, locked); the list's controller tells it how wide
 * each sublist is. Only its types are named so far.
 */
class SublistTitlesController {
    enum class SublistType { UNLOCKED, LOCKED }

    interface SublistWidthProvider {
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }
}
