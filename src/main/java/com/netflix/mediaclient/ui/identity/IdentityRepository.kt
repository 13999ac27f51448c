/*
 * Data operations for the handle screen: the profile list is delivered through a callback, while
 * the handle checks, suggestion fetches and handle saves are suspend calls. It also records
 * whether the suggest-handle tooltip should still be shown.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import app.graphql2.NextAvailableHandle

interface IdentityRepository {
    fun getProfilesList(onResponse: (Status?, List<UserProfile>, UserProfile?) -> Unit)
    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result
    suspend fun fetchSuggestedHandle(): NextAvailableHandle?
    suspend fun usePrefetchedSuggestedHandle(): NextAvailableHandle?
    suspend fun setHandle(handle: String): SetHandleRequest.Result
    fun shouldShowSuggestHandleTooltip(): Boolean
    fun suggestHandleTooltipShown()
}
