/*
 * Connects native engine code to the Netflix Games SDK. Each public method posts its SDK call to
 * the activity's UI thread with runOnUiThread, and results come back through anonymous callbacks
 * or the inner handler classes. Those callbacks forward each result to a native method keyed by
 * the handle stored in Startup. Initialize must run before any other method, because every call
 * goes through the stored activity, and Startup must run before results arrive so that
 * m_nativeHandle is set. Slot requests carry a promise handle that the handlers return unchanged,
 * and the first successful player-access result caches the attribution flag.
 */
package com.cymeria.netflixsvc.components;

import com.netflix.games.Callback;
import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.performance.telemetry.FirstTimeUserExperienceComplete;
import com.netflix.games.performance.telemetry.FirstTimeUserExperienceStart;
import com.netflix.games.performance.telemetry.FirstTimeUserExperienceStepComplete;
import com.netflix.games.performance.telemetry.GameComplete;
import com.netflix.games.performance.telemetry.InGameEvent;
import com.netflix.games.performance.telemetry.NewGameStart;
import com.netflix.games.performance.telemetry.ProgressCheckpointComplete;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.games.player.profiles.CurrentProfile;
import com.netflix.games.storage.blobs.BlobContainer;
import com.netflix.games.storage.blobs.Conflict;
import com.netflix.games.storage.blobs.ConflictResolution;
import com.netflix.games.storage.blobs.DeletePlayerBlobResult;
import com.netflix.games.storage.blobs.ReadPlayerBlobResult;
import com.netflix.games.storage.blobs.WritePlayerBlobResult;
import com.cymeria.engine.framework.ActivityComponent;
import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

//
// Activity component that handles calls to the Netflix Games SDK
public class NetflixSdkActivityComponent extends ActivityComponent
{
	/**
	 * Does nothing; the activity arrives later through Initialize.
	 */
	public NetflixSdkActivityComponent()
	{
	}
	
	/**
	 * Stores only the activity used to reach the UI thread; the exception flag is not used.
	 */
	@Override
	public void Initialize( SgiActivity activity, boolean shouldConsumeUncaughtExceptions ) 
	{
		m_activity = activity;
	}

	// ActivityComponent functions
	
	// Registers for SDK events and reports the SDK version to native code.
	public boolean Startup( long nativeHandle )
	{
		// A nonzero handle means an earlier Startup was accepted, so a second call returns false
		// without registering a second event handler. A caller that passes 0 leaves the guard open
		// for the next call.
		if( m_nativeHandle != 0 )
		{
			Logger.i( "NetflixSdkActivityComponent - Startup called more than once" );
			return false;
		}
		
		// Stored before the runnable is posted, so the UI-thread code and every later callback
		// read this handle.
		m_nativeHandle = nativeHandle;

		// The Netflix SDK must run on the UI thread
		m_activity.runOnUiThread(
			new Runnable()
			{
				public void run()
				{
					final NetflixGames netflixGames = NetflixGames.getInstance();
					
					// Create the event handler and subscribe to events
					m_eventHandler = CreateEventHandler();
					// The handler's callbacks report Netflix UI visibility and logouts to native
					// code for as long as it stays registered.
					netflixGames.getAccessApi().registerEventHandler( m_eventHandler );

					// Send the SDK version back to C++ land
					Native_OnSdkVersion( m_nativeHandle, "1.3.1+11.38d15864" );
				}
			}
		);	
		
		// True means the registration was queued, not that it has already run on the UI thread.
		return true;
	}
	
