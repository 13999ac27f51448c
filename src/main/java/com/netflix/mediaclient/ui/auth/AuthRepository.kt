/*
 * Declares the account operations the auth UI uses. Profile, login-config and login calls deliver
 * results through callbacks that carry a Status, while login state is observed as a Flow of
 * Boolean.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    fun getProfilesList(onResponse: (Status, List<UserProfile>) -> Unit)
    /**
     * profileGuid may be null, and the callback type lets the returned profile be null alongside
     * its Status.
     */
    fun selectProfile(profileGuid: String?, pin: String, onResponse: (Status, UserProfile?) -> Unit)
    fun refreshProfiles(onResponse: (Status) -> Unit)
    fun fetchLoginConfig(onResponse: (Status, NgpLoginConfigurationQuery.Data?) -> Unit)
    fun login(loginParams: LoginParams, handleLoginResponse: (Status) -> Unit)
    fun loggedInsStatusFlow(): Flow<Boolean>
}
