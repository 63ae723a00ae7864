// Stand-in for the TodayStepCounter library (com.today.step.lib.BaseClickBroadcast): the app's
// receiver for taps on the step notification extends this. TodayStepService finds that receiver
// among the app's manifest receivers and sends it an explicit broadcast (no action) on a tap.
package com.today.step.lib;

import android.content.BroadcastReceiver;

public abstract class BaseClickBroadcast extends BroadcastReceiver {
}
