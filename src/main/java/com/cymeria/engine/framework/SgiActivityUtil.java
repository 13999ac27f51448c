package com.cymeria.engine.framework;

import android.content.pm.PackageManager;

public final class SgiActivityUtil
{
	// The system feature a dual-screen device with a hinge mask declares.
	private static final String DISPLAY_MASK_FEATURE = "com.microsoft.device.display.displaymask";

	private SgiActivityUtil()
	{
	}

	public static boolean isMicrosoftDualDevice(PackageManager packageManager)
	{
		return packageManager.hasSystemFeature(DISPLAY_MASK_FEATURE);
	}
}
