package org.garvarex.boost.pranks;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.AppServer;

/** Starts MainActivity as Android does and reaches into the page the pager shows. */
public abstract class PagerHarness {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected ViewPager pager;
    protected AppServer server;

    /** Starts the app and waits until page 0 has listed its apps (from the server or the bundled file). */
    protected void start() {
        // setup() takes the activity through create, start, resume and visible, so the pager is
        // laid out.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pager = (ViewPager) activity.findViewById(R.id.pager);
        // Page 0 loads its list off the main thread, and the adapter is set only when that posts
        // back.
        waitFor(() -> ((ListView) view(R.id.list_of_apps)).getAdapter() != null);
    }

    /** As start(), with the app's server stand-in serving stubs/apps.json until the test ends. */
    protected void startWithServer() throws IOException {
        server = new AppServer(Paths.get("stubs/apps.json"));
        start();
    }

    @After
    public void close() {
        // A test may destroy the activity itself and clear the controller.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    protected void nextPage() {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("org.instagramfollowers.boost.prank.NEXT_PAGE"));
        // LocalBroadcastManager delivers through the main looper, so the page changes only when
        // queued work runs.
        idle(0);
    }

    protected void moveTo(int page) {
        // The page must exist. Past the last one the pager stays put and this loop never ends.
        while (pager.getCurrentItem() < page) {
            nextPage();
        }
    }

    /** The view of the page the pager shows: the child laid out at that page's place. */
    protected View currentPage() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager places each page at its position times the pager width, and child order
            // need not follow positions, so pages are matched by left edge.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("page " + pager.getCurrentItem() + " is not laid out");
    }

    protected View view(int id) {
        return currentPage().findViewById(id);
    }

    protected SharedPreferences preferences() {
        return activity.getSharedPreferences("org.instagramfollowers.boost.prank.PREFERENCES", Context.MODE_PRIVATE);
    }

    protected void idle(long millis) {
        // Advances the paused main looper's clock, running everything due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background work (server requests, image loads) finish and post back to the main thread. */
    protected void waitFor(BooleanSupplier condition) {
        // Allows ten seconds of real time. Each round also moves the main clock on 10 ms, so
        // delayed posts fire as well.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(10);
            try {
                // A real sleep, so background threads get to run between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
