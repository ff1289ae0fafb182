// Stand-in for the ad service's banner: a plain strip that reads "Ad" once loaded, is disabled while
// paused and gone once destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The real banner is a ViewGroup, not a TextView.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }

    public void pause() {
        setEnabled(false);
    }

    public void resume() {
        setEnabled(true);
    }

    public void destroy() {
        setVisibility(View.GONE);
    }
}
