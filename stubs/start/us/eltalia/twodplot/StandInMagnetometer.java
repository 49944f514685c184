/*
 * Stand-in for the phone's magnetometer, on Robolectric's shadows: a calibrated and an
 * uncalibrated magnetic field sensor, and readings sent to the listeners registered for them.
 */
package us.eltalia.twodplot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

public class StandInMagnetometer {
	private final SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
			.getSystemService(Context.SENSOR_SERVICE);
	private final Sensor calibrated = add(Sensor.TYPE_MAGNETIC_FIELD, "Stand-in magnetometer");
	private final Sensor uncalibrated = add(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, "Stand-in magnetometer (uncalibrated)");

	/** Adds a sensor as the device would list it; the activity looks its sensors up in onCreate. */
	private Sensor add(int type, String name) {
		Sensor sensor = ShadowSensor.newInstance(type);
		shadowOf(sensor).setName(name);
		shadowOf(sensor).setMaximumRange(4912f);
		ReflectionHelpers.setField(sensor, "mVendor", "Stand-in");
		ReflectionHelpers.setField(sensor, "mResolution", 0.15f);
		ReflectionHelpers.setField(sensor, "mPower", 0.5f);
		shadowOf(manager).addSensor(sensor);
		return sensor;
	}

	/** A reading in uT from the calibrated sensor, with its accuracy (SensorManager.SENSOR_STATUS_*). */
	public void calibrated(float x, float y, float z, int accuracy) {
		send(calibrated, new float[] { x, y, z }, accuracy);
	}

	/** A raw reading in uT, with no bias estimate. */
	public void uncalibrated(float x, float y, float z) {
		send(uncalibrated, new float[] { x, y, z, 0, 0, 0 }, SensorManager.SENSOR_STATUS_UNRELIABLE);
	}

	private void send(Sensor sensor, float[] values, int accuracy) {
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(values).setAccuracy(accuracy).setTimestamp(System.nanoTime()).build(), sensor);
	}
}
