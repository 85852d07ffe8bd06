// Stand-in for JPush (cn.jpush), which can't be had here: the service an app subclasses and declares
// in its manifest. With no push server it does nothing and cannot be bound.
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
