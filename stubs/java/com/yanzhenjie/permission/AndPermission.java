// Stand-in for AndPermission 2.0 (com.yanzhenjie.permission): entry point of a runtime permission
// request, AndPermission.with(activity).runtime().permission(...).onGranted(...).onDenied(...).start().
package com.yanzhenjie.permission;

import android.app.Activity;

import com.yanzhenjie.permission.runtime.PermissionRequest;

public class AndPermission {

    public static Options with(Activity activity) {
        return new Options(activity);
    }

    public static class Options {
        private final Activity activity;

        Options(Activity activity) {
            this.activity = activity;
        }

        public RuntimeOption runtime() {
            return new RuntimeOption(activity);
        }
    }

    public static class RuntimeOption {
        private final Activity activity;

        RuntimeOption(Activity activity) {
            this.activity = activity;
        }

        /** Each argument is a group of permissions, as in Permission.Group. */
        public PermissionRequest permission(String[]... groups) {
            return new PermissionRequest(activity, groups);
        }
    }
}
