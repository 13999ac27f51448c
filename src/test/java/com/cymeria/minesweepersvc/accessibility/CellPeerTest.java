/*
 * Builds CellPeer views inside the activity's accessibility layer, with the element id set by
 * reflection. Checks that accessibility click and long click send that id to the engine, and that
 * disabling a cell takes it out of accessibility.
 */
package com.cymeria.minesweepersvc.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.cymeria.engine.EngineCalls;
import com.cymeria.engine.framework.Launched;
import com.cymeria.engine.framework.SgiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CellPeerTest
{
	@Test
	public void clickAndLongClickReachTheEngineWithTheCellsId()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		// As the engine does: a peer for its cell 42, placed in the accessibility layer.
		CellPeer cell = new CellPeer(activity);
		ReflectionHelpers.setField(cell, "m_elementId", 42);
		activity.GetAccessView().addView(cell);

		// Both actions report that they were handled, and each is expected to produce one engine
		// call carrying id 42.
		assertTrue(cell.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
		assertTrue(cell.performAccessibilityAction(AccessibilityNodeInfo.ACTION_LONG_CLICK, null));

		assertEquals(List.of("Native_OnClick(42)", "Native_OnLongClick(42)"), EngineCalls.take());
	}

	@Test
	public void aCellDisabledAfterItIsMadeIsHiddenFromAccessibility()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		CellPeer cell = new CellPeer(activity);
		ReflectionHelpers.setField(cell, "m_elementId", 9);
		activity.GetAccessView().addView(cell);
		// While enabled, the new cell counts as important for accessibility.
		assertTrue(cell.isImportantForAccessibility());

		// Disabling the cell after it is in the layer is expected to switch it to
		// IMPORTANT_FOR_ACCESSIBILITY_NO, not only to mark it disabled.
		cell.setEnabled(false);

		assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, cell.getImportantForAccessibility());
		assertFalse(cell.isImportantForAccessibility());
	}
}
