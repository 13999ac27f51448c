/*
 * Supplies the fallback buttons that CurrentGame uses when its top section gives no button data.
 * Four file-level strings are decoded by initStrings. It runs from the initializer of
 * stringsInitialized when the file class loads, so the lateinit fields are set before
 * getDefaultButtonList reads them.
 */
@file:JvmName("DiscoveryViewModelKt")

package com.netflix.mediaclient.ui.menu.discoverylanding

import app.graphql.data.AnyActionNode
import app.graphql.data.TextBadgeData
import app.graphql.data.UserDetailsData

private lateinit var itemTitle: String
private lateinit var itemId: String
private lateinit var firstSectionTitle: String
private lateinit var secondSectionTitle: String

private val stringsInitialized = initStrings(false)

fun getDefaultButtonList(): List<TextBadgeData> {
    val performAction = UserDetailsData(
        typename = itemId,
        avatar = null,
        profile = null,
        stats = null,
        badges = null,
        location = null,
        settings = null,
    )
    // Both buttons share one title and one action object and differ only in the typename of their
    // action node.
    return listOf(
        TextBadgeData(
            itemTitle,
            null,
            AnyActionNode(
                typename = firstSectionTitle,
                anyAction = performAction,
            ),
        ),
        TextBadgeData(
            itemTitle,
            null,
            AnyActionNode(
                typename = secondSectionTitle,
                anyAction = performAction,
            ),
        ),
    )
}

fun initStrings(recover: Boolean) {
    // With recover set, every field is decoded twice and ends with the same value.
    if (recover) initStrings(false)
    itemTitle = CurrentGame.decodeString("")
    secondSectionTitle = CurrentGame.decodeString("")
    firstSectionTitle = CurrentGame.decodeString("")
    itemId = CurrentGame.decodeString("")
}
