/*
 * Static queries that report device, storage, audio, memory and package facts, mostly read through
 * the application's base context from SgiApplication or from system files. The methods keep no
 * state. GetContentPackagePath builds on GetPackageVersionCodeString, which formats
 * GetPackageVersionCode. Failures are handled per method: some fall back to a value such as 1, 0,
 * -1 or an Unknown string, while others let parsing or lookup exceptions reach the caller.
 * LaunchAndroidSettings is the only member that acts rather than reads, and it posts its work to
 * the UI thread.
 */
package com.cymeria.core.platform;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.pm.PackageInfoCompat;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.framework.SgiApplication;
import com.cymeria.engine.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Formatter;
import java.util.regex.Pattern;

public final class DeviceInfoHelper
{
    /** 
     * @return path of the main expansion file in the app's OBB directory
     */
    public static String GetContentPackagePath()
    {
        // Get a Context
        Context context = SgiApplication.getInstance().getBaseContext();

        // The expansion file name is main.<9-digit version code>.<package name>.obb; for version
        // code 42 in package a.b this gives main.000000042.a.b.obb.
        String ext = "main." + GetPackageVersionCodeString() + "." + context.getPackageName() + ".obb";;

        // The file sits directly in the app's OBB directory, joined with the platform separator.
        String path = context.getObbDir().getAbsolutePath();
        path = path + File.separator + ext;

        return path;
    }

    public static int GetDefaultAudioFramesPerBurst()
    {
        AudioManager  am = (AudioManager)     SgiApplication.getInstance().getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        // The property comes back as a decimal string, so it is parsed into the frame count the
        // audio output prefers per buffer.
        String        framesPerBuffer = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
        int           frasmesPerBurstInt = Integer.parseInt(framesPerBuffer);

        return frasmesPerBurstInt;
    }

    public static int GetDefaultAudioSampleRate()
    {
        AudioManager  am = (AudioManager)     SgiApplication.getInstance().getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        // The sample rate in Hz is also reported as a string, such as 48000, and parsed.
        String        sampleRate = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);

