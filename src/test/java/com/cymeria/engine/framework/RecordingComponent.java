/*
 * Records each call the activity makes on a component, one string per call in the order the calls
 * arrive, so tests can compare the whole list against an expected sequence. Initialize notes its
 * flag and onActivityResult notes its request code.
 */
package com.cymeria.engine.framework;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** A component that keeps the calls the activity makes on it. */
public class RecordingComponent extends ActivityComponent
{
	public final List<String> calls = new ArrayList<>();

	@Override
	public void Initialize(SgiActivity activity, boolean flag)
	{
		calls.add("Initialize " + flag);
	}

	@Override
	public void Shutdown()
	{
		calls.add("Shutdown");
	}

	@Override
	public void onPause()
	{
		calls.add("onPause");
	}

	@Override
	public void onResume()
	{
		calls.add("onResume");
	}

	@Override
	public void onStop()
	{
		calls.add("onStop");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		calls.add("onActivityResult " + requestCode);
	}
}
