// Stand-in for the ad service's banner: a plain strip that reads "Ad" once loaded, is disabled while
// paused and gone once destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c_2 request) {
        setText("Ad");
    }

    public void b() {
        setEnabled(false);
    }

    public void a() {
        setEnabled(true);
    }

    public void c() {
        setVisibility(View.GONE);
    }
}
