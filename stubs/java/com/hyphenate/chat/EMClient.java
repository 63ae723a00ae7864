// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMClient), whose real build needs
// a native library. The app only initialises it (chat itself runs on JMessage), so this keeps the
// context and options it was given and connects to nothing.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private Context context;
    private EMOptions options;
    private boolean debugMode;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        if (debugMode) {
            Log.d("EMClient", "initialised for " + context.getPackageName() + " (stand-in: no server)");
        }
    }
}
