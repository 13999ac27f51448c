package com.cymeria.engine;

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
}
