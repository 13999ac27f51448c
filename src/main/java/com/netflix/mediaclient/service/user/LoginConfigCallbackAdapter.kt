/*
 * Bridges the login-configuration callback to the game user manager listener. The listener gets
 * one response call: a failure passes its status with null data, and a success passes OK with the
 * query data. Nothing happens when the listener is null.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import app.status.StatusCodes

internal class LoginConfigCallbackAdapter(
    private val listener: GameUserManager.GameUserManagerListener?,
) : UserAgent.NgpLoginConfigCallback {

    override fun onLoginConfigFail(res: Status) {
        listener?.onLoginConfigResponse(res, null)
    }

    override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
        listener?.onLoginConfigResponse(StatusCodes.OK, response)
    }
}
