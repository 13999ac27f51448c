package app.auth;

import app.agent.ServiceMap;

import com.netflix.nfgsdk.internal.PlatformClientContext;

public final class AuthCheckModule {
   public static int appVersionCode = 2102;
   public final AuthCheckHandler authHandler;

   public AuthCheckModule(ServiceMap serviceMap, PlatformClientContext platformContext, PreferencesHolder settings, ConfigAgent session, PreferencesHolder token) {
      this.authHandler = new AuthCheckHandler(serviceMap, platformContext, settings, session, token);
   }
}
