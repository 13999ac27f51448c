package com.cymeria.engine.framework;

import android.content.Context;

import com.cymeria.engine.util.Logger;

import java.io.File;

/**
 * Loads the native engine library. It never throws: every failure comes back as an eLoadResult.
 */
public final class LibraryLoader
{
	public enum eLoadResult
	{
		LOAD_SUCCESS,
		// The device has no room left to map the library.
		LOAD_SPACE_SHORTAGE,
		// The library is installed but can't be linked.
		LOAD_CORRUPT_DATA,
		// The library is not in this build at all.
		LOAD_NOT_FOUND
	}

	private LibraryLoader()
	{
	}

	public static eLoadResult LoadLibrary(String libName, Context context)
	{
		try {
			System.loadLibrary(libName);
			Logger.d("LibraryLoader: loaded " + libName);
			return eLoadResult.LOAD_SUCCESS;
		} catch (UnsatisfiedLinkError e) {
			Logger.logException("LibraryLoader: unable to load " + libName, e);
			if (context.getFilesDir().getUsableSpace() == 0) {
				return eLoadResult.LOAD_SPACE_SHORTAGE;
			}

			File installed = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(libName));
			return installed.exists() ? eLoadResult.LOAD_CORRUPT_DATA : eLoadResult.LOAD_NOT_FOUND;
		}
	}
}
