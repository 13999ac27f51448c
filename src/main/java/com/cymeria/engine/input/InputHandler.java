package com.cymeria.engine.input;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Forwards the player's input to the native engine: touches and keys from the surface view, and
 * the back action from the activity. Soft keyboard text arrives as key events.
 */
public class InputHandler
{
	private native void Native_OnTouch(int action, int pointerId, float x, float y);

	private native void Native_OnKey(int action, int keyCode, int unicodeChar);

	private native void Native_OnBackPressed();

	public void onBackPressed()
	{
		Native_OnBackPressed();
	}

	/**
	 * Every pointer of the event is sent with the event's masked action.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		final int action = event.getActionMasked();
		for (int i = 0; i < event.getPointerCount(); ++i) {
			Native_OnTouch(action, event.getPointerId(i), event.getX(i), event.getY(i));
		}
		return true;
	}

	public boolean onKeyEvent(KeyEvent event)
	{
		Native_OnKey(event.getAction(), event.getKeyCode(), event.getUnicodeChar());
		return true;
	}
}
