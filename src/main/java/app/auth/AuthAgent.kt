package app.auth

import com.netflix.mediaclient.service.Agent

/**
 * The agent that authenticates the SDK's requests; it provides the GraphQL repository ([RepositoryProvider]).
 */
interface AuthAgent : Agent
