package app.auth;

import app.agent.ServiceMap;

import com.netflix.nfgsdk.internal.PlatformClientContext;

public final class AuthCheckModule {
   public static int appVersionCode = 2102;
   public final AuthCheckHandler authHandler;

   public AuthCheckModule(ServiceMap serviceMap, PlatformClientContext platformContext, ZenvaDexCompanion settings, SessionProvider session, BannerAdapter token) {
      this.authHandler = new AuthCheckHandler(serviceMap, platformContext, settings, session, token);
   }
}
