/* Stand-in for JPush/JCore's JCommonService (not served by Maven Central): the service the push
 * core binds to. There is no push core here, so it offers no binding. */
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
