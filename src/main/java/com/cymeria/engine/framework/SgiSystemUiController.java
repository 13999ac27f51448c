package com.cymeria.engine.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Keeps the game full screen: hides the status and navigation bars, and hides them again a short
 * while after the player brings them back.
 */
public class SgiSystemUiController
{
	// Lays the content out behind the system bars.
	public static final int FLAG_LAYOUT_IN_SCREEN = 0x1;
	// Hides the status bar.
	public static final int FLAG_FULLSCREEN = 0x2;
	// Hides the navigation bar.
	public static final int FLAG_HIDE_NAVIGATION = 0x4;
	// Bars shown by a swipe hide again by themselves.
	public static final int FLAG_IMMERSIVE = 0x8;

	private static final int AUTO_HIDE_DELAY_MILLIS = 3000;

	private final View m_anchorView;
	private final int m_hideFlags;
	private final Handler m_handler = new Handler(Looper.getMainLooper());
	private final Runnable m_hideRunnable = new Runnable() {
		@Override
		public void run() {
			hide();
		}
	};
	private boolean m_visible = true;

	private SgiSystemUiController(Activity activity, View anchorView, int flags)
	{
		m_anchorView = anchorView;

		int hideFlags = 0;
		if ((flags & FLAG_LAYOUT_IN_SCREEN) != 0) {
			hideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
		}
		if ((flags & FLAG_FULLSCREEN) != 0) {
			hideFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
		}
		if ((flags & FLAG_HIDE_NAVIGATION) != 0) {
			hideFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		}
		if ((flags & FLAG_IMMERSIVE) != 0) {
			hideFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		}
		m_hideFlags = hideFlags;
	}

	public static SgiSystemUiController createInstance(Activity activity, View anchorView, int flags)
	{
		return new SgiSystemUiController(activity, anchorView, flags);
	}

	/**
	 * Follows the bars' visibility, and schedules a hide whenever they come back.
	 */
	public void initialize()
	{
		m_anchorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				m_visible = (visibility & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) == 0;
				if (m_visible) {
					delayedHide(AUTO_HIDE_DELAY_MILLIS);
				}
			}
		});
	}

	public void hide()
	{
		cancelDelayedHide();
		m_anchorView.setSystemUiVisibility(m_hideFlags);
		m_visible = false;
	}

	public boolean isVisible()
	{
		return m_visible;
	}

	private void delayedHide(int delayMillis)
	{
		cancelDelayedHide();
		m_handler.postDelayed(m_hideRunnable, delayMillis);
	}

	public void cancelDelayedHide()
	{
		m_handler.removeCallbacks(m_hideRunnable);
	}
}