	// Requests player access and reports the player id and preferred language to native code
	public void RequestPlayerAccess()
	{
		Logger.d( "NetflixSdkActivityComponent RequestPlayerAccess" );

		// The Netflix SDK must run on the UI thread
		m_activity.runOnUiThread( 
			new Runnable()
			{
				public void run()
				{
					final NetflixGames netflixGames = NetflixGames.getInstance();
					// Each result sends native code one report: the SDK error code with null
					// strings on failure, or code 0 with the profile values on success.
					netflixGames.getAccessApi().requestPlayerAccess(
						new Callback< PlayerAccessInfo >()
						{
							public void onResult(NetflixResult<PlayerAccessInfo> result)
							{
								com.netflix.games.Error error = result.getError();
								// An access error ends the callback here, so the profile is read
								// only after access was granted.
								if( error != null )
								{
									int errorCode = error.getCode();
									Logger.e( "NetflixSdkActivityComponent RequestPlayerAccess -- Error with access call - code %d, message '%s'", errorCode, error.getMessage() );
									
									// Report failure to native land
									final String playerId = null;
									final String preferredLanguage = null;
									Native_OnRequestPlayerAccessComplete( m_nativeHandle, errorCode, playerId, preferredLanguage );
								}
								else
								{
									// Access was granted, now fetch the current profile to read the player id
									final NetflixGames netflixGames = NetflixGames.getInstance();
									// The profile comes back as a direct result rather than
									// through a callback, so it is checked inside this same
									// callback.
									NetflixResult< CurrentProfile > currentProfile = netflixGames.getProfilesApi().getCurrentProfile();
									error = currentProfile.getError();
									if( error != null )
									{
										int errorCode = error.getCode();
										Logger.e( "NetflixSdkActivityComponent EventHandler.RequestPlayerAccess -- Error getting profile information - code %d, message '%s'", errorCode, error.getMessage() );

										// Report failure to native land
										final String playerId = null;
										final String preferredLanguage = null;
										Native_OnRequestPlayerAccessComplete( m_nativeHandle, errorCode, playerId, preferredLanguage );
									}
									else
									{
										// It's safe to read the player id now
										CurrentProfile profileData = currentProfile.getData();
										// Null profile data still counts as success, and native
										// code then receives code 0 with a null player id and a
										// null language.
										String playerId = profileData != null ? profileData.getPlayerId() : null;
										String preferedLanguage = profileData != null ? profileData.getPreferredLanguage() : null;
										Logger.d( "NetflixSdkActivityComponent EventHandler.RequestPlayerAccess -- Success playerId '%s', preferredLanguage '%s'", playerId, preferedLanguage );
									
										// On the first success, mark the SDK fully initialized and cache the player attribution setting
										if( !m_fullyInitialized.get() )
										{
											m_fullyInitialized.set( true );
											m_shouldEnablePlayerAttribution.set( netflixGames.getTelemetryApi().shouldEnablePlayerAttribution() );
											Logger.d( "NetflixSdkActivityComponent.RequestPlayerAccess -- shouldEnablePlayerAttribution %s", m_shouldEnablePlayerAttribution.get() ? "true" : "false" );
										}
										
										// Error code 0 marks success, as it does in GetSlotIds and
										// ResolveConflictHandler, which also send 0 when no error
										// is present.
										Native_OnRequestPlayerAccessComplete( m_nativeHandle, 0, playerId, preferedLanguage );
									}
								}
							}
						}
					);
				}
			}
		);
	}

	// Resolve a conflict
	public void ResolveConflict( String slotId, int promiseHandle, boolean localWinsConflict )
	{
		// The Netflix SDK must run on the UI thread
		m_activity.runOnUiThread( 
			new Runnable()
			{
				public void run()
				{
					// True maps to KEEP_LOCAL and false to KEEP_REMOTE.
					ConflictResolution resolution = localWinsConflict ? ConflictResolution.KEEP_LOCAL : ConflictResolution.KEEP_REMOTE;
					final NetflixGames netflixGames = NetflixGames.getInstance();
					// The handler carries only the promise handle, so native code learns which
					// request finished by its promise and not by its slot id.
					netflixGames.getBlobStoreApi().resolveConflict( slotId, resolution, new ResolveConflictHandler( promiseHandle ) );
				}
			}
		);	
		

	}
	
