/*
 * A function object with the same shape as the getProfilesList callback, so it can be handed to
 * the repository directly; each call passes status, profile list and profile unchanged to the view
 * model's handleResponse.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

// Forwards the profiles list response to the view model
internal class HandleResponseReference(private val viewModel: IdentityViewModel) :
    (Status?, List<UserProfile>, UserProfile?) -> Unit {

    override fun invoke(status: Status?, list: List<UserProfile>, profile: UserProfile?) {
        viewModel.handleResponse(status, list, profile)
    }
}
