package com.netflix.mediaclient.service;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Names of the tests' own for the platform's agents: every agent's name is hidden and
 * reads "", so the platform's registry, keyed by name, would keep one agent. Tests begin behind that stop
 * with these shadows (robolectric.properties), which give each agent its class's name. The store-sync agent
 * keeps the "" its callers look it up by (the achievements' user-agent listener and repository provider).
 */
public final class AgentNames {
    @Implements(className = "app.agent.PrefetchAgent", isInAndroidSdk = false)
    public static class Prefetch {
        @Implementation
        protected String getAgentName() { return "PrefetchAgent"; }
    }

    @Implements(className = "com.netflix.mediaclient.service.user.UserAgentImpl", isInAndroidSdk = false)
    public static class User {
        @Implementation
        protected String getAgentName() { return "UserAgentImpl"; }
    }

    @Implements(className = "app.sync.AppStateHolder", isInAndroidSdk = false)
    public static class Config {
        @Implementation
        protected String getAgentName() { return "AppStateHolder"; }
    }

    @Implements(className = "app.agent2.LoggerAgent", isInAndroidSdk = false)
    public static class Logger {
        @Implementation
        protected String getAgentName() { return "LoggerAgent"; }
    }

    @Implements(className = "app.agent.StoreSyncAgent", isInAndroidSdk = false)
    public static class StoreSync {
        @Implementation
        protected String getAgentName() { return ""; }
    }

    @Implements(className = "app.device.DrmDeviceAuthAgent", isInAndroidSdk = false)
    public static class DeviceAuth {
        @Implementation
        protected String getAgentName() { return "DrmDeviceAuthAgent"; }
    }

    @Implements(className = "graphql.GraphQLAgent", isInAndroidSdk = false)
    public static class GraphQL {
        @Implementation
        protected String getAgentName() { return "GraphQLAgent"; }
    }
}