	// Delete slot
	public void DeleteSlot( String slotId, int promiseHandle )
	{
		// The Netflix SDK must run on the UI thread
		m_activity.runOnUiThread( 
			new Runnable()
			{
				public void run()
				{
					final NetflixGames netflixGames = NetflixGames.getInstance();					
					// The slot id goes to the handler only for its log lines; native code is told
					// about the result by promise.
					netflixGames.getBlobStoreApi().deletePlayerBlob( slotId, new DeletePlayerBlobHandler( slotId, promiseHandle ) );
				}
			}
		);	
	}

	// Save slot
	public void SaveSlot( String slotId, int promiseHandle, byte[] blobData )
	{
		// Build the blob container on the calling thread
		BlobContainer blob = new BlobContainer( blobData );

		// The Netflix SDK must run on the UI thread
		m_activity.runOnUiThread( 
			new Runnable()
			{
				public void run()
				{
					final NetflixGames netflixGames = NetflixGames.getInstance();
					// The container was built on the calling thread before posting, so the
					// runnable only captures it.
					netflixGames.getBlobStoreApi().writePlayerBlob( slotId, blob, new WritePlayerBlobHandler( slotId, promiseHandle ) );
				}
			}
		);			
	}

	// Read slot
	public void ReadSlot( String slotId, int promiseHandle )
	{
		// The Netflix SDK must run on the UI thread
		m_activity.runOnUiThread( 
			new Runnable()
			{
				public void run()
				{
					final NetflixGames netflixGames = NetflixGames.getInstance();
					// Errors, conflicts and plain success each reach native code through a
					// different method of ReadPlayerBlobHandler.
					netflixGames.getBlobStoreApi().readPlayerBlob( slotId, new ReadPlayerBlobHandler( slotId, promiseHandle) );
				}
			}
		);
	}

	// Reports the player's slot ids to native code.
	public void GetSlotIds()
	{
		// The Netflix SDK must run on the UI thread
		m_activity.runOnUiThread( 
			new Runnable()
			{
				public void run()
				{
					final NetflixGames netflixGames = NetflixGames.getInstance();
					// This result carries no promise handle, so the native call gives no way to
					// tell overlapping GetSlotIds requests apart.
					netflixGames.getBlobStoreApi().getPlayerBlobs(
						new Callback< List< String > >()
						{
							public void onResult(NetflixResult< List<String> > result) 
							{
								int errorCode = 0;
								com.netflix.games.Error error = result.getError();
								if( error != null )
								{
									errorCode = error.getCode();
									Logger.e( "NetflixSdkActivityComponent GetSlotIds -- Error code %d, message '%s'", errorCode, error.getMessage() );
								}
								// The data is read even when an error was reported, so native code
								// may receive a nonzero code together with an array, or null when
								// no list came back.
								List< String > idList = result.getData();
								// Passing a zero-length array lets toArray size the result from
								// the list, so an empty list gives an empty array rather than
								// null.
								String [] stringArray = idList != null ? idList.toArray( new String[0] ) : null;
								Native_OnGetSlotIds( m_nativeHandle, errorCode, stringArray );
							}
						}
					);
				}
			}
		);
	}

	// Public game features
	public void LeaveBreadcrumb( String breadcrumb )
	{
		Logger.d( "NetflixSdkActivityComponent LeaveBreadcrumb -- message '%s'", breadcrumb );

		final String message = breadcrumb;
		
		// The Netflix SDK must run on the UI thread
		m_activity.runOnUiThread( 
			new Runnable()
			{
				public void run()
				{
					final NetflixGames netflixGames = NetflixGames.getInstance();
					// Nothing is reported back to native code for breadcrumbs.
					netflixGames.getCrashReportingApi().leaveBreadcrumb( message );
				}
			}
		);
	}

