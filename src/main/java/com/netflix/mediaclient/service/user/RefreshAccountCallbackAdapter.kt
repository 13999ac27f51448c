/*
 * Relays only the status of an account refresh to the manager listener as a profiles-refresh
 * completion, and the refreshed account data is dropped.
 */
package com.netflix.mediaclient.service.user

import account.AccountData
import com.netflix.mediaclient.android.app.Status

internal class RefreshAccountCallbackAdapter(
    private val listener: GameUserManager.GameUserManagerListener?,
) : RefreshAccountWorkflow.RefreshAccountCallback {

    override fun onAccountDataRefreshDone(accountData: AccountData?, status: Status) {
        listener?.onRefreshProfilesComplete(status)
    }
}
