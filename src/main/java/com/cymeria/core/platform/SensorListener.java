/*
 * Registers for the default accelerometer and gyroscope at game rate on Start and passes each
 * reading, with its sensor type, three axis values and timestamp, to the native
 * Native_OnSensorChanged; Stop unregisters from all of them.
 */
package com.cymeria.core.platform;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Hands the motion sensors' readings (accelerometer and gyroscope) to the native engine while it
 * is started.
 */
public class SensorListener implements SensorEventListener
{
	private static final int[] SENSOR_TYPES = { Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE };

	private final SensorManager m_sensorManager;
	private boolean m_started = false;

	private native void Native_OnSensorChanged(int sensorType, float x, float y, float z, long timestamp);

	public SensorListener(Context context)
	{
		m_sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void Start()
	{
		// A second Start without Stop returns here, so listeners are not registered twice.
		if (m_started) {
			return;
		}
		for (int type : SENSOR_TYPES) {
			Sensor sensor = m_sensorManager.getDefaultSensor(type);
			// A missing sensor type is skipped; m_started is set even when neither sensor exists.
			if (sensor != null) {
				m_sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
			}
		}
		m_started = true;
	}

	public void Stop()
	{
		m_sensorManager.unregisterListener(this);
		m_started = false;
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Only the first three values are passed; SensorEvent.timestamp is in nanoseconds.
		Native_OnSensorChanged(event.sensor.getType(), event.values[0], event.values[1], event.values[2], event.timestamp);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