	public void SetPreferredLanguage( String language )
	{
		final String preferredLanguage = language;
		Logger.d( "NetflixSdkActivityComponent SetPreferredLanguage -- language '%s'", language );

		// The Netflix SDK must run on the UI thread
		m_activity.runOnUiThread( 
			new Runnable()
			{
				public void run()
				{
					final NetflixGames netflixGames = NetflixGames.getInstance();
					// The result is only logged, so native code is never told whether the language
					// change succeeded.
					netflixGames.getProfilesApi().setPreferredLanguage(
						preferredLanguage,
						new Callback<String>()
						{
							public void onResult(NetflixResult<String> result)
							{
								com.netflix.games.Error error = result.getError();
								if (error != null)
								{
									Logger.e("NetflixSdkActivityComponent SetPreferredLanguage -- Error code %d, message '%s'", error.getCode(), error.getMessage());
								}
								else
								{
									Logger.i("NetflixSdkActivityComponent SetPreferredLanguage -- Success '%s'", result.getData());
								}
							}
						}
					);
				}
			}
		);
	}

	/**
	 * Returns the value cached on the first successful RequestPlayerAccess. Before that callback
	 * it throws instead of returning a default, so callers must wait for it.
	 */
	public boolean ShouldEnablePlayerAttribution() throws Exception
	{
		Logger.d( "NetflixSdkActivityComponent ShouldEnablePlayerAttribution -- initialized '%s' shouldEnablePlayerAttribution '%s'", m_fullyInitialized.get() ? "true" : "false", m_shouldEnablePlayerAttribution.get() ? "true" : "false" );
		boolean shouldEnablePlayerAttribution = false;
		// The flag is set just before the attribution value is stored, so a reader on another
		// thread can see true here while the value is still the default false.
		if( !m_fullyInitialized.get() )
		{
			throw new Exception( "The netflix SDK is not yet initialized. This call should be after the first callback of RequestPlayerAccess" );

		}	
		else
		{			
			shouldEnablePlayerAttribution = m_shouldEnablePlayerAttribution.get();
		}
		
		return shouldEnablePlayerAttribution; 
	}
	
	public void TelemetryFirstTimeUserExperienceComplete()
	{
		final InGameEvent evt = new FirstTimeUserExperienceComplete();
		TelemetryLogEvent( evt );	
	}
	
	public void TelemetryFirstTimeUserExperienceStart()
	{
		final InGameEvent evt = new FirstTimeUserExperienceStart();
		TelemetryLogEvent( evt );	
	}

	/**
	 * ElapsedTime, name and description go straight into the event; it is built on the calling
	 * thread, and only the logging is posted.
	 */
	public void TelemetryFirstTimeUserExperienceStepComplete( double elapsedTime, String name, String description )
	{
		final InGameEvent evt = new FirstTimeUserExperienceStepComplete( elapsedTime, name, description );
		TelemetryLogEvent( evt );	
	}

	public void TelemetryGameComplete()
	{
		final InGameEvent evt = new GameComplete();
		TelemetryLogEvent( evt );			
	}

	public void TelemetryGameStart()
	{
		final InGameEvent evt = new NewGameStart();
		TelemetryLogEvent( evt );	
	}

	public void TelemetryProgressCheckpointComplete( double elapsedTime, String name, String description, String eventData )
	{
		final InGameEvent evt = new ProgressCheckpointComplete( elapsedTime, name, description, eventData );
		TelemetryLogEvent( evt );	
	}
	
	public void HideNetflixAccessButton()
	{
		Logger.d( "NetflixSdkActivityComponent HideNetflixAccessButton" );
		
		// The Netflix SDK must run on the UI thread
		m_activity.runOnUiThread( 
			new Runnable()
			{
				public void run()
				{
					final NetflixGames netflixGames = NetflixGames.getInstance();
					// Both button methods pass the stored activity to the SDK, so Initialize must
					// have run first.
					netflixGames.getAccessApi().hideNetflixAccessButton( m_activity );
				}
			}
		);		
	}
	
	public void ShowNetflixAccessButton()
	{
		Logger.d( "NetflixSdkActivityComponent ShowNetflixAccessButton" );
		
		// The Netflix SDK must run on the UI thread
		m_activity.runOnUiThread( 
			new Runnable()
			{
				public void run()
				{
					final NetflixGames netflixGames = NetflixGames.getInstance();
					netflixGames.getAccessApi().showNetflixAccessButton( m_activity );
				}
			}
		);		
	}

