// Stand-in for Acp (com.mylhyl.acp): asks for runtime permissions. Permissions already held
// (ContextCompat.checkSelfPermission) answer onGranted at once; the others are asked for through
// AcpActivity, which answers onGranted when the user grants them all, else onDenied with the
// ones refused.
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private static Acp instance;
    private final Context context;
    /** The listener of the request AcpActivity is asking for. */
    static AcpListener pendingListener;

    private Acp(Context context) {
        this.context = context;
    }

    public static synchronized Acp getInstance(Context context) {
        if (instance == null) {
            instance = new Acp(context.getApplicationContext());
        }
        return instance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        pendingListener = listener;
        Intent intent = new Intent(context, AcpActivity.class);
        intent.putExtra(AcpActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
