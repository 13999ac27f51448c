package com.cymeria.engine.framework;

import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.WindowInsets;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.cymeria.engine.input.InputHandler;

/**
 * The surface the native engine renders into. It hands touches and keys to the InputHandler, is
 * the soft keyboard's target (typed text comes through as key events), and reports the display
 * cutout to the activity.
 */
public class SgiSurfaceView extends SurfaceView
{
	private final SgiActivity m_activity;
	private final InputHandler m_inputHandler;
	private SgiSystemUiController m_systemUiController;

	public SgiSurfaceView(SgiActivity activity, InputHandler inputHandler)
	{
		super(activity);
		m_activity = activity;
		m_inputHandler = inputHandler;
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	public void setSystemUiController(SgiSystemUiController systemUiController)
	{
		m_systemUiController = systemUiController;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// A touch while the system bars show hides them again.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && m_systemUiController != null && m_systemUiController.isVisible()) {
			m_systemUiController.hide();
		}
		return m_inputHandler.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return keyCode == KeyEvent.KEYCODE_BACK ? super.onKeyDown(keyCode, event) : m_inputHandler.onKeyEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return keyCode == KeyEvent.KEYCODE_BACK ? super.onKeyUp(keyCode, event) : m_inputHandler.onKeyEvent(event);
	}

	@Override
	public boolean onCheckIsTextEditor()
	{
		return true;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs)
	{
		outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
		outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
		// Not a full editor: committed text is sent to the view as key events.
		return new BaseInputConnection(this, false);
	}

	@Override
	public WindowInsets onApplyWindowInsets(WindowInsets insets)
	{
		m_activity.onInsetsChanged(insets.getDisplayCutout());
		return super.onApplyWindowInsets(insets);
	}
}
