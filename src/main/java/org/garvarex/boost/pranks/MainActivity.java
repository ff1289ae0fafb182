/*
 * Shows the app's pages in a ViewPager fed by MainPagerAdapter and moves it only when a local
 * NEXT_PAGE broadcast arrives. The receiver built in onCreate captures the pager and stays
 * registered until onDestroy, so the two calls bracket the activity's life. After each move it
 * reads the new position and, on landing on page 4, broadcasts START_LOADING_DATA for that page to
 * pick up.
 */
package org.garvarex.boost.pranks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;

import org.garvarex.boost.pranks.fragments.adapters.MainPagerAdapter;

/**
 * Holds the pager of the seven pages. Each NEXT_PAGE moves it on one page, and reaching the loading
 * page (position 4) starts its list.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Kept as a field only so onDestroy can hand the same instance back to unregisterReceiver.
     */
    private BroadcastReceiver nextPageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        nextPageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ViewPager clamps a position past the last page to the last one, so a NEXT_PAGE
                // there leaves the pager where it is.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                // The check reads the position after the move, so the broadcast goes out on
                // arriving at page 4, not on leaving it.
                if (pager.getCurrentItem() == 4) {
                    LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(
                            new Intent("org.instagramfollowers.boost.prank.START_LOADING_DATA"));
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(nextPageReceiver,
                new IntentFilter("org.instagramfollowers.boost.prank.NEXT_PAGE"));
    }

    @Override
    protected void onDestroy() {
        // The manager is a process-wide singleton, so without this it would keep the receiver, and
        // with it this activity and its pager.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(nextPageReceiver);
        super.onDestroy();
    }
}