	/**
	 * Forwards the URL together with whether the game already handled it; nothing is reported back
	 * to native code.
	 */
	public void DeepLinkReceived( String deeplinkUrl, boolean handled )
    {
		final String deeplinkUrlForClosure = deeplinkUrl;
		final boolean handledForClosure = handled;

        m_activity.runOnUiThread(
            new Runnable() {
                public void run()
				{
					final NetflixGames netflixGames = NetflixGames.getInstance();
					// Both values were copied into final locals so the anonymous runnable can
					// capture them.
					netflixGames.getDeepLinksApi().handleDeepLink( deeplinkUrlForClosure, handledForClosure );
				}
			}
        );
    }
	
	// Private member functions
	
	private EventHandler CreateEventHandler()
	{
		EventHandler eventHandler = new EventHandler()
		{
			@Override
			public void onPlayerAccessChanged( PlayerAccessEvent e ) 
			{
				final PlayerAccessInfo current = e.getCurrent();
				// A null current or previous access info gives a null id, which the log line
				// prints as-is.
				String currentPlayerId = current != null ? e.getCurrent().getPlayerId() : null;
				String previousPlayerId = e.getPrevious() != null ? e.getPrevious().getPlayerId() : null;
				Logger.d( "NetflixSdkActivityComponent EventHandler.onPlayerAccessChanged -- current playerId '%s', previous playerId '%s', eventType '%s'", currentPlayerId, previousPlayerId, e.eventType().toString() );
				// ACCESS_GAINED only logs. Native code hears about ACCESS_LOST, and about a player
				// switch only when the id changes.
				switch( e.eventType() )
				{
					case ACCESS_GAINED:
						Logger.d( "NetflixSdkActivityComponent EventHandler.LogIn" );
						break;
					case ACCESS_LOST:
						Logger.d( "NetflixSdkActivityComponent EventHandler.LogOut" );
						OnLogOut();
						break;
					case PLAYER_SWITCHED:
						Logger.d( "NetflixSdkActivityComponent EventHandler.Switch" );
						// A switch that keeps the same player id is not treated as a logout. For
						// example, 'a' to 'a' sends nothing, while 'a' to 'b' calls OnLogOut.
						if( !currentPlayerId.equals( previousPlayerId ) )
					 	{
							OnLogOut();
						}
						break;
					default:
						break;
				}
			}

			@Override
			public void onNetflixUiShown()
			{
				Logger.d( "NetflixSdkActivityComponent EventHandler.onNetflixUiShown" );
				// Both UI events go through one native method, with true for shown and false for
				// hidden.
				Native_OnNetflixUIVisible( m_nativeHandle, true );
			}
			
			@Override
			public void onNetflixUiHidden()
			{
				Logger.d( "NetflixSdkActivityComponent EventHandler.onNetflixUiHidden" );
				Native_OnNetflixUIVisible( m_nativeHandle, false );
			}

			// Public only within the anonymous class; the two logout cases above are its only
			// callers.
			public void OnLogOut()
			{
				Logger.d( "NetflixSdkActivityComponent EventHandler.OnUserLoggedOut" );
				Native_OnUserLoggedOut( m_nativeHandle );
			}
		};
		
		return eventHandler;
	}
	
	/**
	 * Every Telemetry method builds its event on the calling thread and funnels it here, so
	 * logging always happens on the UI thread.
	 */
	private void TelemetryLogEvent( final InGameEvent evt )
	{
		// The Netflix SDK must run on the UI thread
		m_activity.runOnUiThread( 
			new Runnable()
			{
				public void run()
				{
					Logger.d( "NetflixSdkActivityComponent.TelemetryLogEvent -- Logging event %s", evt.getName() );
					NetflixGames.getInstance().getTelemetryApi().logEvent( evt );
				}
			}
		);			
	}
	
	// Callback classes
	public class DeletePlayerBlobHandler implements Callback<DeletePlayerBlobResult>
	{
		/**
		 * The slot id is kept only for log messages; the promise id is what native code receives.
		 */
		private String m_slotId;
		private int m_promiseId;
		
