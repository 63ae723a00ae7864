// Stand-in for JPush core (cn.jpush.android.service.JCommonService): the service the push SDK binds
// to; the app only subclasses it. Nothing is pushed here, so it does nothing and binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
