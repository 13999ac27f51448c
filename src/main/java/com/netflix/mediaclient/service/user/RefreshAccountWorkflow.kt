package com.netflix.mediaclient.service.user

import account.AccountData
import com.netflix.mediaclient.android.app.Status

/** The account refresh: its callers only name the callback told when the refresh is done. */
class RefreshAccountWorkflow {
    interface RefreshAccountCallback {
        fun onAccountDataRefreshDone(accountData: AccountData?, status: Status)
    }
}