		public DeletePlayerBlobHandler( String slotId, int promiseId )
		{
			m_slotId = slotId;
			m_promiseId = promiseId;
		}
		
		/**
		 * Exactly one native call follows per result: error with the SDK code, conflict with both
		 * blobs, or plain success.
		 */
		public void onResult( NetflixResult<DeletePlayerBlobResult> result )
		{
			com.netflix.games.Error error = result.getError();
			if( error != null )
			{
				Logger.e( "NetflixSdkActivityComponent DeleteSlot -- Error - slotId '%s', code %d, message '%s'", m_slotId, error.getCode(), error.getMessage() );
				Native_OnDeleteSlotError( m_nativeHandle, m_promiseId, error.getCode() );
			}
			else
			{
				// See if a conflict occurred
				DeletePlayerBlobResult deleteResult = result.getData();
				// Reached only when no error was reported, so the result data is read only in that
				// case.
				Conflict conflict = deleteResult.getConflict();
				if( conflict == null )
				{
					// Success
					Native_OnDeleteSlotSuccess( m_nativeHandle, m_promiseId );
				}
				else
				{
					Logger.i( "NetflixSdkActivityComponent DeletePlayerBlobHandler -- Conflict - slotId '%s', remote timestamp %s", m_slotId, conflict.remote.getServerSyncTimestamp() );
					// Both the local and the remote blob go to native code, so it can pick one and
					// then call ResolveConflict with the same slot id.
					Native_OnDeleteSlotConflict( m_nativeHandle, m_promiseId, conflict.local.getBlob(), conflict.remote.getBlob() );
				}
			}
		}
	}
	
	/**
	 * Same three-way reporting as DeletePlayerBlobHandler; its fields are declared at the end of
	 * the class.
	 */
	public class WritePlayerBlobHandler implements Callback<WritePlayerBlobResult>
	{
		public WritePlayerBlobHandler( String slotId, int promiseId )
		{
			m_slotId = slotId;
			m_promiseId = promiseId;
		}
		
		public void onResult( NetflixResult<WritePlayerBlobResult> result )
		{
			com.netflix.games.Error error = result.getError();
			if( error != null )
			{
				Logger.e( "NetflixSdkActivityComponent SaveSlot -- Error - slotId '%s', code %d, message '%s'", m_slotId, error.getCode(), error.getMessage() );
				Native_OnSaveSlotError( m_nativeHandle, m_promiseId, error.getCode() );
			}
			else
			{
				// See if a conflict occurred
				WritePlayerBlobResult writeResult = result.getData();
				Conflict conflict = writeResult.getConflict();
				if( conflict == null )
				{
					// Success
					Native_OnSaveSlotSuccess( m_nativeHandle, m_promiseId );
				}
				else
				{
					Logger.i( "NetflixSdkActivityComponent WritePlayerBlobHandler -- Conflict - slotId '%s', remote timestamp %s", m_slotId, conflict.remote.getServerSyncTimestamp() );
					// A conflicting save hands native code both versions instead of reporting
					// success.
					Native_OnSaveSlotConflict( m_nativeHandle, m_promiseId, conflict.local.getBlob(), conflict.remote.getBlob() );
				}
			}
		}
		
		private String m_slotId;
		private int m_promiseId;
	}
	
	/**
	 * Unlike the other slot handlers, a success here also carries data: the stored blob bytes.
	 */
	public class ReadPlayerBlobHandler implements Callback<ReadPlayerBlobResult>
	{
		private String m_slotId;
		private int m_promiseId;
		
		public ReadPlayerBlobHandler( String slotId, int promiseId )
		{
			m_slotId = slotId;
			m_promiseId = promiseId;
		}
		
