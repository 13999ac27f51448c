package games.player.service;

import static org.junit.Assert.assertEquals;

import app.auth.ConfigSettings;
import app.tracking.ConfigSource;
import com.apollographql.apollo3.exception.ApolloNetworkException;
import com.netflix.games.NetflixResult;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;

import java.lang.reflect.Proxy;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import logging.LogHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Set and reset of the language when the server can't be asked: no agent gives the repository, or the network is down. */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileServiceTest {
	private RuntimeException m_failure;

	@SuppressWarnings("unchecked")
	private static <T> T Stand(Class<T> type, java.util.function.Function<String, Object> answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> answer.apply(method.getName()));
	}

	private PlayerProfileService NewService() {
		GraphQLRepository repository = Stand(GraphQLRepository.class, name -> { throw m_failure; });
		PlatformClientContext client = Stand(PlatformClientContext.class, name -> RuntimeEnvironment.getApplication());
		// Nobody signed in: no current profile.
		UserAgent agent = Stand(UserAgent.class, name -> name.equals("getClientContext") ? client
				: name.equals("getGraphQLRepository") ? repository : null);
		ConfigSettings settings = Stand(ConfigSettings.class, name -> name.equals("currentLanguage") ? "en" : null);
		return new PlayerProfileService(Stand(NetflixPlatform.class, name -> null), agent, settings, new ConfigSource(), new LogHandler(), "");
	}

	@SuppressWarnings("unchecked")
	private static int Code(PlayerProfileService service, boolean reset) throws InterruptedException {
		NetflixResult<String> result = (NetflixResult<String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
				(scope, cont) -> reset ? service.resetPreferredLanguage(cont) : service.setPreferredLanguage("fr", cont));
		return result.getError().getCode();
	}

	@Test
	public void noRepositoryIsNotInitializedAndOfflineWithoutAProfileIsNoProfile() throws Exception {
		PlayerProfileService service = NewService();
		// BaseAgent's repository getter throws this when no agent gives the repository.
		m_failure = new IllegalStateException("no repository");
		assertEquals(-2, Code(service, false));
		assertEquals(-2, Code(service, true));
		// Offline the change would be kept for the retry, but there is no profile to keep it for.
		m_failure = new ApolloNetworkException("offline", null);
		assertEquals(-3, Code(service, false));
		assertEquals(-3, Code(service, true));
	}
}
