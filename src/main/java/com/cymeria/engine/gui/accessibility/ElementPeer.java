package com.cymeria.engine.gui.accessibility;

import android.app.Activity;
import android.view.View;

/**
 * The accessibility peer of one native UI element. The native engine creates a subclass for each of
 * its elements, sets m_elementId and places the peer in SgiAccessView; the subclass says whether the
 * element takes focus and matters to accessibility services.
 */
public class ElementPeer extends View
{
	/**
	 * The native element's id, handed back to native with each action.
	 */
	protected int m_elementId = 0;

	public ElementPeer(Activity activity)
	{
		super(activity);
		setFocusable(sgiFocusable());
	}

	@Override
	public int getImportantForAccessibility()
	{
		return sgiImportantForAccessibility();
	}

	@Override
	public boolean isImportantForAccessibility()
	{
		return sgiImportantForAccessibility() != IMPORTANT_FOR_ACCESSIBILITY_NO && super.isImportantForAccessibility();
	}

	public boolean sgiFocusable()
	{
		return false;
	}

	public int sgiImportantForAccessibility()
	{
		return IMPORTANT_FOR_ACCESSIBILITY_AUTO;
	}

	public boolean isEnabledAndVisible()
	{
		return isEnabled() && getVisibility() == VISIBLE;
	}
}
