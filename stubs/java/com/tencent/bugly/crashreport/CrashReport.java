// Stand-in for Tencent Bugly (com.tencent.bugly.crashreport.CrashReport): crash reports would leave
// the machine, so this sends nothing; it keeps the strategy and logs that reporting is off.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static UserStrategy strategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy userStrategy) {
        strategy = userStrategy;
        if (isDebug) {
            Log.d("CrashReport", "app " + appId + " version " + userStrategy.appVersion + " of "
                    + userStrategy.appPackageName + ": crash reports are not sent (stand-in)");
        }
    }

    public static class UserStrategy {
        private String appVersion;
        private String appPackageName;
        private long appReportDelay;

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UserStrategy setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        /**
         * Stored and never read here; in Bugly this is the delay before it starts its work after
         * initialisation.
         */
        public UserStrategy setAppReportDelay(long appReportDelay) {
            this.appReportDelay = appReportDelay;
            return this;
        }
    }
}
