// Stand-in for JPush's JCommonService (the app's push service subclasses it); the push
// connection is not rebuilt here, so it is a plain Service that binds nothing.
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
