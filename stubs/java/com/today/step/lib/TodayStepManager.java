// Stand-in for the TodayStepCounter library (com.today.step.lib.TodayStepManager): starts the step
// counting service (a foreground service: it shows its notification at once).
package com.today.step.lib;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

public class TodayStepManager {

    public static void startTodayStepService(Application application) {
        ContextCompat.startForegroundService(application, new Intent(application, TodayStepService.class));
    }
}
