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
	 * Every pointer of the event is sent with the event's masked action, except that for a
	 * secondary pointer going down or up only that pointer is sent.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		final int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			final int index = event.getActionIndex();
			Native_OnTouch(action, event.getPointerId(index), event.getX(index), event.getY(index));
			return true;
		}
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
