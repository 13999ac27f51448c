package com.cymeria.engine.framework;

import android.content.Intent;

/**
 * An optional service that the native engine loads by class name through
 * SgiActivity.InitializeActivityComponent. Each one gets the activity's pause, resume, stop and
 * activity-result calls in registration order; a component overrides only those it needs.
 */
public abstract class ActivityComponent
{
	/**
	 * Called once, right after construction and before registration. The meaning of the flag is
	 * up to each component.
	 */
	public abstract void Initialize(SgiActivity activity, boolean flag);

	/**
	 * Called by SgiActivity.ShutdownActivityComponent, before the component is removed.
	 */
	public void Shutdown()
	{
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}

	public void onStop()
	{
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}
}
