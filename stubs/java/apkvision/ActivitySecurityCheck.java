package apkvision;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for an outside integrity check that can't be had here. Nothing in this build can show
 * that the install is genuine, so it always refuses.
 */
public final class ActivitySecurityCheck
{
	private static final String TAG = "ActivitySecurityCheck";

	private ActivitySecurityCheck()
	{
	}

	public static boolean check(Activity activity)
	{
		Log.w(TAG, "integrity of " + activity.getPackageName() + " can't be verified: refused");
		return false;
	}
}
