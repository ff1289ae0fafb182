package org.garvarex.boost.pranks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.p;
import android.support.v4.view.ViewPager;

import org.garvarex.boost.pranks.fragments.adapters.MainPagerAdapter;

/**
 * Holds the pager of the seven pages. Each NEXT_PAGE moves it on one page, and reaching the loading
 * page (position 4) starts its list.
 */
public class MainActivity extends FragmentActivity {

    private BroadcastReceiver nextPageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new MainPagerAdapter(new p(getSupportFragmentManager()), this));
        nextPageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                if (pager.getCurrentItem() == 4) {
                    android.support.v4.b.h.a(MainActivity.this).a(
                            new Intent("org.instagramfollowers.boost.prank.START_LOADING_DATA"));
                }
            }
        };
        android.support.v4.b.h.a(this).a(nextPageReceiver,
                new IntentFilter("org.instagramfollowers.boost.prank.NEXT_PAGE"));
    }

    @Override
    protected void onDestroy() {
        android.support.v4.b.h.a(this).a(nextPageReceiver);
        super.onDestroy();
    }
}
