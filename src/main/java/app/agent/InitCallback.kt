package app.agent

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent

/**
 * Told each status an agent reports once it was started.
 */
interface InitCallback {
    fun onStatusChanged(agent: Agent, status: Status)
}
