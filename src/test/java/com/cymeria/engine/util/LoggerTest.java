/*
 * Checks that Logger sends each line to the engine with a stream number set by its level (d 0, i
 * 1, w 2, e 3) and a bracketed time before the formatted text. Lines logged before the engine is
 * ready are held back and handed over, only the newest ones, when onNativeReady is called.
 */
package com.cymeria.engine.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymeria.engine.EngineCalls;
import com.cymeria.engine.framework.Launched;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest
{
	@Test
	public void linesGoToTheEngineWithTheirStream()
	{
		Launched.launchedAndQuiet();
		Logger.d("debug %d", 1);
		Logger.i("info");
		Logger.w("warning");
		Logger.e("error");

		List<String> calls = EngineCalls.take();
		assertEquals(4, calls.size());
		// Expected form: level, then a number with three decimals in brackets (space padding
		// allowed), then the text. The format arguments are applied, so "debug %d" becomes "debug
		// 1".
		assertTrue(calls.get(0), calls.get(0).matches("Native_Log\\(0, \\[ *\\d+\\.\\d{3}\\] debug 1\\)"));
		assertTrue(calls.get(1).startsWith("Native_Log(1, [") && calls.get(1).endsWith("] info)"));
		assertTrue(calls.get(2).startsWith("Native_Log(2, ["));
		assertTrue(calls.get(3).startsWith("Native_Log(3, ["));
	}

	@Test
	public void linesBeforeTheEngineIsReadyKeepTheNewestFifty()
	{
		Launched.launchedAndQuiet();
		// Forces the not-ready state after launch, so the next lines are held back instead of
		// sent.
		ReflectionHelpers.setStaticField(Logger.class, "s_nativeReady", false);
		for (int i = 1; i <= 52; i++) {
			Logger.i("line " + i);
		}
		assertTrue(EngineCalls.take().isEmpty());

		Logger.onNativeReady();
		List<String> calls = EngineCalls.take();
		assertEquals(50, calls.size());
		assertTrue(calls.get(0).endsWith("] line 3)"));
		assertTrue(calls.get(49).endsWith("] line 52)"));
	}
}
