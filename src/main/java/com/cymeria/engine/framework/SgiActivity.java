/*
 * Hosts a native game engine inside a single Android activity, loading the native library once per
 * process and keeping the returned handle that every native lifecycle call needs. onCreate runs a
 * security check, sets up the listener and component lists, then calls LaunchFullApplication,
 * which loads the code, builds the surface view and registers for display changes. Lifecycle,
 * surface, focus, memory, rotation, inset, permission and app-link events are forwarded to native
 * code, and are skipped while the library is not loaded. Most of them also fan out to registered
 * SgiActivityListener objects and to ActivityComponent instances created by class name.
 * m_destroyed gates the surface callbacks: it is true until LaunchFullApplication runs and is set
 * again in onDestroy, which ends the process.
 */
package com.cymeria.engine.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import apkvision.ActivitySecurityCheck;

import com.microsoft.device.display.DisplayMask;
import com.cymeria.core.platform.SensorListener;
import com.cymeria.engine.R;
import com.cymeria.engine.gui.accessibility.SgiAccessView;
import com.cymeria.engine.input.InputHandler;
import com.cymeria.engine.util.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class SgiActivity extends Activity implements SurfaceHolder.Callback2, ComponentCallbacks2, DisplayManager.DisplayListener
{
	/**
	 * Callbacks for outside code that follows this activity's lifecycle; onActivityResult returns
	 * true to consume a result, which stops delivery to later listeners, to components and to the
	 * superclass.
	 */
	public interface SgiActivityListener
	{
		boolean onActivityResult(int requestCode, int resultCode, Intent data);
		void onNewIntent(Intent intent);

		void onPause();

		void onResume();
	}

	private FrameLayout m_FrameLayout;
	private SgiSurfaceView m_SgiSurfaceView;
	/**
	 * Handle returned by Native_LoadCode and passed back on every native call; it stays 0 until
	 * the library loads and is reset to 0 after unloading in onDestroy.
	 */
	private long		m_NativeHandle = 0L;
	private Handler		m_Handler;
	private InputMethodManager m_InputMethodManager;
	/**
	 * Set by Paused(); InitSensors and IsActivityVisible read it to decide whether sensors may
	 * run.
	 */
	private boolean		m_Paused;
	/**
	 * Starts true so that surface callbacks arriving before LaunchFullApplication are ignored;
	 * LaunchFullApplication clears it and onDestroy sets it again.
	 */
	private boolean		m_destroyed = true;

	// The m_currentSurfaceHolder is a reference to the surface we're currently using
	// for rendering.
	private SurfaceHolder m_currentSurfaceHolder;
	/**
	 * Last rotation code reported to native code (0 to 3, as built by GetRotation);
	 * onDisplayChanged compares against it so that only real changes are forwarded.
	 */
	private	int	   m_currentRotation;
	private InputHandler m_inputHandler;
	/**
	 * View that receives soft keyboard show and hide requests; it is the surface view unless
	 * redirected by setVirtualKeyboardRedirected.
	 */
	private View m_keyboardView;
	private boolean m_softKeyboardVisible; // Indicates that the soft keyboard was requested on screen
	private SgiSystemUiController m_systemUiController;
	private List<SgiActivityListener> m_activityListeners;
	/**
	 * Copy of the last configuration seen, kept so onConfigurationChanged can log which settings
	 * differ from the previous one.
	 */
	private Configuration m_configuration;
	/**
	 * Bundle handed to onCreate; LaunchFullApplication reads the native state from it, so it must
	 * be stored before that call.
	 */
	private Bundle m_savedInstanceState;
	private ArrayList<ActivityComponent> m_activityComponents;	// Use to maintain ordered list for iteration
	/**
	 * Lock for every read and change of m_activityComponents, because components can be added or
	 * removed by name from callers outside the lifecycle callbacks.
	 */
	private Object m_activityComponentLock;
	private SgiAccessView m_sgiAccessView;
	private SensorListener m_sensorListener;
	private boolean m_isDuoDevice;

	{
		m_NativeHandle = 0;
		m_currentRotation = 0;
		m_softKeyboardVisible = false;
		m_keyboardView = null;
		m_sensorListener = null;
		m_inputHandler = null;
		m_savedInstanceState = null;
		m_isDuoDevice = false;
	}

	/**
	 * Bundle key shared by onSaveInstanceState, which writes the native state bytes, and
	 * LaunchFullApplication, which reads them back for Native_LoadCode.
	 */
	private static final String KEY_NATIVE_SAVED_STATE = "android:native_state";
	public final static String LOG_TAG = "SGI";
	/**
	 * Weak static reference to the running instance, set in onCreate and cleared in onDestroy, so
	 * GetActivity() returns null when no activity exists.
	 */
	private static WeakReference<SgiActivity> s_Activity = new WeakReference<SgiActivity>(null);
	/**
	 * Static, so it lasts for the whole process; the library is loaded at most once, and onDestroy
	 * ends the process, which resets it.
	 */
	private static boolean		s_LoadedLib = false;

    private static final String FIRST_NOTIF_PREF = "FIRSTNOTIFREQUEST";

	/**
	 * Maps each configuration change bit to a readable name for logging; the table order sets the
	 * order of names in the output.
	 */
	private static final Pair<Integer, String>[] ConfigurationBitStrings = new Pair[] {
		new Pair<>(ActivityInfo.CONFIG_MCC, "mcc"),
		new Pair<>(ActivityInfo.CONFIG_MNC, "mnc"),
		new Pair<>(ActivityInfo.CONFIG_LOCALE, "locale"),
		new Pair<>(ActivityInfo.CONFIG_TOUCHSCREEN, "touchscreen"),
		new Pair<>(ActivityInfo.CONFIG_KEYBOARD, "keyboard"),
		new Pair<>(ActivityInfo.CONFIG_KEYBOARD_HIDDEN, "keyboardHidden"),
		new Pair<>(ActivityInfo.CONFIG_NAVIGATION, "navigation"),
		new Pair<>(ActivityInfo.CONFIG_ORIENTATION, "orientation"),
		new Pair<>(ActivityInfo.CONFIG_SCREEN_LAYOUT, "screenLayout"),
		new Pair<>(ActivityInfo.CONFIG_UI_MODE, "uiMode"),
		new Pair<>(ActivityInfo.CONFIG_SCREEN_SIZE, "screenSize"),
		new Pair<>(ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE, "smallestScreenSize"),
		new Pair<>(ActivityInfo.CONFIG_DENSITY, "density"),
		new Pair<>(ActivityInfo.CONFIG_LAYOUT_DIRECTION, "layoutDirection"),
		new Pair<>(ActivityInfo.CONFIG_COLOR_MODE, "colorMode"),
		new Pair<>(ActivityInfo.CONFIG_FONT_SCALE, "fontScale")
	};

	/**
	 * Each matched bit is removed from the working copy, so whatever is left at the end has no
	 * name and is shown as a number. For example, orientation plus screen size gives "orientation,
	 * screenSize", and one extra unmapped bit b gives "orientation, screenSize, Unknown [b]". A
	 * value of zero gives an empty string.
	 */
	private static String ConfigurationBitsToString(int configurationBits) {
		String configurationBitString = "";
		for (int i = 0; i < ConfigurationBitStrings.length; i++) {
			if ((configurationBits & ConfigurationBitStrings[i].first) != 0) {
				if (configurationBitString.length() > 0) {
					configurationBitString += ", ";
				}

				configurationBitString += ConfigurationBitStrings[i].second;
				configurationBits &= ~ConfigurationBitStrings[i].first;
			}
		}

		if (configurationBits != 0) {
			if (configurationBitString.length() > 0) {
				configurationBitString += ", ";
			}

			configurationBitString += "Unknown [" + configurationBits + "]";
		}

		return configurationBitString;
	}

	public static SgiActivity GetActivity()
	{
		return s_Activity.get();
	}

	/**
	 * Metrics come from the activity's resources, so they follow the current configuration.
	 */
	private DisplayMetrics GetDisplayMetrics()
	{
		Resources res = getResources();
		return res.getDisplayMetrics();
	}

	public static boolean IsNativeCodeLoaded()
	{
		return s_LoadedLib;
	}

	private native void Native_OnPause(long handle);

	private native void Native_OnResume(long handle);

	private native void Native_OnWindowFocusChanged(long handle,
													boolean hasFocus);

	private native void Native_OnSurfaceCreated(long handle, Surface surface);

	private native void Native_OnSurfaceChanged(long handle, Surface surface,
												int format, int width,
												int height);

 	private native void Native_OnSurfaceRedrawNeeded(long handle, Surface surface);

	private native void Native_OnSurfaceDestroyed(long handle);

	private native void Native_OnStop(long handle);

	private native void Native_OnStart(long handle);

	private native void Native_UnloadCode(long handle);

	private native void Native_OnDestroy(long handle);

	private native void Native_OnRotationChanged(long handle, int rotation);

	private native void Native_OnSafeAreasChanged(long handle, int safeAreaLeft, int safeAreaTop, int safeAreaRight, int safeAreaBottom);

	private native void Native_OnTrimMemory(long handle, int trimLevel);

	private native long Native_LoadCode(String commandLine, AssetManager mgr, byte[] bundle);

	private native byte[] Native_OnSaveInstanceState(long handle);

	private native void Native_OnAppLinkReceived(String fullAppLinkURL);

	private native void Native_OnRequestPermissionsResult(long handle, int requestCode, boolean success);

	private native void Native_OnConfigurationChanged(long handle);

	private native String Native_GetCrashLog();

	public  native void Native_InitializeAppCenterCrashHandler(String appCenterId);

	/**
	 * Stops sensors before notifying native pause, and starts them again before native resume. The
	 * native call is skipped while the library is not loaded, but the flag and sensors are still
	 * updated.
	 */
	private void Paused(boolean paused)
	{
		if (paused) {
			m_Paused = true;
			if (m_sensorListener != null) {
				m_sensorListener.Stop();
			}

			if (s_LoadedLib) {
				Native_OnPause(m_NativeHandle);
			}
		} else {
			m_Paused = false;
			if (m_sensorListener != null) {
				m_sensorListener.Start();
			}

			if (s_LoadedLib) {
				Native_OnResume(m_NativeHandle);
			}
		}
	}

	/**
	 * On devices below API 33 the three media-read permissions are replaced by the older storage
	 * permission; every other name passes through unchanged. Example: READ_MEDIA_IMAGES on SDK 30
	 * becomes READ_EXTERNAL_STORAGE, while on SDK 34 it is returned as given.
	 */
	private final String ResolvePermission(final String permission)
	{
		final int SDK33 = 33;

		switch (permission) {
		case "android.permission.READ_MEDIA_IMAGES":
		case "android.permission.READ_MEDIA_AUDIO":
		case "android.permission.READ_MEDIA_VIDEO":
		{
			final int sdkVersion = Build.VERSION.SDK_INT;
			if (sdkVersion < SDK33) {
				final String resolvedPermission = "android.permission.READ_EXTERNAL_STORAGE";
				Logger.d("SgiActivity.ResolvePermission: %s -> %s (reason: SDK=%d < 33)", permission, resolvedPermission, sdkVersion);
				return resolvedPermission;
			}
			return permission;
		}

		default:
			return permission;
		}
	}

	/**
	 * Synchronized on the activity, like the redirect methods, so the recorded visibility and the
	 * target view change together; the recorded flag lets a later redirect show the keyboard again
	 * on the new view.
	 */
	private synchronized void displayVirtualKeyboardUiThread(boolean showKeyboard) {
		m_softKeyboardVisible = showKeyboard;
		if (showKeyboard) {
			m_InputMethodManager.showSoftInput(m_keyboardView, InputMethodManager.SHOW_IMPLICIT);
		} else {
			m_InputMethodManager.hideSoftInputFromWindow(m_keyboardView.getWindowToken(), 0);
		}
	}

	/**
	 * Only the intent's data URI is forwarded; intents without data, or a library that is not
	 * loaded, give only the log line.
	 */
	private void fetchAppLink(Intent intent)
	{
		// Check for an AppLink being passed in via an Intent.
		if(intent != null)
		{
			Uri uri = intent.getData();
			Logger.d(String.format("SgiActivity - fetchAppLink: AppLink = '%s'", uri));

			if(s_LoadedLib && (uri != null))
			{
				Native_OnAppLinkReceived(uri.toString());
			}
		}
	}

    /**
     * Stacks the rendering surface and the accessibility view in one frame, both filling it; the
     * access view is added second, so it sits above the surface. This activity is registered as
     * the holder callback, so the surface* methods below receive the surface lifecycle.
     */
    private void initializeMainSurface()
    {
        m_FrameLayout = new FrameLayout(this);
        m_FrameLayout.setForegroundGravity(Gravity.CENTER);
        m_SgiSurfaceView = new SgiSurfaceView(this, m_inputHandler);
        m_sgiAccessView = new SgiAccessView(this);
        SurfaceHolder sgiSurfaceHolder = m_SgiSurfaceView.getHolder();
        sgiSurfaceHolder.addCallback(this);
        Logger.d("Initialized surface! " + m_SgiSurfaceView);
        FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frame.gravity = Gravity.TOP|Gravity.START;

        m_FrameLayout.addView(m_SgiSurfaceView, frame);
        m_FrameLayout.addView(m_sgiAccessView, frame);

        setContentView(m_FrameLayout);

        // The system UI controller is also handed to the surface view, then hidden at once so the
        // game starts full screen.
        m_systemUiController = SgiSystemUiController.createInstance(this, this.getWindow().getDecorView(), 14);
        m_systemUiController.initialize();
        m_SgiSurfaceView.setSystemUiController(m_systemUiController);
        m_systemUiController.hide();
        // The keyboard target defaults to the surface view until another view is redirected in.
        m_keyboardView = m_SgiSurfaceView;
    }

    /**
     * Starts a gdbserver binary from the app's lib folder, listening on TCP port 5000 and attached
     * to this process's own pid. Any IOException during launch is logged and ignored. The only
     * caller in this file is LaunchFullApplication, for debuggable builds.
     */
    public static void startGdbServer(String appDataPath)
        {
            try {
                ProcessBuilder b = new ProcessBuilder();
                b.command(appDataPath + "/lib/gdbserver", "tcp:5000", "--attach", "" + android.os.Process.myPid()).redirectErrorStream(true)
                             .start();
                Logger.d("gdbserver Launched listening on port 5000");
            } catch (IOException ioException)
                    {
                        Logger.logException("IOException failed to start gdbserver", ioException);
                    }
        }

	// -----------
	// PUBLIC API
	// -----------
	public void AddListener(SgiActivityListener listener) {
		// The list exists only after onCreate, so earlier calls are dropped; the same listener can
		// be added twice and would then be called twice.
		if (m_activityListeners != null) {
			m_activityListeners.add(listener);
		}
	}

	/**
	 * The name is resolved first, so a media permission on an older SDK checks the storage
	 * permission instead.
	 */
	public boolean CheckSelfPermission(final String permission)
	{
		final String resolvedPermission = ResolvePermission(permission);

		if (IsRuntimeRequestPermissionsSupported()) {
			return (checkSelfPermission(resolvedPermission) == PackageManager.PERMISSION_GRANTED);
		} else {
			return (getPackageManager().checkPermission(resolvedPermission, getPackageName()) == PackageManager.PERMISSION_GRANTED);
		}
	}

	public void DisplayVirtualKeyboard(final boolean showKeyboard) {
		Logger.d("SgiActivity.DisplayVirtualKeyboard -- showKeyboard=%b", showKeyboard);
		// The work is posted through the static instance to the UI thread, because the input
		// method manager must be used there; callers may be on any thread.
		SgiActivity.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
					displayVirtualKeyboardUiThread(showKeyboard);
			}
		});
	}

	public SgiAccessView GetAccessView() {
		return m_sgiAccessView;
	}

	@Nullable
	public ActivityComponent GetActivityComponent(@NonNull String componentClassName) {
		synchronized (m_activityComponentLock) {
			final int initializedComponentCount = m_activityComponents.size();
			for (int i = 0; i < initializedComponentCount; ++i) {
				final ActivityComponent component = m_activityComponents.get(i);
				if (component.getClass().getName().equals(componentClassName)) {
					return component;
				}
			}

			return null;
		}
	}

	@Nullable
	public String GetCrashLog() {
		// Returns null instead of calling native code when the library did not load.
		return IsNativeCodeLoaded() ? Native_GetCrashLog() : null;
	}

	@NonNull
	public int[] GetDisplayCutoutSafeInsets() {
        // Insets are left, top, right, bottom, and stay all zero below API 28 or when the window
        // has no cutout.
        int[] safeInsets = new int[] { 0, 0, 0, 0 };
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
			// Android 9 / API Level 28
			return safeInsets;
		}

        DisplayCutout cutout = m_SgiSurfaceView.getRootWindowInsets().getDisplayCutout();
        if (cutout != null) {
            safeInsets[0] = cutout.getSafeInsetLeft();
            safeInsets[1] = cutout.getSafeInsetTop();
            safeInsets[2] = cutout.getSafeInsetRight();
            safeInsets[3] = cutout.getSafeInsetBottom();
        }

        return safeInsets;
    }

    @NonNull
	public int[] GetDisplayMask() {
		// All four values stay -1 unless the app is spanned across both screens of a dual-screen
		// device and a mask rectangle exists; otherwise they are the left, top, right and bottom
		// of the first mask rectangle for the current rotation.
		int[] maskRect = new int[] { -1, -1, -1, -1};

		if (IsDualScreenDevice() && IsAppSpanned()) {
			final DisplayManager displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
			final Display primaryDisplay = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
			final int rotation = primaryDisplay.getRotation();
			final DisplayMask displayMask = DisplayMask.fromResourcesRectApproximation(this);
			final List<Rect> boundingRects = displayMask.getBoundingRectsForRotation(rotation);
			if (!boundingRects.isEmpty()) {
				Rect boundingRect = boundingRects.get(0);
				maskRect[0] = boundingRect.left;
				maskRect[1] = boundingRect.top;
				maskRect[2] = boundingRect.right;
				maskRect[3] = boundingRect.bottom;
			}
		}

		return maskRect;
	}

	public float GetDisplayMetricsDensity()
	{
		return GetDisplayMetrics().density;
	}

	public int GetDisplayMetricsDpi()
	{
		// Taken from the configuration's densityDpi rather than from the display metrics used by
		// the neighbouring getters.
		return getResources().getConfiguration().densityDpi;
	}

	public float GetDisplayMetricsPhysicalPixelsPerInchX()
	{
		return GetDisplayMetrics().xdpi;
	}

	public float GetDisplayMetricsPhysicalPixelsPerInchY()
	{
		return GetDisplayMetrics().ydpi;
	}

	public InputHandler GetInputHandler() {
		return m_inputHandler;
	}

	public InputMethodManager GetInputMethodManager() {
		return m_InputMethodManager;
	}

	/**
	 * Folds the display rotation and orientation into four codes. In landscape, ROTATION_0 or
	 * ROTATION_90 gives 0 and any other rotation gives 2. Otherwise the same test gives 1 or 3.
	 * Example: a portrait device at ROTATION_180 returns 3.
	 */
	public int GetRotation() {
		DisplayManager displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
		int rotation = displayManager.getDisplay(0).getRotation();
		Configuration config = getResources().getConfiguration();
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) ? 0 : 2;
		} else {
			return (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) ? 1 : 3;
		}
	}

	public int GetScreenLayoutSize()
	{
		// Masks out every bit except the screen size class from screenLayout.
		return getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}

	/**
	 * Lists each refresh rate, truncated to whole hertz, that the display supports at the active
	 * mode's physical resolution. Modes at other resolutions are skipped. Duplicates after
	 * truncation are kept once, in mode order; for example 60.0, 60.0 and 90.0 give [60, 90],
	 * while 59.94 would add a separate 59. If nothing matches, [60] is returned.
	 */
	public int[] GetSupportedRefreshRates() {
		DisplayManager displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
		Display display = displayManager.getDisplay(0);
		Display.Mode activeMode = display.getMode();
		Display.Mode[] supportedModes = display.getSupportedModes();
		ArrayList<Integer> uniqueRefreshRates = new ArrayList<>();
		for(int supportedModeIndex = 0; supportedModeIndex < supportedModes.length; supportedModeIndex++) {
			Display.Mode SupportedMode = supportedModes[supportedModeIndex];
			if ((SupportedMode.getPhysicalWidth() == activeMode.getPhysicalWidth()  &&
					SupportedMode.getPhysicalHeight() == activeMode.getPhysicalHeight()))
			{
				int refreshRate = (int)SupportedMode.getRefreshRate();
				if (!uniqueRefreshRates.contains(refreshRate)) {
					uniqueRefreshRates.add(refreshRate);
				}
			}
		}

		if(uniqueRefreshRates.size() == 0)
		{
			uniqueRefreshRates.add(60);
		}

		int[] refreshRates = new int[uniqueRefreshRates.size()];
		for (int i = 0; i < refreshRates.length; i++) {
			refreshRates[i] = uniqueRefreshRates.get(i);
		}

		return refreshRates;
	}

	/**
	 * Creates a new listener on each call and starts it at once only while the activity is not
	 * paused; otherwise the next Paused(false) starts it.
	 */
	public SensorListener InitSensors()
	{
		m_sensorListener = new SensorListener(this);
		if (!m_Paused) {
			m_sensorListener.Start();
		}
		return m_sensorListener;
	}

	/**
	 * Loads the class by name through the app's class loader; asSubclass throws when it does not
	 * extend ActivityComponent. That error, a missing class or a failing no-argument constructor
	 * is caught, logged and returned as false.
	 */
	public boolean InitializeActivityComponent(@NonNull String componentClassName, boolean deferred) {
		try {
			ClassLoader classLoader = this.getClassLoader();
			Class<? extends ActivityComponent> componentClass = classLoader.loadClass(componentClassName).asSubclass(ActivityComponent.class);
			// The duplicate check and the add are done under one lock, so two callers cannot
			// register the same class twice.
			synchronized (m_activityComponentLock) {
				final int initializedComponentCount = m_activityComponents.size();
				for (int i = 0; i < initializedComponentCount; ++i) {
					final ActivityComponent component = m_activityComponents.get(i);
					if (component.getClass().getName().equals(componentClassName)) {
						Logger.w("InitializeActivityComponent: Activity component: " + componentClassName + " already registered");
						return false;
					}
				}

				ActivityComponent newComponent = componentClass.newInstance();
				// Initialize runs before the component joins the list, so it gets no lifecycle
				// callbacks until its setup has returned.
				newComponent.Initialize(this, deferred);
				m_activityComponents.add(newComponent);
				return true;
			}
		} catch (Exception e) {
			Logger.logException("Unable to load " + componentClassName, e);
			return false;
		}
	}

	/**
	 * Based only on the pause flag, so it reads true from onResume until the next onPause.
	 */
	public boolean IsActivityVisible() {
		return !m_Paused;
	}

	/** Return true if the app window intersects the display mask of a dual screen device. */
	public boolean IsAppSpanned() {
		if(!IsDualScreenDevice())
			return false;

		// The first mask rectangle is tested against the root view's drawing rectangle;
		// Rect.intersect also shrinks maskRect to the overlap, but that copy is not used
		// afterwards.
		DisplayMask displayMask = DisplayMask.fromResourcesRectApproximation(this);
		List<Rect> boundingRectList = displayMask.getBoundingRects();
		if (!boundingRectList.isEmpty()) {
			Rect maskRect = boundingRectList.get(0);
			View targetRootView = this.getWindow().getDecorView().getRootView();
			Rect targetRootViewRect = new Rect();
			targetRootView.getDrawingRect(targetRootViewRect);
			if (maskRect.intersect(targetRootViewRect))
				return true;
		}

		return false;
	}

	public boolean IsDualScreenDevice()
	{
		return m_isDuoDevice;
	}

	/**
	 * Returns true if the FIRSTNOTIFREQUEST Preference is equal to true.
	 * @return true if this is the first permission request
	 */
	public boolean IsFirstNotificationPermissionRequest() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GetActivity());
		// Defaults to true when the preference has never been written;
		// SetFirstNotificationPermissionRequest stores false.
		return prefs.getBoolean(FIRST_NOTIF_PREF, Boolean.parseBoolean("true"));
	}

	// Notification permission added in API 33. No need to ask permission prior to 33
	public boolean IsRuntimeNotificationPermissionsSupported() {
		return (Build.VERSION.SDK_INT >= 33);
	}

	public boolean IsRuntimeRequestPermissionsSupported()
	{
		return true;
	}

	/**
	 * Enables surface callbacks and loads the native library if this process has not loaded it
	 * yet. A failed load shows a dialog whose button finishes the activity, but the input handler
	 * and surface are still built below, and every native call checks s_LoadedLib.
	 */
	public void LaunchFullApplication() {
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		m_InputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		m_destroyed = false;

		String lib_name = getString(R.string.lib_name);

		Logger.d("Lib name found: " + lib_name);
		String commandLine = getIntent().getStringExtra("CMDArgs");

		if (!s_LoadedLib) {
			LibraryLoader.eLoadResult loadResult = LibraryLoader.LoadLibrary(lib_name, this);
			String errorDialogTitle = "";
			String errorDialogMessage = "";
			// Low disk space and corrupt data get their own messages; any other non-success result
			// is treated as a corrupt installation.
			switch (loadResult) {
				case LOAD_SPACE_SHORTAGE:
					errorDialogTitle = "Low Disk Space";
					errorDialogMessage = "Not enough disk space to run the game. Please free some disk space and then try again.";
					break;
				case LOAD_CORRUPT_DATA:
					errorDialogTitle = "Corrupt Installation Detected";
					errorDialogMessage = "Please uninstall the game and then try again.";
					break;
				case LOAD_SUCCESS:
					s_LoadedLib = true;
					break;
				default:
					Logger.e("Load library returns bad debug build.");
					errorDialogTitle = "Corrupt Installation";
					errorDialogMessage = "Please un-install the game and then try again.";
					break;
			}

			if (!s_LoadedLib) {
				final String finalErrorDialogTitle = errorDialogTitle;
				final String finalErrorDialogMessage = errorDialogMessage;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Logger.d("Show system error dialog to exit the game");
						new AlertDialog.Builder(SgiActivity.GetActivity())
							.setTitle(finalErrorDialogTitle)
							.setMessage(finalErrorDialogMessage)
							.setNeutralButton("OK", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									SgiActivity.this.finish();
								}
							})
							.create()
							.show();
						}
					});
			}
		}

		// The gdbserver launch needs both a debuggable build and a CMDArgs extra containing
		// "launchgdb" in any letter case.
		if( (commandLine != null) && ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) )
		{
			if( commandLine.toLowerCase(Locale.US).contains("launchgdb") )
			{
				Logger.d("Starting GDB server");
				startGdbServer(getFilesDir().getParent());
			}
		}

		if (s_LoadedLib) {
			byte[] nativeSavedState = null;
			// Native state saved by onSaveInstanceState is passed back on recreation; a fresh
			// start or an absent key passes null.
			if (m_savedInstanceState != null) {
				nativeSavedState = m_savedInstanceState.getByteArray(KEY_NATIVE_SAVED_STATE);
			}
			m_NativeHandle = Native_LoadCode(commandLine, getAssets(), nativeSavedState);
		}

		// The input handler must exist before initializeMainSurface, which hands it to the surface
		// view.
		m_inputHandler = new InputHandler();
		initializeMainSurface();

		DisplayManager displayManager = (DisplayManager)getSystemService(DISPLAY_SERVICE);
		// Registers for display events with a null handler, so the display callbacks come on this
		// thread's looper.
		displayManager.registerDisplayListener(this, null);
	}

	public void RemoveListener(SgiActivityListener listener) {
		if (m_activityListeners != null) {
			// Removes only the first occurrence when a listener was added more than once.
			m_activityListeners.remove(listener);
		}
	}

	/**
	 * RequestPermissionsAsync function
	 *
	 * Resolves the given permissions and requests them on the UI thread. Without runtime
	 * permission support the current grant state is reported straight to
	 * onRequestPermissionsResult.
	 *
	 * @param permissions - A list of permissions to request, using full Android notation.
	 * @param requestId   - The request code passed back with the result.
	 */
	public void RequestPermissionsAsync(final String[] permissions, final int requestId) {
		// Permissions are resolved on the calling thread, and the array is captured for the posted
		// task.
		final int permissionCount = permissions.length;
		final String[] resolvedPermissions = new String[permissions.length];
		for (int i = 0; i < permissionCount; ++i) {
			resolvedPermissions[i] = ResolvePermission(permissions[i]);
		}
		SgiActivity.GetActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If we do NOT have Runtime Permission support, just jump back out to our permission callback
				if (IsRuntimeRequestPermissionsSupported()) {
					try {
						// The JSON array is only for the log line; a failure there is printed and
						// does not stop the request.
						final JSONArray jsonPermissions = new JSONArray(resolvedPermissions);
						Logger.d("SgiActivity.RequestPermissionsAsync -- requestPermissions: %s", jsonPermissions);
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					requestPermissions(resolvedPermissions, requestId);
				} else{
					// This branch reports the current grant state straight to
					// onRequestPermissionsResult with the same request code, so callers see the
					// same path as a real dialog result.
					int[] permissionResults = new int[permissionCount];
					PackageManager packageManager = getPackageManager();
					String packageName = getPackageName();
					for (int i = 0; i < permissionCount; ++i) {
						permissionResults[i] = packageManager.checkPermission(resolvedPermissions[i], packageName);
					}
					onRequestPermissionsResult(requestId, resolvedPermissions, permissionResults);
				}
			}
		});
	}

	/**
	 * Sets FIRSTNOTIFREQUEST Preference
	 */
	public void SetFirstNotificationPermissionRequest() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GetActivity());
		SharedPreferences.Editor ed = prefs.edit();
		// apply() writes asynchronously, so the new value is visible in memory at once but may not
		// be on disk yet.
		ed.putBoolean(FIRST_NOTIF_PREF, Boolean.parseBoolean("false"));
		ed.apply();
	}

	/**
	 * Returns whether the caller should show its own explanation to the user for why a
	 * permission is requested.
	 *
	 * @param permission - A Java/Android permission, using full Android notation.
	 * @return boolean   - True if the caller should show a Long Description to the user for why they are requesting some kind of permission.
	 */
	public boolean ShouldShowRequestPermissionRationale(final String permission) {
		boolean shouldShowLongDescription = false;
		// The permission is resolved first, so the rationale matches the permission actually
		// requested on this SDK.
		if (IsRuntimeRequestPermissionsSupported()) {
			final String resolvedPermission = ResolvePermission(permission);
			shouldShowLongDescription = shouldShowRequestPermissionRationale(resolvedPermission);
		}

		return shouldShowLongDescription;
	}

	/**
	 * Clearing the field also stops Paused() from restarting the sensors later.
	 */
	public void ShutSensors()
	{
		if (m_sensorListener != null) {
			m_sensorListener.Stop();
			m_sensorListener = null;
		}
	}

	/**
	 * Shuts down the first component whose class name matches and then removes it, all under the
	 * lock, so no lifecycle loop can reach it once Shutdown has run.
	 */
	public boolean ShutdownActivityComponent(@NonNull String componentClassName) {
		synchronized (m_activityComponentLock) {
			final int initializedComponentCount = m_activityComponents.size();
			for (int i = 0; i < initializedComponentCount; ++i) {
				final ActivityComponent component = m_activityComponents.get(i);
				if (component.getClass().getName().equals(componentClassName)) {
					component.Shutdown();

					// Remove from the ordered-array, but make no guarantee of post-removal ordering
					m_activityComponents.remove(i);
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Extra views go into the same frame as the surface and access views, above them, since they
	 * are added later.
	 */
	public void addView(View v)
	{
		m_FrameLayout.addView(v);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		Logger.i("[SgiActivity] onActivityResult");
		// Listeners come first; the first one that returns true ends delivery, so components and
		// the superclass never see that result.
		if (m_activityListeners != null) {
			for (SgiActivityListener l : m_activityListeners) {
				if (l.onActivityResult(requestCode, resultCode, data)) {
					return;
				}
			}
		}

		// Every component gets the result; a component's return value, if it has one, is ignored.
		synchronized (m_activityComponentLock) {
			final int activityComponentCount = m_activityComponents.size();
			for (int i = 0; i < activityComponentCount; ++i) {
				m_activityComponents.get(i).onActivityResult(requestCode, resultCode, data);
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The back press goes only to the input handler, and the superclass is not called; before
		// the handler exists the press does nothing.
		if (m_inputHandler != null) {
			m_inputHandler.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The diff is taken against the copy stored last time, so the log lists only what changed
		// since the previous callback.
		if (m_configuration != null) {
			int configurationDiff = m_configuration.diff(newConfig);
			Logger.i("[SgiActivity] onConfigurationChanged -- changed configurations are '%s'", ConfigurationBitsToString(configurationDiff));
		} else {
			Logger.i("[SgiActivity] onConfigurationChanged -- no previous configuration");
		}

		super.onConfigurationChanged(newConfig);
		// A copy is kept so the next diff compares against this configuration.
		m_configuration = new Configuration(newConfig);

		// Native code is told only while the activity is live and the library is loaded.
		if (!m_destroyed && s_LoadedLib) {
			Native_OnConfigurationChanged(m_NativeHandle);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Perform Security Check
		if (!ActivitySecurityCheck.check(this))
		{
			// A failed security check ends the process before any setup runs.
			System.exit(0);
			finish();
			return;
		}

		//Get Our Launch Intent so we can fetch any Application Links passed in
		Intent launchIntent = getIntent();

		// Log the TaskRoot
		boolean bIsTaskRoot = isTaskRoot();
		Logger.d("SgiActivity - onCreate - TaskRoot: " + (bIsTaskRoot ? "YES" : "NO") + " | Intent: " + ((launchIntent != null) ? launchIntent.toString() : "NULL"));

		// The static reference and the listener and component lists are set before
		// LaunchFullApplication, because code it starts can reach them through GetActivity().
		s_Activity = new WeakReference<SgiActivity>(this);
		m_activityListeners = new ArrayList<>();
		m_activityComponents = new ArrayList<>();
		m_activityComponentLock = new Object();
		m_savedInstanceState = savedInstanceState;

		// Seeds the stored configuration so the first onConfigurationChanged has something to diff
		// against.
		m_configuration = new Configuration(getResources().getConfiguration());

		// The dual-screen flag must be set before any display mask or spanning query, since
		// IsDualScreenDevice just reads it.
		m_isDuoDevice = SgiActivityUtil.isMicrosoftDualDevice(getPackageManager());

		LaunchFullApplication();

		//Check for AppLinks passed in via Intent.
		fetchAppLink(launchIntent);

		// The superclass onCreate runs after the app link is forwarded, at the end of setup.
		super.onCreate(savedInstanceState);
		Logger.d("SgiActivity - OnCreateDone");
	}

	@Override
	public void onDestroy()
	{
		Logger.i("[SgiActivity] onDestroy -- isFinishing() is %s, getChangingConfigurations() is '%s'",
				isFinishing() ? "true" : "false",
				ConfigurationBitsToString(getChangingConfigurations()));

		// Set first so surface and other callbacks arriving during teardown stop reaching native
		// code.
		m_destroyed = true;

		// If a surface is still held, native code gets its surface-destroyed call before
		// Native_OnDestroy, keeping the same order as a normal teardown.
		if (m_currentSurfaceHolder != null)
		{
			if (s_LoadedLib)
			{
				Native_OnSurfaceDestroyed(m_NativeHandle);
			}
			m_currentSurfaceHolder = null;
		}

		if (s_LoadedLib)
		{
			Native_OnDestroy(m_NativeHandle);
			Native_UnloadCode(m_NativeHandle);
			// The handle is reset after unloading so it is not passed to native code again.
			m_NativeHandle = 0L;
		}

		s_Activity.clear();
		super.onDestroy();
		// Ends the whole process, so static state such as s_LoadedLib starts fresh on the next
		// launch.
		System.exit(0);
	}

	@Override
	public void onDisplayAdded(int displayId) {
		// A display was added - ignore it
	}

	@Override
	public void onDisplayChanged(int displayId) {
		// Any change on any display triggers a fresh read of the default display's rotation code;
		// native code hears only when the code differs. Example: starting from 0, turning to
		// reverse landscape gives 2 and is forwarded, while a change that still gives 0 is not.
		int prevRotation = m_currentRotation;
		int newRotation = GetRotation();

		if (newRotation != prevRotation)
		{
			m_currentRotation = newRotation;
			if (s_LoadedLib) {
				Native_OnRotationChanged(m_NativeHandle, newRotation);
			}
		}
	}

	@Override
	public void onDisplayRemoved(int displayId) {
		// A display was removed - ignore it
	}

	/**
	 * A null cutout is reported as four zero insets, so native code can clear earlier safe areas.
	 */
	public void onInsetsChanged(DisplayCutout cutout)
	{
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
			// Android 9 / API Level 28
			return;
		}	
		
		if(s_LoadedLib)
		{
			if(cutout != null)
			{
				Native_OnSafeAreasChanged(m_NativeHandle, cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
			}
			else
			{
				Native_OnSafeAreasChanged(m_NativeHandle, 0, 0, 0, 0);
			}
		}
	}

	@Override
	public void onNewIntent(Intent newIntent)
	{
		// The app link is forwarded before the superclass and listeners run.
		Logger.d(String.format("[SgiActivity] onNewIntent called.  Intent is: %s", newIntent));

		//Check for AppLinks passed in via Intent.
		fetchAppLink(newIntent);

		super.onNewIntent(newIntent);
		if (m_activityListeners != null) {
			for (SgiActivityListener l : m_activityListeners) {
				l.onNewIntent(newIntent);
			}
		}
	}

	@Override
	public void onPause()
	{
		// The superclass runs first, then sensors and native code pause, then listeners and then
		// components.
		super.onPause();

		Paused(true);

		if (m_activityListeners != null) {
			for (SgiActivityListener l : m_activityListeners) {
				l.onPause();
			}
		}

		synchronized (m_activityComponentLock) {
			final int activityComponentCount = m_activityComponents.size();
			for (int i = 0; i < activityComponentCount; ++i) {
				m_activityComponents.get(i).onPause();
			}
		}
	}

	/**
	 * Only the first grant result is forwarded, as one boolean; an empty result array counts as
	 * denied. Example: [GRANTED, DENIED] reports true.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		try{
			Logger.d("SgiActivity.onRequestPermissionsResult -- permissions: %s, results: %s", new JSONArray(permissions), new JSONArray(grantResults));
		}catch (Exception e){
			e.printStackTrace();
		}

		super.onRequestPermissionsResult(requestCode, permissions ,grantResults);

		boolean result = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
		if (s_LoadedLib) {
			Native_OnRequestPermissionsResult(m_NativeHandle, requestCode, result);
		}
	}

	@Override
	public void onResume()
	{
		// Mirrors onPause: superclass first, then sensors and native resume, then listeners, then
		// components.
		super.onResume();

		Paused(false);

		if (m_activityListeners != null) {
			for (SgiActivityListener l : m_activityListeners) {
				l.onResume();
			}
		}

		synchronized (m_activityComponentLock) {
			final int activityComponentCount = m_activityComponents.size();
			for (int i = 0; i < activityComponentCount; ++i) {
				m_activityComponents.get(i).onResume();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Native state is stored only when the library is loaded and returns bytes; otherwise the
		// key is left out and the next load gets null.
		if (s_LoadedLib) {
			byte[] nativeState = Native_OnSaveInstanceState(m_NativeHandle);
			if (nativeState != null) {
				outState.putByteArray(KEY_NATIVE_SAVED_STATE, nativeState);
			}
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();

		if (s_LoadedLib)
		{
			Native_OnStart(m_NativeHandle);
		}
	}

	@Override
	public void onStop()
	{
		// Native code is told of the stop before components, and listeners are not called here.
		super.onStop();

		if (s_LoadedLib)
		{
			Native_OnStop(m_NativeHandle);
		}

		synchronized (m_activityComponentLock) {
			final int activityComponentCount = m_activityComponents.size();
			for (int i = 0; i < activityComponentCount; ++i) {
				m_activityComponents.get(i).onStop();
			}
		}
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Maps framework trim levels to 0 (UI hidden) through 3 (most severe). Example:
		// RUNNING_LOW and BACKGROUND give 1, MODERATE and RUNNING_MODERATE give 2, COMPLETE and
		// RUNNING_CRITICAL give 3. Unknown levels give 1.
		int trimLevel;
		switch (level)
		{
			case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
			{
				trimLevel = 3;
				break;
			}
			case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
			{
				trimLevel = 2;
				break;
			}
			case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
			{
				trimLevel = 3;
				break;
			}
			case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
			{
				trimLevel = 1;
				break;
			}
			case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
			{
				trimLevel = 2;
				break;
			}
			case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
			{
				trimLevel = 0;
				break;
			}
			case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
			{
				trimLevel = 1;
				break;
			}
			// Unknown trim level, so assume level 1
			default:
			{
				trimLevel = 1;
				break;
			}
		}

		if (!m_destroyed && s_LoadedLib) {
			Native_OnTrimMemory(m_NativeHandle, trimLevel);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Gaining focus while the system UI shows hides it again; every other case cancels a
		// pending delayed hide so the UI is not hidden while focus is away.
		if (m_systemUiController != null)
		{
			if (hasFocus && m_systemUiController.isVisible())
			{
				m_systemUiController.hide();
			}
			else
			{
				m_systemUiController.cancelDelayedHide();
			}
		}
		if (!m_destroyed && s_LoadedLib)
		{
			Native_OnWindowFocusChanged(m_NativeHandle, hasFocus);
		}
	}

	public void removeView(View v)
	{
		m_FrameLayout.removeView(v);
	}

	/**
	 * Reverts to the surface view only if the view being removed is the current target, so an
	 * outdated removal cannot undo a newer redirect; a keyboard that was requested is shown again
	 * on the surface.
	 */
	public synchronized void removeVirtualKeyboardRedirected(View oldKeyboardView) {
		if (m_keyboardView == oldKeyboardView) {
			m_keyboardView = m_SgiSurfaceView;
			if (m_softKeyboardVisible) {
				m_InputMethodManager.showSoftInput(m_keyboardView, InputMethodManager.SHOW_IMPLICIT);
			}
		}
	}

	/**
	 * A null view means the surface view; the keyboard moves to the new target only when it was
	 * requested to be visible.
	 */
	public synchronized void setVirtualKeyboardRedirected(View newKeyboardView) {
		if (newKeyboardView == null) {
			m_keyboardView = m_SgiSurfaceView;
		} else {
			m_keyboardView = newKeyboardView;
		}

		if (m_softKeyboardVisible) {
			m_InputMethodManager.showSoftInput(m_keyboardView, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/***
	 * Surface Handling
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Logger.d("Surface Changed... destroyed? " + m_destroyed);
		// Ignored before LaunchFullApplication and after onDestroy; otherwise the holder is
		// recorded so onDestroy knows a surface is still held.
		if (!m_destroyed)
		{
			m_currentSurfaceHolder = holder;

			if (s_LoadedLib)
			{
				Native_OnSurfaceChanged(m_NativeHandle, holder.getSurface(), format, width, height);
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		Logger.d("Surface Created... destroyed? " + m_destroyed);

		// Same gate as surfaceChanged, and the holder is recorded before native code gets the new
		// surface.
		if (!m_destroyed)
		{
			m_currentSurfaceHolder = holder;

			if (s_LoadedLib)
			{
				Native_OnSurfaceCreated(m_NativeHandle, holder.getSurface());
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The holder is cleared even when the activity is destroyed, so onDestroy does not report
		// the same surface twice.
		m_currentSurfaceHolder = null;

		if (!m_destroyed && s_LoadedLib)
		{
			Native_OnSurfaceDestroyed(m_NativeHandle);
		}
	}

	@Override
	public void surfaceRedrawNeeded(SurfaceHolder holder) {
		// A redrawn surface is recorded again as the current holder, since onDestroy checks that
		// field.
		if (!m_destroyed) 
		{
			m_currentSurfaceHolder = holder;

			if (s_LoadedLib)
			{
				Native_OnSurfaceRedrawNeeded(m_NativeHandle, holder.getSurface());
			}
		}
	}
}
