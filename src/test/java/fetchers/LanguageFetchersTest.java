/*
 * Drives the preferred-language fetchers against a server made of dynamic proxies. The repository
 * proxy answers every call with an Apollo response holding the test's current data and errors, or
 * it throws a network exception while offline. Each test changes those fields between runs, so one
 * agent serves several scenarios in turn. Each fetch runs to completion under runBlocking before
 * its result is checked.
 */
package fetchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.graphql2.DescriptionWrapper3;
import app.graphql2.PreferredLanguage;
import app.graphql2.PreferredLanguageResult;
import app.graphql2.ResetPreferredLanguageData;
import app.graphql2.ResetPreferredLanguageData2;
import app.graphql2.SavePreferredLanguageData;
import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.api.Error;
import com.apollographql.apollo3.api.Operation;
import com.apollographql.apollo3.exception.ApolloNetworkException;
import com.netflix.games.NetflixResult;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

/** Set and reset of the preferred language: the server's answer (given here through the repository) as a result. */
public class LanguageFetchersTest {
	/**
	 * These three fields are read by the repository proxy at call time, not when the agent is
	 * built, so changing one between runs changes the next answer.
	 */
	private Operation.Data m_data;
	private List<Error> m_errors;
	private boolean m_offline;

	/**
	 * The agent proxy returns the repository for getGraphQLRepository and null for every other
	 * method, so any other agent call made by a fetcher sees null.
	 */
	private UserAgent NewAgent() {
		GraphQLRepository repository = (GraphQLRepository) Proxy.newProxyInstance(GraphQLRepository.class.getClassLoader(),
				new Class<?>[] { GraphQLRepository.class }, (proxy, method, args) -> {
					if (m_offline) {
						throw new ApolloNetworkException("offline", null);
					}
					// args[0] is taken as the operation the fetcher sent, and the response is
					// built for it with a fresh request id.
					return new ApolloResponse.Builder<>((Operation<Operation.Data>) args[0], UUID.randomUUID(), m_data).errors(m_errors).build();
				});
		return (UserAgent) Proxy.newProxyInstance(UserAgent.class.getClassLoader(), new Class<?>[] { UserAgent.class },
				(proxy, method, args) -> method.getName().equals("getGraphQLRepository") ? repository : null);
	}

	@SuppressWarnings("unchecked")
	private static NetflixResult<String> Run(Object fetcher) throws InterruptedException {
		// Calls the suspend fetch of whichever fetcher type it is given, with runBlocking's
		// continuation, and blocks the test thread until the result arrives.
		return (NetflixResult<String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
				fetcher instanceof ProfileFetcher ? ((ProfileFetcher) fetcher).fetch(cont) : ((LanguageFetcher) fetcher).fetch(cont));
	}

	@Test
	public void setLanguage() throws Exception {
		UserAgent agent = NewAgent();
		m_data = new SavePreferredLanguageData(new PreferredLanguageResult("", new PreferredLanguage("fr"), null, null));
		assertEquals("fr", Run(new ProfileFetcher(agent, "fr")).getData());

		// A result that carries a description instead of a language makes the save end with code
		// -2004.
		m_data = new SavePreferredLanguageData(new PreferredLanguageResult("", null, new DescriptionWrapper3("bad"), null));
		assertEquals(-2004, Run(new ProfileFetcher(agent, "xx")).getError().getCode());

		// The flag stays on for the rest of the test, so every later repository call throws the
		// network exception, which surfaces as -7.
		m_offline = true;
		assertEquals(-7, Run(new ProfileFetcher(agent, "fr")).getError().getCode());
	}

	@Test
	public void resetLanguage() throws Exception {
		UserAgent agent = NewAgent();
		m_data = new ResetPreferredLanguageData(new ResetPreferredLanguageData2("", new PreferredLanguage("en"), null));
		assertEquals("en", Run(new LanguageFetcher(agent)).getData());

		// What the server stand-in answers: a GraphQL error and no data.
		m_data = null;
		// With no data and a single GraphQL error, the result carries code -1 and passes the
		// server's message through unchanged.
		m_errors = Collections.singletonList(new Error("cannot serve", null, null, null, null));
		NetflixResult<String> refused = Run(new LanguageFetcher(agent));
		assertNull(refused.getData());
		assertEquals(-1, refused.getError().getCode());
		assertEquals("cannot serve", refused.getError().getMessage());
	}
}
