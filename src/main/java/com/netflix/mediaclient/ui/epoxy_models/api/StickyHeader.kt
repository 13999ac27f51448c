package com.netflix.mediaclient.ui.epoxy_models.api

/** A model whose view can stay at the top of its list while the list scrolls under it. */
interface StickyHeader {
    var isSticky: Boolean
}
