// Stand-in for the TodayStepCounter library (com.today.step.lib.TodayStepService): counts today's
// steps from the step-counter sensor (Sensor.TYPE_STEP_COUNTER, steps since boot): the first
// reading of a day is that day's base, today's steps are the reading minus the base (kept in the
// SharedPreferences "today_step", so they survive a restart; a counter that went back, after a
// reboot, keeps the day's steps). Without that sensor no steps are counted. It runs in the
// foreground with an ongoing notification showing today's steps; a tap on it sends an explicit
// broadcast to the app's manifest receiver that extends BaseClickBroadcast. Binding gives an
// ISportStepInterface.
package com.today.step.lib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {
    private static final int NOTIFICATION_ID = 1000;
    private static final String CHANNEL_ID = "today_step";

    private SharedPreferences prefs;
    private SensorManager sensorManager;
    private NotificationManager notificationManager;
    private PendingIntent clickIntent;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("today_step", MODE_PRIVATE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "今日步数", NotificationManager.IMPORTANCE_LOW));
        }
        ComponentName receiver = clickReceiver();
        if (receiver != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            clickIntent = PendingIntent.getBroadcast(this, 0, new Intent().setComponent(receiver), flags);
        }
        startForeground(NOTIFICATION_ID, notification());
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int counter = (int) event.values[0];
        String today = today();
        if (!today.equals(prefs.getString("day", null))) {
            prefs.edit().putString("day", today).putInt("base", counter).putInt("steps", 0).apply();
        } else {
            int steps = prefs.getInt("steps", 0);
            int base = prefs.getInt("base", counter);
            if (counter < base) {
                base = counter - steps;
            }
            prefs.edit().putInt("base", base).putInt("steps", counter - base).apply();
        }
        notificationManager.notify(NOTIFICATION_ID, notification());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        stopForeground(true);
        super.onDestroy();
    }

    private int todaySteps() {
        return today().equals(prefs.getString("day", null)) ? prefs.getInt("steps", 0) : 0;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private Notification notification() {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("今日步数：" + todaySteps())
                .setContentIntent(clickIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    /** The first receiver in the app's manifest that extends BaseClickBroadcast, or null. */
    private ComponentName clickReceiver() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (info.receivers != null) {
            for (ActivityInfo receiver : info.receivers) {
                try {
                    if (BaseClickBroadcast.class.isAssignableFrom(Class.forName(receiver.name))) {
                        return new ComponentName(this, receiver.name);
                    }
                } catch (ClassNotFoundException e) {
                    // a receiver of another library: not ours
                }
            }
        }
        return null;
    }
}
