/*
 * Tracks the device position by registering one listener with every non-passive location provider
 * and caching the latest fix. The constructor gathers the providers and builds the listener. start
 * checks permission, registers the listener and seeds the cache from the last known location, or
 * prompts the user to open location settings when no provider is enabled; stop unregisters it.
 * Updates arrive on the main looper and write latitude, longitude and accuracy under m_stateGuard,
 * and getLocation copies the same three values out under that lock, so a reader never sees a
 * half-written fix.
 */
package com.cymeria.core.platform;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

import java.util.List;

public class GPSLocationService    
{
    /**
     * This lock is shared by the listener's writes and getLocation's reads of the cached fix.
     */
    private Object          m_stateGuard = new Object();
    private boolean         m_started = false;
    private float           m_latitude = 0;
    private float           m_longitude = 0;
    private float           m_accuracy = 0;
    private boolean         m_hasLocation = false;
    private SgiActivity     m_activity;
    private LocationManager m_locationManager;
    private List<String>    m_locationProviders;
    private LocationListener    m_locationListener;

    public GPSLocationService()
    {
        m_activity = SgiActivity.GetActivity();
        m_locationManager = (LocationManager) m_activity.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(false) lists every provider, enabled or not; the passive one is then
        // dropped so that only sources producing their own fixes remain.
        m_locationProviders = m_locationManager.getProviders(false);
        m_locationProviders.remove(LocationManager.PASSIVE_PROVIDER);

        // Define a listener that responds to location updates
        m_locationListener = new LocationListener()            
        {
            public void onLocationChanged(Location location) 
            {
                // Called when a new location is found by a location provider.
                setLocation(location);
            }

            public void onProviderEnabled(String provider) 
            {
                Logger.i("GPSLocationService -- onProviderEnabled : %s", provider);
            }

            public void onProviderDisabled(String provider) 
            {
                Logger.i("GPSLocationService -- onProviderDisabled : %s", provider);
            }
        };
    }

    private boolean checkPermissions()
    {
        // Either fine or coarse permission is enough for the calls made below.
        return ContextCompat.checkSelfPermission(m_activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(m_activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void setLocation(Location location)
    {
        if (location != null)
        {
            synchronized(m_stateGuard)
            {
                m_latitude = (float)location.getLatitude();
                m_longitude = (float)location.getLongitude();
                m_accuracy = (float)location.getAccuracy();
                m_hasLocation = true;
            }
        }
    }

    /**
     * The array must hold at least 3 elements and receives latitude, longitude and accuracy in
     * that order; a shorter array is left untouched.
     */
    public void getLocation(float[] locationArray)
    {
        if (locationArray.length >= 3)
        {
            synchronized(m_stateGuard)
            {
                locationArray[0] = m_latitude;
                locationArray[1] = m_longitude;
                locationArray[2] = m_accuracy;
            }
        }
    }

    public boolean isActive()
    {
        return m_started;
    }

    public boolean isHardwareAvailable() 
    { 
        // True when at least one non-passive provider exists, whether or not it is enabled.
        return (m_locationProviders.size() > 0); 
    }

    public boolean isHardwareEnabled()
    {
        if(!checkPermissions())
        {
            return false;
        }

        boolean enabled = false;
        // True if any provider is enabled; without permission the answer is false even if
        // providers are on.
        for (String provider : m_locationProviders)
        {
            if (m_locationManager.isProviderEnabled(provider))
            {
                enabled = true;
            }
        }
        return enabled;
    }

    @SuppressLint("MissingPermission")
    public void start()
    {
        if (m_started) 
        {
            return;
        }

        synchronized (m_stateGuard)
        {
            // Clears the fix flag before registering, so a restart does not claim an earlier fix.
            m_hasLocation = false;            
        }

        // Without permission the method returns with m_started still false, so a later call tries
        // again.
        if (!checkPermissions())
        {
            return;
        }

        // Register the listener with the Location Manager to receive location updates
        try
        {
            // Register with the location manager to request updated location information
            Looper looper = m_activity.getMainLooper();
            int minTimeMs = 5000;
            for (String provider : m_locationProviders)
            {
                // Each provider reports at most every 5000 ms with no minimum distance, and
                // callbacks are delivered on the main looper.
                m_locationManager.requestLocationUpdates(provider, minTimeMs, 0.0f, m_locationListener, looper);
            }

            // Get the best most up to date location possible (from cache) for use until first location update is received.
            if (isHardwareEnabled())
            {
                Criteria criteria = new Criteria();
                // An empty Criteria with enabledOnly true picks from the enabled providers, and
                // that provider's cached fix fills the cache until the first live update.
                String bestProvider = m_locationManager.getBestProvider(criteria, true);
                Location lkl = m_locationManager.getLastKnownLocation(bestProvider);
                // lkl can be null if location services for apps have been turned off.
                setLocation(lkl);
            }
            else
            {
                // No providers are currently enabled.
                // Prompt user to turn on one of the providers that we have enabled (not passive)
                m_activity.runOnUiThread(new Runnable() 
                {
                    public void run() 
                    {
                        AlertDialog.Builder alertDialog=new AlertDialog.Builder(SgiActivity.GetActivity());
                        // Setting Dialog Title
                        alertDialog.setTitle("Location Services");

                        // Setting Dialog Message
                        alertDialog.setMessage("\"Out There\" Would Like to Use Your Current Location");          

                        // On pressing the OK button, open the location settings.
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog,int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                SgiActivity.GetActivity().startActivity(intent);
                            }
                        });

                        // on pressing cancel button
                        alertDialog.setNegativeButton("Don't Allow", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog,int which) {
                            }
                        });


                        Dialog dialog = alertDialog.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();                        
                    }
                });            
            }

            // This is set on both branches, including when the settings prompt is shown, so
            // isActive reports true while waiting for the user.
            m_started = true;
        }
        catch(SecurityException e)
        {
            e.printStackTrace();
            // A SecurityException during registration unregisters whatever was added and leaves
            // m_started false.
            m_locationManager.removeUpdates(m_locationListener);
        }
    }

    public void stop()
    {
        if (m_started)
        {
            // Cleared before the permission check, so isActive reports false even when that check
            // returns early.
            m_started = false;

            if (!checkPermissions())
            {
                return;
            }

            // Remove the location listener
            try
            {
                m_locationManager.removeUpdates(m_locationListener);
            }
            catch(SecurityException e)
            {
                e.printStackTrace();
            }
        }
    }
};
