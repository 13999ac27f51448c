/*
 * Stand-in for the deltaDNA analytics SDK's consent tracker (see DDNA.java): only the callback that
 * DDNA.isPiplConsentRequired answers through.
 */
package com.deltadna.android.sdk.consent;

public final class ConsentTracker
{
	public interface Callback
	{
		void onSuccess(boolean required);

		void onFailure(Throwable t);
	}

	private ConsentTracker()
	{
	}
}
