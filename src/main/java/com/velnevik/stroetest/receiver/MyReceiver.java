/*
 * Receives a broadcast through the step library's BaseClickBroadcast and, only when MyApp reports
 * that the app is not in the foreground, opens MainActivity.
 */
package com.velnevik.stroetest.receiver;

import android.content.Context;
import android.content.Intent;

import com.velnevik.stroetest.app.MyApp;
import com.velnevik.stroetest.ui.MainActivity;
import com.today.step.lib.BaseClickBroadcast;

public class MyReceiver extends BaseClickBroadcast {
    private static final String TAG = "MyReceiver";


    @Override
    public void onReceive(Context context, Intent intent) {

        if(!((MyApp)context.getApplicationContext()).isForeground()){
            Intent intent_open_app = new Intent(context, MainActivity.class);
            // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TOP removes
            // activities above an existing MainActivity.
            intent_open_app.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent_open_app);
        }

    }

}
