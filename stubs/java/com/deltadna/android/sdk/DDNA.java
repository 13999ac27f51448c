/*
 * Stand-in for the deltaDNA analytics SDK, which is not served here. It has only the members that
 * DeltaDnaActivityComponent calls, keeps and prints what it is given, and sends nothing.
 */
package com.deltadna.android.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.deltadna.android.sdk.consent.ConsentTracker;

import java.util.ArrayList;
import java.util.List;

public final class DDNA
{
	public static final class Configuration
	{
		private final Application m_application;
		private final String m_settings;

		public Configuration(Application application, String environmentKey, String collectUrl, String engageUrl, String clientVersion, String hashSecret)
		{
			m_application = application;
			m_settings = "environmentKey=" + environmentKey + ", collectUrl=" + collectUrl + ", engageUrl=" + engageUrl
				+ ", clientVersion=" + clientVersion + ", hashSecret=" + hashSecret;
		}
	}

	private static DDNA s_instance = null;

	private final Configuration m_configuration;
	private final Handler m_handler = new Handler(Looper.getMainLooper());
	private final List<Event> m_events = new ArrayList<>();
	private Boolean m_piplUseConsent = null;
	private Boolean m_piplExportConsent = null;
	private String m_userId = null;
	private boolean m_started = false;

	private DDNA(Configuration configuration)
	{
		m_configuration = configuration;
	}

	private static void print(String line)
	{
		System.out.println("[deltaDNA] " + line);
	}

	public static synchronized DDNA initialise(Configuration configuration)
	{
		print("initialise(" + configuration.m_settings + ")");
		s_instance = new DDNA(configuration);
		return s_instance;
	}

	public static synchronized DDNA instance()
	{
		if (s_instance == null)
		{
			throw new IllegalStateException("DDNA has not been initialised");
		}
		return s_instance;
	}

	/**
	 * PIPL consent is asked of players in mainland China until they have answered. The service decides
	 * from where the player is; here that is the device's region. The answer comes later, on the main
	 * thread.
	 */
	public void isPiplConsentRequired(final ConsentTracker.Callback callback)
	{
		final String region = m_configuration.m_application.getResources().getConfiguration().getLocales().get(0).getCountry();
		m_handler.post(() -> {
			boolean required = m_piplUseConsent == null && "CN".equals(region);
			print("isPiplConsentRequired: region " + region + ", " + required);
			callback.onSuccess(required);
		});
	}

	public void setPiplConsent(boolean useConsent, boolean exportConsent)
	{
		print("setPiplConsent(" + useConsent + ", " + exportConsent + ")");
		m_piplUseConsent = useConsent;
		m_piplExportConsent = exportConsent;
	}

	public boolean isStarted()
	{
		return m_started;
	}

	public void startSdk(String userId)
	{
		print("startSdk(" + userId + ")");
		m_userId = userId;
		m_started = true;
	}

	public void stopSdk()
	{
		print("stopSdk()");
		m_started = false;
	}

	public void recordEvent(Event event)
	{
		print("recordEvent(" + event + ") for " + m_userId);
		m_events.add(event);
	}
}
