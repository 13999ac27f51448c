/*
 * Builds a UserAgent and a NetflixPlatform as reflective proxies for the progression tests. The
 * agent reports LOGGED_IN with profile "profile-a" and hands out a GraphQLRepository whose queries
 * and mutations both go to answer(), which wraps the test's server function result and the current
 * errors into an ApolloResponse. Adding a ready listener to the platform calls it back at once
 * with that agent. awaitMain runs the main looper until a condition holds.
 */
package progression;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.agent.AgentListener;
import app.agent.ServiceMap;
import cache.CachePolicy;
import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.api.Error;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Operation;
import com.apollographql.apollo3.api.Query;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserStatusListener;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import kotlin.coroutines.Continuation;

// What the progression jobs' tests give in place of the parts that are not started here: a platform that hands
// out a signed-in user agent at once, and that agent's GraphQL repository, whose answer (the server's, with its errors if
// any) the test gives.
public final class ServedPlatform {
    /**
     * The same mutable set is returned on each getUserStatusListeners call, so a test sees every
     * listener the code registers.
     */
    public final Set<UserStatusListener> listeners = new HashSet<>();
    public final UserAgent userAgent;
    public final NetflixPlatform platform;
    /**
     * Read at every answer, not when the repository is made, so a test can set or change it before
     * each call; null builds a response with no errors.
     */
    public List<Error> errors;

    public ServedPlatform(Function<Operation<?>, Operation.Data> server) {
        GraphQLRepository repository = new GraphQLRepository() {
            @Override
            public <D extends Query.Data> Object executeQuery(Query<D> query, String authToken, String profileToken,
                    Continuation<? super ApolloResponse<D>> continuation) {
                // The response is returned directly rather than suspending, so the call completes
                // at once and the continuation is never used.
                return answer(query, server);
            }

            @Override
            public <D extends Mutation.Data> Object executeMutation(Mutation<D> mutation, CachePolicy cachePolicy,
                    String token, boolean applyFlag, String extraHeader, Continuation<? super ApolloResponse<D>> continuation) {
                // The cache policy, token, flag and extra header are ignored; only the operation
                // reaches the server function.
                return answer(mutation, server);
            }
        };
        // Methods not listed answer null; for one with a primitive return type the proxy then
        // throws a NullPointerException.
        userAgent = (UserAgent) Proxy.newProxyInstance(UserAgent.class.getClassLoader(), new Class<?>[] {UserAgent.class},
                (proxy, method, args) -> switch (method.getName()) {
                    case "getCurrentProfileGuid" -> "profile-a";
                    case "getUserState" -> UserAgent.UserState.LOGGED_IN;
                    case "getGraphQLRepository" -> repository;
                    case "getUserStatusListeners" -> listeners;
                    default -> null;
                });
        platform = (NetflixPlatform) Proxy.newProxyInstance(NetflixPlatform.class.getClassLoader(), new Class<?>[] {NetflixPlatform.class},
                (proxy, method, args) -> {
                    // The listener is called synchronously, on the caller's thread, before
                    // addReadyListener returns.
                    if (method.getName().equals("addReadyListener")) {
                        ((AgentListener) args[0]).onUserAgentReady(userAgent);
                    }
                    // Each getAgentRegistry call gives a new ServiceMap whose findAgent answers
                    // null for any class; every other platform method answers null.
                    return method.getName().equals("getAgentRegistry") ? new ServiceMap() {
                        @Override
                        public <T> T findAgent(Class<T> c) {
                            return null;
                        }
                    } : null;
                });
    }

    @SuppressWarnings("unchecked")
    private <D extends Operation.Data> ApolloResponse<D> answer(Operation<D> operation, Function<Operation<?>, Operation.Data> server) {
        // The server function gets the operation so it can pick data per operation; its result is
        // cast unchecked, so data of the wrong type fails only where the caller reads it. The
        // request id is a fresh random UUID.
        return new ApolloResponse.Builder<>(operation, UUID.randomUUID(), (D) server.apply(operation)).errors(errors).build();
    }

    /** Runs the main looper until the condition holds (the jobs deliver their results there). */
    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep; if the condition never holds it returns silently,
        // so callers must assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
