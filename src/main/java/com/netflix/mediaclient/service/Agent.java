package com.netflix.mediaclient.service;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;

/**
 * A unit of the platform that starts once the agents it depends on are ready, and reports its status.
 */
public interface Agent {
    String getAgentName();

    List<String> getDependencies();

    PlatformClientContext getClientContext();

    boolean isInitCalled();

    boolean isReady();

    /** Marks a dependency as ready; true when all of them are. */
    boolean addDependencyResolved(String agentName);

    void addListener(AgentReadyListener<Agent> listener);
}
