// Stand-in for the shortened local-broadcast name: hands on to support-v4 r7's LocalBroadcastManager.
package android.support.v4.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class h {

    private final LocalBroadcastManager manager;

    private h(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static h a(Context context) {
        return new h(LocalBroadcastManager.getInstance(context));
    }

    public boolean a(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public void a(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void a(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
