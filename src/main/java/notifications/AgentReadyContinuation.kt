package notifications

import app.auth.RepositoryProvider
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Agent ready callback that will return an [GraphQLRepository].
 *
 * @param continuation Call continuation with the [GraphQLRepository] provided by the agent.
 */
internal class AgentReadyContinuation(
    private val continuation: Continuation<GraphQLRepository>
) : AgentReadyListener<Agent?> {
    /**
     * Resume the continuation with the repository provided by the [agent].
     */
    fun resumeWithRepository(agent: Agent) {
        continuation.resume(value = (agent as RepositoryProvider).graphQLRepository)
    }

    override fun onReady(agent: Agent?) {
        resumeWithRepository(agent as Agent)
    }

    override fun onFailed() {
        continuation.resumeWithException(RuntimeException(failedMessage))
    }

    companion object {
        private lateinit var failedMessage:String
        init {
            initStrings()
        }
        private fun initStrings(){
            failedMessage = O2.f_2.c("")
        }
    }
}
