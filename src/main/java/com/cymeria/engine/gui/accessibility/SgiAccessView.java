package com.cymeria.engine.gui.accessibility;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The accessibility layer above the game's surface. The native engine places a peer view here for
 * each of its UI elements, so accessibility services can find and act on them. It draws nothing.
 */
public class SgiAccessView extends FrameLayout
{
	public SgiAccessView(Context context)
	{
		super(context);
	}
}
