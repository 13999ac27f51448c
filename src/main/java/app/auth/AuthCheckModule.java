/*
 * Builds an AuthCheckHandler and an NgpAccessTracker from the same arguments, then starts player
 * access checks using the token that the handler has stored.
 */
package app.auth;

import app.agent.ServiceMap;

import app.core.ResultMapper;
import app.fetch.GraphQlFetchTask;
import app.graphql2.PlayerAuthMutation;

import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.PrefsStore;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.Locale;
import java.util.function.Function;

import kotlin.coroutines.Continuation;

public final class AuthCheckModule {
   public static int appVersionCode = 2102;
   public final AuthCheckHandler authHandler;
   public final NgpAccessTracker ngpAccessTracker;

   public AuthCheckModule(ServiceMap serviceMap, PlatformClientContext platformContext, PreferencesHolder settings, ConfigAgent session, PreferencesHolder token) {
      this.authHandler = new AuthCheckHandler(serviceMap, platformContext, settings, session, token);
      this.ngpAccessTracker = new NgpAccessTracker(platformContext.getContext());
   }

   /** Asks the server for the player's access with the kept token; the callback gets the answer or the status. */
   public final void requestLoginStatus(ResultCallback callback) {
      UserAgent agent = this.authHandler.userAgent;
      // Reads the token under the same key handleAuthResult writes. Before any write, the null
      // default is passed on to the mutation.
      String accessToken = PrefsStore.getStringPref(this.authHandler.tokenStore.context, AuthCheckHandler.tokenKey, null);
      // The locale is sent as a BCP 47 tag such as en-US, taken from the device default at call
      // time.
      PlayerAuthMutation mutation = new PlayerAuthMutation(agent.getCurrentPlayerId(), accessToken, Locale.getDefault().toLanguageTag());
      // The fetch runs on an IO coroutine, so this method returns before any network work
      // finishes.
      AuthCheckHandler.launchOnIo((Function<Continuation, Object>) continuation ->
            new GraphQlFetchTask(new ResultMapper(agent, mutation), callback).fetch(continuation));
   }
}
