// Stand-in for AndPermission 2.0 (com.yanzhenjie.permission): one runtime permission request.
// start() answers onGranted at once when every permission is held
// (ContextCompat.checkSelfPermission); otherwise PermissionActivity asks the user for the
// missing ones, and the answer is onGranted with all of them, or onDenied with the refused ones.
package com.yanzhenjie.permission.runtime;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.yanzhenjie.permission.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PermissionRequest {

    /** The request PermissionActivity is asking for. */
    static PermissionRequest pending;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    public PermissionRequest(Activity activity, String[]... groups) {
        this.activity = activity;
        for (String[] group : groups) {
            Collections.addAll(permissions, group);
        }
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            answer(missing);
            return;
        }
        pending = this;
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(PermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        activity.startActivity(intent);
    }

    /** refused: the permissions the user did not grant. */
    void answer(List<String> refused) {
        if (refused.isEmpty()) {
            if (granted != null) {
                granted.onAction(permissions);
            }
        } else if (denied != null) {
            denied.onAction(refused);
        }
    }
}
