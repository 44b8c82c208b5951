package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the ambient light sensor. Notifies a {@link Callback} when the light level drops to the low
 * threshold or rises to the high threshold.
 */
public class LightSensorMonitor implements SensorEventListener {


    public interface Callback {


        void onLightLevel(boolean isDark, float lux);
    }

    public SensorManager sensorManager;
    public Sensor lightSensor;
    public Callback callback;

    public boolean enabled;

    public float lowThreshold = 45f;
    public float highThreshold = 100f;

    // this is to throttle light sensor events.
    public long lastEventTime;

    public LightSensorMonitor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        this.enabled = true;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // A disabled monitor returns before the throttle, so ignored events never move
        // lastEventTime.
        if (!this.enabled) return;
        // throttle light sensor events to 1 per 200ms.
        long now = System.currentTimeMillis();
        // Events less than 200 ms after the last accepted one are dropped. lastEventTime starts at
        // 0, so the first event passes.
        if (now - lastEventTime < 200L) return;
        lastEventTime = now;

        if (callback != null) {
            float lux = event.values[0];
            // Lux strictly between the thresholds fires no callback, so listeners keep their last
            // state. With the defaults, 60 lux notifies nothing.
            if (lux <= lowThreshold) {
                callback.onLightLevel(true, lux);
            } else if (lux >= highThreshold) {
                callback.onLightLevel(false, lux);

            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
