package com.microsoft.device.display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the dual-screen display-mask library, which is not served. The hinge area comes from
 * the system's display-mask rectangle resource, in the display's natural orientation, as four
 * numbers "left top right bottom". A device without that resource has no mask.
 */
public final class DisplayMask
{
	private static final String MASK_RESOURCE = "config_mainBuiltInDisplayMaskRectApproximation";

	private final List<Rect> m_boundingRects;
	private final int m_naturalWidth;
	private final int m_naturalHeight;

	private DisplayMask(List<Rect> boundingRects, int naturalWidth, int naturalHeight)
	{
		m_boundingRects = boundingRects;
		m_naturalWidth = naturalWidth;
		m_naturalHeight = naturalHeight;
	}

	public static DisplayMask fromResourcesRectApproximation(Context context)
	{
		List<Rect> rects = new ArrayList<>();
		Resources system = Resources.getSystem();
		int id = system.getIdentifier(MASK_RESOURCE, "string", "android");
		if (id != 0) {
			String[] parts = system.getString(id).trim().split("\\s+");
			if (parts.length == 4) {
				rects.add(new Rect(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3])));
			}
		}
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new DisplayMask(rects, Math.min(metrics.widthPixels, metrics.heightPixels), Math.max(metrics.widthPixels, metrics.heightPixels));
	}

	public List<Rect> getBoundingRects()
	{
		List<Rect> copies = new ArrayList<>();
		for (Rect r : m_boundingRects) {
			copies.add(new Rect(r));
		}
		return copies;
	}

	/**
	 * The mask rectangles turned as the display is for the given Surface.ROTATION_* value.
	 */
	public List<Rect> getBoundingRectsForRotation(int rotation)
	{
		List<Rect> rotated = new ArrayList<>();
		for (Rect r : m_boundingRects) {
			switch (rotation) {
			case Surface.ROTATION_90:
				rotated.add(new Rect(r.top, m_naturalWidth - r.right, r.bottom, m_naturalWidth - r.left));
				break;
			case Surface.ROTATION_180:
				rotated.add(new Rect(m_naturalWidth - r.right, m_naturalHeight - r.bottom, m_naturalWidth - r.left, m_naturalHeight - r.top));
				break;
			case Surface.ROTATION_270:
				rotated.add(new Rect(m_naturalHeight - r.bottom, r.left, m_naturalHeight - r.top, r.right));
				break;
			default:
				rotated.add(new Rect(r));
				break;
			}
		}
		return rotated;
	}
}
