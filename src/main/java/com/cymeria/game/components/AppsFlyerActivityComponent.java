/*
 * Forwards game analytics calls to the AppsFlyer SDK. Initialize must run before any other method
 * that touches m_activity, because CustomEvent, InitializeAppsFlyer, LoginEvent, Shutdown and
 * TutorialCompleteEvent dereference it and would throw NullPointerException while it is null.
 * Those five methods wrap their SDK calls in runOnUiThread, so they log right away but the SDK
 * call happens on the UI thread, and they may return before it is made. Start and Stop call the
 * SDK directly on the caller's thread and do not use the activity.
 */
package com.cymeria.game.components;

import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.cymeria.engine.framework.ActivityComponent;
import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

public class AppsFlyerActivityComponent extends ActivityComponent
{
    /**
     * Set only by Initialize. Used both to reach the UI thread and as the context passed to every
     * AppsFlyer call.
     */
    private SgiActivity m_activity = null;
    /**
     * Read inside InitializeAppsFlyer's runnable, so it must be set by Initialize before
     * InitializeAppsFlyer is called.
     */
    private boolean m_enableDebugLogging = false;
    
    //--------------------------------------------------------------
    /**
     * customEvent.
     */
    public void CustomEvent( final String eventName )
    {
    	Logger.d("AppsFlyerActivityComponent::CustomEvent -- '%s'", eventName);
        // The event carries no extra values because null is passed as the value map.
        m_activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
            	AppsFlyerLib.getInstance().logEvent(m_activity, eventName, null);
            }
        });
    }

    //--------------------------------------------------------------
    /**
     * Initialize.
     */
    @Override
    public void Initialize( SgiActivity activity, boolean enableDebugLogging)
    {
        Logger.d("AppsFlyerActivityComponent::Initialize");

        m_activity = activity;
        m_enableDebugLogging = enableDebugLogging;
    }

    //--------------------------------------------------------------
    /**
     * InitializeAppsFlyer.
     */
    public void InitializeAppsFlyer( final String devId )
    {
    	Logger.d("AppsFlyerActivityComponent::InitializeAppsFlyer");
    	m_activity.runOnUiThread(new Runnable()
    	{
    		public void run()
    		{
    			// Debug logging is switched on before init and start, so it is in effect for both
    			// calls.
    			if ( m_enableDebugLogging ) 
    			{
    	    		AppsFlyerLib.getInstance().setDebugLog(true);
                }

    			// The same devId is passed to both init and start. The listener passed to start
    			// receives the outcome of that launch request.
    			AppsFlyerLib.getInstance().init(devId, null, m_activity);
    			AppsFlyerLib.getInstance().start(m_activity, devId, new AppsFlyerRequestListener()
    			{
    			    @Override
    			    public void onSuccess()
    			    {
    			        Logger.d("AppsFlyerActivityComponent - Launch sent successfully, got 200 response code from server");
    			    }
    			    
    			    @Override
    			    public void onError(int responseCode, String errorDescription) 
    			    {
    			        // Failures go to Logger's error stream, with the response code and
    			        // description on separate lines.
    			        Logger.e("AppsFlyerActivityComponent - Launch failed to be sent:\n" +
    			                    "Error code: " + responseCode + "\n"
    			                    + "Error description: " + errorDescription);
    			    }
    			});
    		}
    	});
    }
    
    //--------------------------------------------------------------
    /**
     * LoginEvent.
     */
    public void LoginEvent()
    {
        Logger.d("AppsFlyerActivityComponent::LoginEvent");
        m_activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                AppsFlyerLib.getInstance().logEvent(m_activity, AFInAppEventType.LOGIN, null);
            }
        });
    }

    //--------------------------------------------------------------
    /**
     * Shutdown.
     */
    @Override
    public void Shutdown()
    {
    	Logger.d("AppsFlyerActivityComponent::Shutdown");
        // Posted like the event calls, so the SDK stops only once the UI thread runs this
        // runnable.
        m_activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
            	AppsFlyerLib.getInstance().stop(true, m_activity);
            }
        });
    }

    //--------------------------------------------------------------
    /**
     * Start.
     */
    public void Start( final String userId )
    {
    	Logger.d("AppsFlyerActivityComponent::Start -- %s", userId);
    	// Not posted through runOnUiThread, so the user id is set on whichever thread calls Start.
    	AppsFlyerLib.getInstance().setCustomerUserId(userId);
    }

    //--------------------------------------------------------------
    /**
     * Stop.
     */
    public void Stop()
    {
    	Logger.d("AppsFlyerActivityComponent::Stop");
    	// Passing null clears the user id that Start set.
    	AppsFlyerLib.getInstance().setCustomerUserId(null);
    }

    //--------------------------------------------------------------
    /**
     * TutorialComplete.
     */
    public void TutorialCompleteEvent()
    {
    	Logger.d("AppsFlyerActivityComponent::TutorialCompleteEvent");
        m_activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
            	// Follows the same pattern as LoginEvent, but sends the tutorial-completion event
            	// type.
            	AppsFlyerLib.getInstance().logEvent(m_activity, AFInAppEventType.TUTORIAL_COMPLETION, null);
            }
        });
    }
}
