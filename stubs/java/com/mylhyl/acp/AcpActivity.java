// Stand-in for Acp (com.mylhyl.acp): the window-less activity that shows the system permission
// dialog for the permissions in its intent and reports the user's answer to Acp's listener.
// Registered in the app's manifest with a translucent theme, so the asking screen is only paused
// (its state not saved) behind it.
package com.mylhyl.acp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AcpActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length == 0) {
            // An interrupted request comes back empty: nothing was granted.
            Collections.addAll(denied, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS));
        }
        AcpListener listener = Acp.pendingListener;
        Acp.pendingListener = null;
        finish();
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
