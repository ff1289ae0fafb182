// Stand-in for the ad service's interstitial (no ads are fetched): a load reports loaded on the main
// thread after the call returns, and a show reports closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private a_2 listener;

    public g(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 request) {
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a() {
        if (listener != null) {
            listener.c();
        }
    }
}
