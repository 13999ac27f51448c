package com.cymeria.game.components;

import com.deltadna.android.sdk.DDNA;
import com.deltadna.android.sdk.Event;
import com.deltadna.android.sdk.consent.ConsentTracker;
import com.cymeria.engine.framework.ActivityComponent;
import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

/**
 * Wraps the deltaDNA SDK. Initialize must run before Configure, because Configure reads the
 * activity's application. Configure must run before the other methods, since they use
 * DDNA.instance().
 */
public class DeltaDnaActivityComponent extends ActivityComponent
{
    private SgiActivity m_activity = null;

    public void Configure(
    		String environmentKey, 
    		String collectUrl, 
    		String engageUrl, 
    		String clientVersion, 
    		String hashSecret)
    {
    	Logger.i("DeltaDnaActivityComponent.Configure");

    	// Every argument is a String and is matched by position. Swapping two of them still
    	// compiles, but configures the SDK wrongly.
    	DDNA.Configuration config = new DDNA.Configuration(
    		m_activity.getApplication(),
    		environmentKey,		// Environment key
    		collectUrl,			// Collect URL
    		engageUrl,			// Engage URL
    		clientVersion,		// Client version
    		hashSecret);		// Hash secret

        DDNA.initialise(config);	

        // The consent check is asynchronous, so the callback can run after Configure has returned.
        // If the check fails, no consent is set and the failure is only logged.
        DDNA.instance().isPiplConsentRequired(
        	new ConsentTracker.Callback()	
        	{
                @Override
                public void onFailure(Throwable throwable) 
                {
                    Logger.e("DeltaDnaActivityComponent.Configure -- Failed to check for PIPL consent");
                }
    
                @Override
                public void onSuccess( boolean requiresConsent ) 
                {
                    Logger.i("DeltaDnaActivityComponent.Configure -- requiresConsent %s", Boolean.toString(requiresConsent) );
                    if ( requiresConsent ) 
                    {
                        // When PIPL consent is required, both consents are recorded as not given.
                        DDNA.instance().setPiplConsent(false, false);
                    }
                }
            });
    }
    
    /**
     * Adds a float parameter to an event.
     * @param parameter The name of the parameter.
     * @param value The float value of the parameter.
     */
    public void EventPutParam(Event event, String parameter, float value)
    {
    	event.putParam(parameter, value);
    }

    /**
     * Adds a long parameter to an event.
     * @param parameter The name of the parameter.
     * @param value The long value of the parameter.
     */
    public void EventPutParam(Event event, String parameter, long value)
    {
    	// An int argument widens to this long overload. A double matches none of the overloads.
    	event.putParam(parameter, value);
    }

    /**
     * Adds a String parameter to an event.
     * @param parameter The name of the parameter.
     * @param value The String value of the parameter.
     */
    public void EventPutParam(Event event, String parameter, String value)
    {
    	event.putParam(parameter, value);
    }


    
    /**
     * Adds a Boolean parameter to an event.
     * @param parameter The name of the parameter.
     * @param value The Boolean value of the parameter.
     */
    public void EventPutParam(Event event, String parameter, boolean value)
    {
    	event.putParam(parameter, value);
    }

    
    @Override
    public void Initialize( SgiActivity activity, boolean enableDebugLogging)
    {
        m_activity = activity;
    }

    /**
     * Creates a new event using the named event type. 
     * @param eventName The name of the event to be created.
     * @return The event.
     */
    public Event MakeEvent(String eventName)
    {
    	return new Event(eventName);
    }

    //--------------------------------------------------------------
    /**
     * Records the event, if the DeltaDNA SDK has been started.
     */
    public void RecordEvent(Event event)
    {
    	// Before StartSdk, or after StopSdk or Shutdown, events are dropped with a warning. They
    	// are not queued.
    	if ( !DDNA.instance().isStarted() )
    	{
    		Logger.w("DeltaDnaActivityComponent.RecordEvent -- Sdk isn't started, cannot record event");
    		return;
    	}
    	
    	DDNA.instance().recordEvent(event);
    }

    //--------------------------------------------------------------
    /**
     * Records an event with the given name and no parameters.
     */
    public void RecordEventSimple(String eventName)
    {
    	// Follows the same rule as RecordEvent, so it is dropped while the SDK is not started.
    	RecordEvent( new Event(eventName) );
    }

    @Override
    public void Shutdown()
    {
        // Makes the same call as StopSdk.
        DDNA.instance().stopSdk();
    }
    
    public void StartSdk( String userId )
    {
        Logger.i("DeltaDnaActivityComponent.StartSdk -- userId '%s'", userId);
        DDNA.instance().startSdk(userId);
    }
    
    //--------------------------------------------------------------
    /**
     * Stops (or pauses) the current DeltaDNA session.
     */
    public void StopSdk()
    {
        Logger.i("DeltaDnaActivityComponent.StopSdk");
        DDNA.instance().stopSdk();
    }
}
