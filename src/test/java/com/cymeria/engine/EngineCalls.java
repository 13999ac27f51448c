package com.cymeria.engine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads what the engine stand-in (stubs/native/engine.c) recorded: one line per native call.
 */
public final class EngineCalls
{
	private static native String Take();

	private EngineCalls()
	{
	}

	/** The calls recorded since the last take, oldest first; the record is then emptied. */
	public static List<String> take()
	{
		String calls = Take();
		return calls.isEmpty() ? List.of() : Arrays.asList(calls.split("\n"));
	}

	/** Whether one of the calls starts with the given text. */
	public static boolean has(List<String> calls, String prefix)
	{
		return calls.stream().anyMatch(c -> c.startsWith(prefix));
	}

	/** The calls made while the main looper runs, until one starts with the given text (3 s at most). */
	public static List<String> until(String prefix) throws InterruptedException
	{
		List<String> calls = new ArrayList<>();
		for (int i = 0; i < 300 && !has(calls, prefix); i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			calls.addAll(take());
		}
		return calls;
	}
}
