/*
 * Checks that asking for three player ids yields one map entry per id, even though the stubbed
 * server returns only two results. One of those results has an identity and the other has only a
 * description. The repository proxy answers any call with the same data, and the agent proxy hands
 * out just that repository.
 */
package fetchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.graphql2.FullHandleWrapper;
import app.graphql2.PublicIdentityWrapper;
import app.graphql2.PublicUserResult;
import app.graphql2.PublicUsersData;
import app.graphql2.TypenameHandle;
import app.graphql2.UserDescriptionData;
import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.api.Operation;
import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.ProfileResult;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

/** Other players' profiles: the server's answer (given here through the repository) as one result per id asked. */
public class PlayerIdentityFetcherTest {
	@Test
	@SuppressWarnings("unchecked")
	public void foundAndNotFound() throws Exception {
		// p1 carries a handle inside its identity, p2 comes back with a description in place of an
		// identity, and p3 is absent from the answer.
		PublicUsersData data = new PublicUsersData(Arrays.asList(
				new PublicUserResult("", new PublicIdentityWrapper("p1", new TypenameHandle("", new FullHandleWrapper("Ace"))), null, null),
				new PublicUserResult("", null, new UserDescriptionData("", "p2", null), null)));
		GraphQLRepository repository = (GraphQLRepository) Proxy.newProxyInstance(GraphQLRepository.class.getClassLoader(),
				new Class<?>[] { GraphQLRepository.class },
				(proxy, method, args) -> new ApolloResponse.Builder<>((Operation<Operation.Data>) args[0], UUID.randomUUID(), data).build());
		UserAgent agent = (UserAgent) Proxy.newProxyInstance(UserAgent.class.getClassLoader(), new Class<?>[] { UserAgent.class },
				(proxy, method, args) -> method.getName().equals("getGraphQLRepository") ? repository : null);

		NetflixResult<Map<String, ProfileResult>> result = (NetflixResult<Map<String, ProfileResult>>) BuildersKt.runBlocking(
				EmptyCoroutineContext.INSTANCE, (scope, cont) -> new PlayerIdentityFetcher(agent, Arrays.asList("p1", "p2", "p3")).fetch(cont));
		assertEquals("Ace", result.getData().get("p1").getProfile().getPlayerName());
		assertNull(result.getData().get("p1").getError());
		// The description-only p2 and the unanswered p3 both end as error -2002, and p3 also has
		// no profile.
		assertEquals(-2002, result.getData().get("p2").getError().getCode());
		assertNull(result.getData().get("p3").getProfile());
		assertEquals(-2002, result.getData().get("p3").getError().getCode());
	}
}
