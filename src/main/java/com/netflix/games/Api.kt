package com.netflix.games

/** Marks the SDK's public API. */
annotation class Api
