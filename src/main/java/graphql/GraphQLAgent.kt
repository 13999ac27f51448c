package graphql

import app.agent.BaseAgent
import app.auth.AuthAgent
import app.auth.RepositoryProvider
import app.status.StatusCodes
import com.android.volley.RequestQueue
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import network.ApolloClientWrapper

/**
 * The agent that the other agents reach their GraphQL repository through (`BaseAgent.graphQLRepository` finds it
 * as the [AuthAgent]) and that sends the data requests (the client-log envelopes) on the repository's Volley queue.
 * Written from its callers: the repository is [ApolloRepository] over [ApolloClientWrapper], made on first use;
 * the agent has nothing else to set up when it starts.
 */
class GraphQLAgent(context: PlatformClientContext, dependencies: List<String>) :
    BaseAgent(context, dependencies), AuthAgent, RepositoryProvider {

    private val queue: RequestQueue by lazy { ApolloClientWrapper.newQueue() }

    override val graphQLRepository: GraphQLRepository by lazy { ApolloRepository(ApolloClientWrapper(queue)) }

    override fun submit(request: NetflixDataRequest) {
        queue.add(request)
    }

    override fun start() {
        onStatusChanged(StatusCodes.OK)
    }

    override fun getAgentName(): String = StringCipher.decode("")
}
