package com.cymeria.engine.framework;

import android.app.Application;

/**
 * The manifest's application. It keeps itself in a static field, so helpers without an activity
 * can reach the application context.
 */
public class SgiApplication extends Application
{
	private static SgiApplication s_Instance = null;

	/**
	 * Null until the application has been created.
	 */
	public static SgiApplication getInstance()
	{
		return s_Instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		s_Instance = this;
	}
}
