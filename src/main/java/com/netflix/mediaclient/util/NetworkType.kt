package com.netflix.mediaclient.util

/** The device's capability tier, by which the image queries choose their sizes. */
enum class NetworkType {
    LOW,
    MEDIUM,
    HIGH
}
