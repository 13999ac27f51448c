/*
 * Holds a Status for an agent and refuses a null status through ArgumentChecks, with logTag as the
 * label; the agent argument may be null and is not stored.
 */
package app.agent;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.util.ArgumentChecks;

import app.agent.init.GraphQlPrefetcher;

public final class AgentStatusHolder {
    public static String logTag;
    public final Status status;

    static {
        initLogTag(false);
    }

    public AgentStatusHolder(Status status, Agent agent) {
        ArgumentChecks.checkNotNull(status, logTag);
        this.status = status;
        if (agent != null) {
            agent.getAgentName();
        }
    }

    public static void initLogTag(boolean repeat) {
        if (repeat) initLogTag(false);
        logTag = GraphQlPrefetcher.decode("");
    }
}
