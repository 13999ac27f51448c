package com.cymeria.engine.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.cymeria.engine.framework.SgiApplication;

/**
 * Provides debug/development helpers at the Java level.
 */
public final class SgiDebug
{
	/**
	 * Test if this is a debug build or not.
	 */
	public static boolean isDebug()
	{
		Context ctx = SgiApplication.getInstance();

		// Returns false until the application instance exists, so early log calls never reach
		// Android's log.
		if ( ctx == null )
		{
			return false;
		}

		ApplicationInfo appInfo = ctx.getApplicationInfo();
		if ( appInfo != null)
		{
			// From ApplicationInfo docs:
			// FLAG_DEBUGGABLE - non-zero value if the application's debuggable attribute was set to "true."
			return ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		}

		return false;
	}
}
