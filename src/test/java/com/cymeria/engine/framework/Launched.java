package com.cymeria.engine.framework;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;

import com.cymeria.engine.EngineCalls;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Starts SgiActivity behind its integrity check, which always refuses here: the test sets up what
 * onCreate sets past the check, then runs LaunchFullApplication as onCreate does.
 */
public final class Launched
{
	private Launched()
	{
	}

	public static ActivityController<SgiActivity> launch(Intent intent)
	{
		startProviders();
		ActivityController<SgiActivity> controller = Robolectric.buildActivity(SgiActivity.class, intent);
		SgiActivity activity = controller.get();
		ReflectionHelpers.setStaticField(SgiActivity.class, "s_Activity", new WeakReference<>(activity));
		ReflectionHelpers.setField(activity, "m_activityListeners", new ArrayList<>());
		ReflectionHelpers.setField(activity, "m_activityComponents", new ArrayList<>());
		ReflectionHelpers.setField(activity, "m_activityComponentLock", new Object());
		ReflectionHelpers.setField(activity, "m_configuration", new Configuration(activity.getResources().getConfiguration()));
		activity.LaunchFullApplication();
		return controller;
	}

	/** Creates the manifest's content providers (the SDK's start-up), as Android does before the first activity. */
	public static void startProviders()
	{
		try
		{
			Context app = RuntimeEnvironment.getApplication();
			for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
			{
				Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
			}
		}
		catch (ReflectiveOperationException | PackageManager.NameNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static ActivityController<SgiActivity> launch()
	{
		return launch(new Intent(Intent.ACTION_MAIN));
	}

	/** Launches, and empties the engine's record of the launch's calls. */
	public static SgiActivity launchedAndQuiet()
	{
		SgiActivity activity = launch().get();
		EngineCalls.take();
		return activity;
	}
}
