/*
 * Defines one top-level MenuAboutGame whose fields all come from MenuCL.kRt.
 */
@file:JvmName("MenuAboutGameKt")

package com.netflix.mediaclient.ui.menu

/**
 * The null default of gameBuildVersion is not used here, because it is set explicitly.
 */
public val fakeMenuABoutGame: MenuAboutGame = MenuAboutGame(
    esn = MenuCL.kRt(""),
    sdkVersion = MenuCL.kRt(""),
    gameVersion = MenuCL.kRt(""),
    gameBuildVersion = MenuCL.kRt(""),
)