        return Integer.parseInt(sampleRate);
    }

    public static int GetDeviceCoreCount()
    {
        // Starts at 1 so that a failed listing still reports one core.
        int count = 1;
        try
        {
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new FileFilter()
            {

                @Override
                public boolean accept(File pathname)
                {
                    //Check if filename is "cpu", followed by a single digit number
                    if(Pattern.matches("cpu[0-9]", pathname.getName()))
                    {
                        return true;
                    }
                    return false;
                }

            });

            // If listFiles returns null, reading its length throws and the catch falls back to 1.
            count = files.length;
        }
        catch(Exception e)
        {
            count = 1;
        }

        return count;
    }

    public static String GetExternalFilesDirectory()
    {
        Context applicationContext = SgiApplication.getInstance().getBaseContext();
        // Passing null asks for the root of the app's external files area rather than a typed
        // subdirectory.
        File filesDir = applicationContext.getExternalFilesDir(null);
        return filesDir.getAbsolutePath();
    }

	public static String GetInternalCacheDirectory()
	{
		Context applicationContext = SgiApplication.getInstance().getBaseContext();
		File cacheDir = applicationContext.getCacheDir();
		return cacheDir.getAbsolutePath();
	}

    public static String GetInternalFilesDirectory()
    {
        Context applicationContext = SgiApplication.getInstance().getBaseContext();
        File filesDir = applicationContext.getFilesDir();
        return filesDir.getAbsolutePath();
    }

    public static String GetModelName()
    {
        String model = Build.MODEL;
		return model;
    }

    public static String GetOSVersion()
    {
        String osVersion = Build.VERSION.RELEASE;
		return osVersion;
    }

    public static int GetPackageVersionCode()
    {
        try {
            Context context = SgiApplication.getInstance().getBaseContext();
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            return (int)PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0));
        }
        catch (PackageManager.NameNotFoundException e) {
            Logger.logException("Unable to retrieve version code", e);
        }

        // Reached only when the package lookup fails; 0 then also flows into the padded version
        // string and the OBB file name.
        return 0;
    }

    public static String GetPackageVersionCodeString()
    {
        Formatter fromatter = new Formatter();
        // %09d left-pads with zeros to nine digits, so 1234 becomes 000001234.
        fromatter.format("%09d", GetPackageVersionCode());
        String formatted = fromatter.out().toString();
        return formatted;
    }

    public static String GetPackageVersionName()
    {
        String versionNumber;

        try {
            Context context = SgiApplication.getInstance().getBaseContext();
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            versionNumber = packageManager.getPackageInfo(packageName, 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // A missing package yields Unknown and any other throwable yields
            // Unknown_ExceptionCaught, so callers can tell the two failures apart.
            versionNumber = "Unknown";
        }
		catch (Throwable t)
		{
			versionNumber = "Unknown" + "_ExceptionCaught";
		}

        return versionNumber;
    }

    public static float GetSessionVolume()
    {
        AudioManager audioManager = (AudioManager) SgiApplication.getInstance().getBaseContext().getSystemService(Context.AUDIO_SERVICE);

        int iStreamType = AudioManager.STREAM_MUSIC;
        // Gives the music stream level as a fraction of its maximum: level 7 of 15 gives about
        // 0.467. The float casts stop integer division from truncating this to 0.
        float currentVolumePct = (float) audioManager.getStreamVolume(iStreamType)
                / (float) audioManager.getStreamMaxVolume(iStreamType);

        return currentVolumePct;
    }

    public static float GetSupportedESVersion()
    {
        ActivityManager activityManager = (ActivityManager) SgiApplication.getInstance().getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        String glESVersion = configurationInfo.getGlEsVersion();
        // The GL ES version string, such as 3.2, is parsed straight into a float.
        return Float.parseFloat(glESVersion);
    }

    /** Gets the total RAM of the device in KB by reading /proc/meminfo
     * 
     * This only works on Android (Linux)
     */
    public static int GetTotalRamKB() {
        int totalRAM = -1;
        BufferedReader bufferedReader = null;

        try
        {
            String successLine;

            InputStream inputStream = new FileInputStream("/proc/meminfo");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader, 1000);

            // Only the first line is read, and it is expected to hold the total. For example,
            // MemTotal: 3867644 kB splits into three tokens, and the second, 3867644, is the value
            // in KB.
            String line = bufferedReader.readLine(); // Read the first line
            String[] tokens = line.split("\\s+"); // Split on whitespace

            if(tokens.length >= 2)
            {
                totalRAM = Integer.parseInt(tokens[1]); // Get 2nd token, which is raw RAM
                successLine = "Meminfo Total RAM = " + totalRAM + " KB";
            }
            else
            {
                // The first line does not have the expected format
                successLine = "The first line format in /proc/meminfo is not what's expected. Please change the code to accommodate the new format";
            }

            // In the mismatch case totalRAM stays -1 while the message is logged.
            Logger.d(successLine);
        }
        catch (IOException e)
        {
            Logger.logException("Unable to read system file: /proc/meminfo", e);
            totalRAM = -1;
        }
        finally
        {
            // The reader is closed whether or not parsing succeeded; an error on close is ignored
            // because the result is already settled.
            if(bufferedReader != null)
            {
                try
                {
                    bufferedReader.close();
                }
                catch (IOException e) {}
            } 
        }

        return totalRAM;
    }

    /* Checks if external storage is available for read and write */
    public static boolean IsExternalStorageWritable()
    {
        String state = Environment.getExternalStorageState();

        // Only the fully mounted state counts; read-only or removed media return false.
        if(Environment.MEDIA_MOUNTED.equals(state))
        {
            return true;
        }

        return false;
    }

    public static void LaunchAndroidSettings()
    {
        SgiActivity.GetActivity().runOnUiThread(new Runnable()
                {@Override
                    public void run()
                {
                    Logger.i("[DeviceInfoHelper] Launch android settings ...");  

                    Intent i = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    // Opens the general system settings with request code 0; FileDialogHelper's
                    // listener ignores any request code other than its own 1000.
                    SgiActivity.GetActivity().startActivityForResult(i, 0);

                }
                });
    }
}
