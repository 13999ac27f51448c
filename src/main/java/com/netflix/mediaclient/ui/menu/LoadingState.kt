package com.netflix.mediaclient.ui.menu

/** The loading state of the menu's discovery page and of each of its sections. */
enum class LoadingState {
    INITIAL,
    LOADING,
    IDLE,
    ERROR,
}
