/*
 * Holds page data, null by default, with a loading state that starts at INITIAL; both properties
 * are read-only.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.mediaclient.ui.menu.LoadingState

data class DiscoveryViewState(val data: ServerElementPageData.PageData? = null, val pageLoadingState: LoadingState = LoadingState.INITIAL)
