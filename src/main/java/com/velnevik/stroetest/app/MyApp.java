/*
 * Sets up process-wide state when the app starts. onCreate stores the singleton and static
 * context, starts step counting, and initializes LitePal, JMessageClient, EMClient and
 * CrashReport. EMClient is initialized only in the process named after the package. The lifecycle
 * callbacks count started activities for isForeground. Other code reaches shared state through
 * getInstance: the current user name (kept in memory and in Myinfo), a contact map loaded lazily
 * from UserDao, two lazily built OkHttpClient singletons and a hand-kept list of activities.
 * getInstance returns null until onCreate has run.
 */
package com.velnevik.stroetest.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;

import com.hyphenate.chat.EMClient;
import com.velnevik.stroetest.hxcart.Constant;
import com.velnevik.stroetest.hxcart.db.EaseUser;
import com.velnevik.stroetest.hxcart.db.Myinfo;
import com.velnevik.stroetest.hxcart.db.UserDao;
import com.velnevik.stroetest.network.CookieReadInterceptor;
import com.velnevik.stroetest.network.GameHostInterceptor;
import com.velnevik.stroetest.network.CookiesSaveInterceptor;
import com.velnevik.stroetest.util.PackageUtil;
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.utils.InterceptorUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.today.step.lib.TodayStepManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class MyApp extends Application {
    /**
     * Built once in onCreate by WXAPIFactory; null before that.
     */
    public IWXAPI api;
    /**
     * Set to this application in onCreate before initSDK runs, because initSDK and getAppName read
     * it.
     */
    public static Context applicationContext;
    /**
     * Seconds, used for the connect, read and write timeouts of both OkHttpClient instances.
     */
    public static final int TIMEOUT = 60;
    /**
     * Set at the start of onCreate; the Myinfo and SharedPreferencesUtil calls below pass it as
     * their context.
     */
    public static MyApp myApp;
    public String ralprice="￥0";
    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so it equals the number of
     * activities started but not yet stopped.
     */
    private int appCount=0; //当前应用统计Activity

    /**
     * Starts empty; nothing in this class changes it.
     */
    public String paySn="";


    /**
     * Returns the instance stored by onCreate, or null if called before the application is
     * created.
     */
    public  static MyApp getInstance() {
        return  myApp;
    }
    /**
     * In-memory contact cache, filled by setContactList or lazily by getContactList from userDao.
     */
    private Map<String, EaseUser> contactList;
    /**
     * Static and built lazily by initOKHttp, so one client with the cookie interceptors serves the
     * whole process.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Built lazily by initOKHttp0 with the same timeouts and the log and GameHost interceptors,
     * but without the cookie interceptors.
     */
    private static OkHttpClient mOkHttpClient0;
    /**
     * Created in onCreate only when initSDK returns true; otherwise it stays null, yet
     * setContactList and getContactList use it directly.
     */
    private UserDao userDao;
    /**
     * Memory copy of the name saved in Myinfo; an empty string means it has not been loaded yet.
     */
    private String username = "";

    /**
     * Filled by addActivity_, which checks contains first, so it holds no duplicates.
     */
    private List<Activity> activityList;

    @Override
    public void onCreate() {
        super.onCreate();
        // The singleton and the static context are set before any SDK setup, so every later step
        // here can use them.
        myApp = this;
        activityList = new ArrayList<Activity>();
        applicationContext = this;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //开启话步服务
        TodayStepManager.startTodayStepService(this);
        // Must come before any LitePalSupport save or query, such as on MessageBean.
        LitePal.initialize(this);
        JMessageClient.init(this);
        JMessageClient.setDebugMode(true);

        // Only started and stopped change the counter. Example: two activities started and one
        // stopped gives appCount 1, so isForeground is true.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                appCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        //初始化环信
        if (initSDK(applicationContext)) {
            // Reached only when initSDK returned true; in other processes userDao stays null.
            EMClient.getInstance().setDebugMode(true);

            userDao = new UserDao(applicationContext);
        }


        // Runs in every process, unlike the EMClient init above.
        initBugly();
    }

    /**
     * Updates the memory copy and saves it in Myinfo under "username", so a later
     * getCurrentUserName with an empty copy can read it back.
     */
    public void setCurrentUserName(String username){
        this.username = username;
        Myinfo.getInstance(myApp).setUserInfo("username",username);

    }
    public String getCurrentUserName(){
        // A null or empty cached name triggers a read from Myinfo; if that also comes back empty,
        // the next call reads again.
        if(TextUtils.isEmpty(username)){
            username = Myinfo.getInstance(myApp).getUserInfo("username");
        }
        return username;
    }
    /**
     * Makes EMClient.init run at most once per process; it is read and written only inside the
     * synchronized initSDK.
     */
    private boolean sdkInited = false;
    /**
     * Returns true if EMClient was already initialized or is initialized now. Returns false when
     * the current process name differs from the package name, or when no name is found.
     */
    private synchronized boolean initSDK(Context context) {
        if (sdkInited) {
            return true;
        }
        // 获取当前进程 id
        int pid = android.os.Process.myPid();
        // 获取当前进程名
        String processName = getAppName(pid);
        // 包名
        String packageName = applicationContext.getPackageName();

        // 只在包名进程中初始化
        if (processName != null && processName.equalsIgnoreCase(packageName)) {
            // The comparison ignores case; a null process name skips this block and the method
            // returns false.
            EMClient.getInstance().init(context, Constant.initChatOptions());
            sdkInited = true;
            return true;
        }
        return false;
    }

    //获取进程名
    private String getAppName(int pID) {
        // Scans the running processes for the one whose pid matches and returns its name, or null
        // when none matches.
        String processName = null;
        ActivityManager am = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * save the contact list to cache
     */
    public void setContactList(Map<String, EaseUser> contactList) {
        // Keeps the caller's map object itself as the cache, then writes its values through
        // userDao.
        this.contactList = contactList;
        userDao.saveContactList(new ArrayList<EaseUser>(contactList.values()));
    }

    /**
     * get contact list
     */
    public Map<String, EaseUser> getContactList() {
        // Loads from userDao only when no map is cached; later calls return the same map object.
        if (contactList == null) {
            contactList = userDao.getContactList();
        }
        return contactList;
    }

    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // "" + turns the numeric version code into the version string.
        strategy.setAppVersion("" + PackageUtil.versionCode(this));
        strategy.setAppPackageName(PackageUtil.versionName(this));
        // The delay is in milliseconds: 20 * 1000 = 20000, which is 20 seconds.
        strategy.setAppReportDelay(20 * 1000);
        // The third argument turns on the SDK's debug output.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);

    }
    public boolean isForeground(){
        // True while at least one activity sits between onStart and onStop; false when the count
        // is 0.
        return appCount>0;
    }

    /**
     * 创建 OKHttpClient
     *
     * @return OKHttpClient
     */
    public OkHttpClient initOKHttp() {
        // The token is used only in the log line below, which prints *** for a non-empty token and
        // nothing otherwise; it is never passed to the client.
        Object token = SharedPreferencesUtil.getData(myApp, "token", "");
        Log.e("MOMOMO","-token---->"+(token == null || "".equals(token) ? "" : "***"));
        // Built once. Later calls return the same client, so changes to timeouts or interceptors
        // here only apply in a new process.
        if (mOkHttpClient == null) {
            // Interceptors run in the order added: logging, then GameHostInterceptor, then
            // CookieReadInterceptor, then CookiesSaveInterceptor.
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(MyApp.TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(MyApp.TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(MyApp.TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(InterceptorUtil.LogInterceptor())
                    .addInterceptor(new GameHostInterceptor())
                    .addInterceptor(new CookieReadInterceptor())
                    .addInterceptor(new CookiesSaveInterceptor())
                    .build();
        }
        return mOkHttpClient;
    }

    public OkHttpClient initOKHttp0() {
        Object token = SharedPreferencesUtil.getData(myApp, "token", "");

        Log.e("MOMOMO","-token------===========-->"+(token == null || "".equals(token) ? "" : "***"));
        // A separate static client. Requests through it pass through neither cookie interceptor.
        if (mOkHttpClient0 == null) {
            mOkHttpClient0 = new OkHttpClient.Builder()
                    .connectTimeout(MyApp.TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(MyApp.TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(MyApp.TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(InterceptorUtil.LogInterceptor())
                    .addInterceptor(new GameHostInterceptor())

                    .build();
        }
        return mOkHttpClient0;
    }
    public void addActivity_(Activity activity) {
        // Activity does not override equals, so contains compares instances and the same activity
        // is added only once.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity_(Activity activity) {
        // Only a tracked activity is removed and finished; an untracked one is left running.
        if (activityList.contains(activity)) {
            activityList.remove(activity);
            activity.finish();
        }
    }

    // 遍历所有Activity并finish
    public void removeALLActivity_() {
        // Finishes every tracked activity but leaves them in activityList.
        for (Activity activity : activityList) {
            // finish only schedules each activity to close; they close after this loop returns.
            activity.finish();
        }
    }



}
