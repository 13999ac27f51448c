package com.cymeria.engine.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.cymeria.engine.EngineCalls;
import com.cymeria.engine.R;
import com.cymeria.engine.gui.accessibility.SgiAccessView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SgiActivityTest
{
	@Test
	public void launchLoadsTheEngineAndBuildsTheSurface()
	{
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("CMDArgs", "-level 3");
		SgiActivity activity = Launched.launch(intent).get();

		assertEquals("sgiengine", activity.getString(R.string.lib_name));
		assertTrue(SgiActivity.IsNativeCodeLoaded());
		List<String> calls = EngineCalls.take();
		assertTrue(calls.toString(), EngineCalls.has(calls, "Native_LoadCode(commandLine=-level 3, assets=yes, bundle=-1)"));
		ViewGroup root = (ViewGroup) activity.GetAccessView().getParent();
		assertTrue(root.getChildAt(0) instanceof SurfaceView);
		assertTrue(root.getChildAt(1) instanceof SgiAccessView);
		assertNotNull(activity.GetInputHandler());
	}
}
