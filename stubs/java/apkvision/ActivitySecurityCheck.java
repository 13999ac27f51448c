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

	// The SDK's activities call the same check under these names.
	public static boolean verify(Activity activity)
	{
		return check(activity);
	}

	public static boolean passesSecurityCheck(Activity activity)
	{
		return check(activity);
	}

	public static boolean isValid(Activity activity)
	{
		return check(activity);
	}

	public static boolean isSecure(Activity activity)
	{
		return check(activity);
	}
}