		public void onResult( NetflixResult<ReadPlayerBlobResult> result )
		{
			com.netflix.games.Error error = result.getError();
			if( error != null )
			{
				Logger.e( "NetflixSdkActivityComponent ReadSlot -- Error - slotId '%s', code %d, message '%s'", m_slotId, error.getCode(), error.getMessage() );
				Native_OnReadSlotError( m_nativeHandle, m_promiseId, error.getCode() );
			}
			else
			{
				// See if a conflict occurred.
				ReadPlayerBlobResult resultBlob = result.getData();
				Conflict conflict = resultBlob.getConflict();
				if( conflict == null )
				{
					// Success
					Native_OnReadSlotSuccess( m_nativeHandle, m_promiseId, resultBlob.getBlobContainer().getBlob() ); 
				}
				else
				{
					Logger.i( "NetflixSdkActivityComponent ReadPlayerBlobHandler -- Conflict - slotId '%s', remote timestamp %s", m_slotId, conflict.remote.getServerSyncTimestamp() );
					Native_OnReadSlotConflict( m_nativeHandle, m_promiseId, conflict.local.getBlob(), conflict.remote.getBlob() );
				}
			}
		}
	}
	
	/**
	 * Typed on Unit because resolving a conflict returns no data, only an error or nothing.
	 */
	public class ResolveConflictHandler implements Callback<Unit>
	{
		private int m_promiseId;
		
		public ResolveConflictHandler( int promiseId )
		{
			m_promiseId = promiseId;
		}
		
		public void onResult( NetflixResult<Unit> result ) 
		{
			int errorCode = 0;
			com.netflix.games.Error error = result.getError();
			if( error != null )
			{
				errorCode = error.getCode();
				Logger.e( "NetflixSdkActivityComponent ResolveConflict -- Error code %d, message '%s'", errorCode, error.getMessage() );
			}
			
			// Called on both paths, so native code always hears back for the promise, with 0 when
			// no error was present.
			Native_OnResolveConflict( m_nativeHandle, m_promiseId, errorCode );
		}
	}
	
	// Native functions
	private native void Native_OnRequestPlayerAccessComplete( long nativeHandle, int errorCode, String playerId, String locale );
	/**
	 * Every native method takes the stored handle first, so native code can route each callback to
	 * the object that called Startup.
	 */
	private native void Native_OnReadSlotSuccess( long nativeHandle, int promiseId, byte[] blobData );
	private native void Native_OnReadSlotConflict( long nativeHandle, int promiseId, byte[] localData, byte[] remoteData );
	private native void Native_OnReadSlotError( long nativeHandle, int promiseId, int errorCode );
	private native void Native_OnSaveSlotSuccess( long nativeHandle, int promiseId );
	private native void Native_OnSaveSlotConflict( long nativeHandle, int promiseId, byte[] localData, byte[] remoteData );
	private native void Native_OnSaveSlotError( long nativeHandle, int promiseId, int errorCode );
	private native void Native_OnDeleteSlotSuccess( long nativeHandle, int promiseId );
	private native void Native_OnDeleteSlotConflict( long nativeHandle, int promiseId, byte[] localData, byte[] remoteData );
	private native void Native_OnDeleteSlotError( long nativeHandle, int promiseId, int errorCode );
	private native void Native_OnGetSlotIds( long nativeHandle, int errorCode, String[] slotIds );
	private native void Native_OnResolveConflict( long nativeHandle, int promiseId, int errorCode );
	private native void Native_OnNetflixUIVisible( long nativeHandle, boolean visible );
	private native void Native_OnUserLoggedOut( long nativeHandle );
	private native void Native_OnSdkVersion( long nativeHandle, String sdkVersion );
	
	// Member variables
	private SgiActivity m_activity = null;
	/**
	 * Holds the handler registered in Startup.
	 */
	private EventHandler m_eventHandler;
	/**
	 * Atomic because they are written in a UI-thread callback and read by
	 * ShouldEnablePlayerAttribution on the caller's thread.
	 */
	private AtomicBoolean m_fullyInitialized = new AtomicBoolean();
	private AtomicBoolean m_shouldEnablePlayerAttribution = new AtomicBoolean();
	/**
	 * 0 means no Startup has been accepted yet; Startup's guard depends on this default.
	 */
	private long m_nativeHandle = 0;
}
