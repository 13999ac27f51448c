package com.cymeria.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.provider.ClientTransport;
import sdkserver.SdkServer;

/**
 * The program's start (`mvn -q test-compile exec:exec`, not a test): launches the manifest's
 * launcher activity as Android would, with the engine stand-in loadable and the app's log on the
 * terminal, and the SDK's server stand-in beside it. The launch ends at the integrity check, which refuses
 * and ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void launch() throws Exception
	{
		SdkServer server = SdkServer.start();
		System.setProperty(ClientTransport.ENDPOINT_SETTING, server.url());
		System.out.println("SDK server at " + server.url());
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("Starting " + launch.getComponent().getClassName());
		Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		com.cymeria.engine.framework.Launched.startProviders();
		Robolectric.buildActivity(activity, launch).setup();
		System.out.println("The launcher activity returned without ending the process");
	}
}
