/*
 * Turns the outcome of a player access check into stored credentials, UI flows and logged events.
 * The constructor takes the UserAgent from the service map and reads one boolean preference.
 * initKeys fills six static strings at class load; three serve as preference keys and three as
 * error reason names. handleAuthResult first persists the token and expiry and hands the gamer
 * access token to the UserAgent. It then takes one branch: an error reason, else an action error,
 * else success. UI work goes to IO coroutines through launchOnIo, so the method does not wait for
 * it.
 */
package app.auth;

import android.content.Context;

import app.account.StatusMapper;
import app.agent.AgentManager;
import app.agent.ServiceMap;
import app.error.ActionError;
import app.error.ApiResult;
import app.error.ErrorReason;
import app.status.MessageStatus;

import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.AuthCheckFailed;
import com.netflix.cl.model.event.discrete.game.AuthCheckSucceeded;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.util.PrefsStore;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.function.Function;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AuthCheckHandler {
   public final PlatformClientContext platformContext;
   public final Context androidContext;
   public final UserAgent userAgent;
   public final PreferencesHolder settingsStore;
   public boolean flagEnabled;
   public final ConfigAgent sessionProvider;
   public final PreferencesHolder tokenStore;
   /**
    * Shared by every instance and set by initKeys from the static block, so they are in place
    * before any constructor reads flagKey.
    */
   public static String statusKeyA;
   public static String expiryKey;
   public static String tokenKey;
   public static String flagKey;
   public static String statusKeyB;
   public static String statusKeyC;

   static {
      initKeys(false);
   }

   public AuthCheckHandler(ServiceMap serviceMap, PlatformClientContext platformContext, PreferencesHolder settings, ConfigAgent session, PreferencesHolder token) {
      this.platformContext = platformContext;
      this.androidContext = this.platformContext.getContext();
      // The ServiceMap must be an AgentManager, or this cast throws ClassCastException.
      this.userAgent = (UserAgent) ((AgentManager) serviceMap).findAgent(UserAgent.class);
      this.settingsStore = settings;
      this.flagEnabled = PrefsStore.getBooleanPref(this.androidContext, flagKey);
      this.sessionProvider = session;
      this.tokenStore = token;
   }

   /**
    * Fire-and-forget launch on GlobalScope with the IO dispatcher. The caller gets no Job back,
    * and the coroutine is not tied to any component's lifetime.
    */
   public static void launchOnIo(Function block) {
      BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
            (scope, continuation) -> runFunction(block, scope, continuation));
   }

   public static Object runFunction(Function block, CoroutineScope scope, Continuation continuation) {
      return block.apply(continuation);
   }

   /**
    * With true, the false path runs first and the same six keys are then assigned again, so either
    * argument leaves every key set.
    */
   public static void initKeys(boolean fromBackup) {
      if (fromBackup) {
         initKeys(false);
      }

      statusKeyA = ErrorKeyDecoder.decrypt("");
      expiryKey = ErrorKeyDecoder.decrypt("");
      tokenKey = ErrorKeyDecoder.decrypt("");
      flagKey = ErrorKeyDecoder.decrypt("");
      statusKeyB = ErrorKeyDecoder.decrypt("");
      statusKeyC = ErrorKeyDecoder.decrypt("");
   }

   public final void handleAuthResult(ApiResult result) {
      String token = result.token;
      // Written under the same key that AuthCheckModule.requestLoginStatus reads back for the next
      // check.
      PrefsStore.putStringPref(this.tokenStore.context, tokenKey, token);
      Double expiry = result.expiry;
      if (expiry != null) {
         PreferencesHolder settings = this.settingsStore;
         double expiryValue = expiry;
         // The cast truncates toward zero, so an expiry of 1700.9 is stored as 1700. A null expiry
         // leaves the stored value untouched.
         PrefsStore.putLongPref(settings.context, expiryKey, (long) expiryValue);
      }

      this.userAgent.onGamerAccessTokenRenewed(result.gamerAccessToken);
      ErrorReason errorReason = result.errorReason;
      // An error reason takes priority; when it is set, actionError is never examined.
      if (errorReason != null) {
         String reason = errorReason.getReason();
         String message = result.errorReason.getLocalizedMessage();
         MessageStatus messageStatus;
         // Maps the error reason to its status code, falling back to a generic error.
         label72: {
            if (reason != null) {
               // The hash picks a candidate case and equals confirms it, so a different string
               // with a colliding hash still falls through. A null reason, no match or a failed
               // equals all reach GENERIC_ERROR below.
               switch (reason.hashCode()) {
               case 913627777:
                  if (reason.equals(statusKeyC)) {
                     messageStatus = new MessageStatus(StatusCode.DEVICE_ERROR);
                     break label72;
                  }
                  break;
               case 1588512856:
                  if (reason.equals(statusKeyB)) {
                     messageStatus = new MessageStatus(StatusCode.PROFILE_ERROR);
                     break label72;
                  }
                  break;
               case 1848062377:
                  if (reason.equals(statusKeyA)) {
                     messageStatus = new MessageStatus(StatusCode.ACCOUNT_ERROR);
                     break label72;
                  }
               }
            }

            messageStatus = new MessageStatus(StatusCode.GENERIC_ERROR);
         }

         if (message != null) {
            messageStatus.message = message;
            messageStatus.retryable = true;
         }

         // messageStatus is assigned inside the labeled block, so it is not effectively final; the
         // lambda captures this copy instead.
         Status status = messageStatus;
         launchOnIo((Function<Continuation, Object>) continuation -> this.platformContext.getUi()
               .completeOnGameLimitExceededFlow(status, continuation));
         String sessionId = this.sessionProvider.getSessionId();
         ErrorDetails details = new ErrorDetails(messageStatus.message, messageStatus.statusCode.toString(), Boolean.TRUE, null, null);
         Logger logger = Logger.INSTANCE;
         logger.logEvent(new AuthCheckFailed(sessionId));
         logger.logEvent(new ErrorOccurred(null, ErrorType.identity, details, sessionId));
      } else {
         ActionError actionError = result.actionError;
         if (actionError != null) {
            MessageStatus messageStatus = StatusMapper.fromAction(actionError.getAction(), result.actionError.getLocalizedMessage());
            Status status = messageStatus;
            Logger logger = Logger.INSTANCE;
            String sessionId = this.sessionProvider.getSessionId();
            ErrorDetails details = new ErrorDetails(messageStatus.message, messageStatus.statusCode.toString(), Boolean.TRUE, null, null);
            logger.logEvent(new AuthCheckFailed(sessionId));
            logger.logEvent(new ErrorOccurred(null, ErrorType.identity, details, sessionId));
            // The switch branches on the enum ordinal, so reordering StatusCode constants changes
            // which codes reach each case. Two ordinals log the player out as access revoked, one
            // reopens profile selection, and all others show the error screen.
            switch (messageStatus.statusCode.ordinal()) {
            case 95:
            case 96:
               this.userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NGP_ACCESS_REVOKED, null);
               break;
            case 100:
               launchOnIo((Function<Continuation, Object>) continuation -> this.platformContext.getUi()
                     .completeShowProfileGateFlow(ProfileGateReason.checkAccessProfileReselectionRequired,
                     continuation));
               break;
            default:
               launchOnIo((Function<Continuation, Object>) continuation -> this.platformContext.getUi()
                     .completeErrorActivityForStatusFlow(status, continuation));
            }
         } else {
            // Reached only when both errorReason and actionError are null.
            Logger.INSTANCE.logEvent(new AuthCheckSucceeded(this.sessionProvider.getSessionId()));
         }
      }
   }
}
