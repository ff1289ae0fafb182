/*
 * Tests page 0: where its app list comes from, what it saves into the shared preferences, what
 * tapping a row or the OK button does, and what happens when the activity goes before the list
 * arrives. With AppServer running the page lists and saves the served JSON; without it the request
 * fails and it falls back to the bundled file. The saved flag, link and icon address are what the
 * later pages read.
 */
package org.garvarex.boost.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestedAppsTest extends PagerHarness {

    @Test
    public void listsTheServersAppsAndSavesItsSettings() throws Exception {
        startWithServer();
        // row() asks the adapter for a fresh view instead of a child of the ListView, so it works
        // whether or not the row is laid out.
        final View row = row(0);
        assertEquals("Server App", ((TextView) row.findViewById(R.id.text)).getText().toString());
        assertEquals("Listed by the app's server.", ((TextView) row.findViewById(R.id.description)).getText().toString());
        // Thumbnails load in the background, so the test polls until one has been set.
        waitFor(() -> ((ImageView) row.findViewById(R.id.thumbnail)).getDrawable() != null);
        // The served list holds 2 apps, against 3 in the bundled file.
        assertEquals(2, apps().getCount());
        // The default true means a false result can only come from the saved server settings.
        assertFalse(preferences().getBoolean("org.instagramfollowers.boost.prank.PREFERENCES_RATING", true));
        assertEquals("https://example.org/apps/server-final",
                preferences().getString("org.instagramfollowers.boost.prank.PREFERENCES_LINK", null));
        assertEquals("file:///android_asset/app_two.png",
                preferences().getString("org.instagramfollowers.boost.prank.PREFERENCES_ICON_URL", null));
    }

    @Test
    public void withTheServerDownListsAndSavesTheBundledSettings() {
        start();
        // No server was started, so the request fails and the list comes from the bundled file.
        assertEquals(3, apps().getCount());
        assertEquals("Red App", ((TextView) row(0).findViewById(R.id.text)).getText().toString());
        // The default false means true must have been written from the bundled settings.
        assertTrue(preferences().getBoolean("org.instagramfollowers.boost.prank.PREFERENCES_RATING", false));
        assertEquals("https://example.org/apps/final",
                preferences().getString("org.instagramfollowers.boost.prank.PREFERENCES_LINK", null));
    }

    @Test
    public void tappingARowOpensItsLinkOrShowsTheErrorToast() {
        start();
        tapRow(1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/apps/green", opened.getDataString());

        // Row 2 cannot be opened, so no activity starts and the error toast shows instead.
        tapRow(2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Error has been occurred", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void okShowsTheConnectionErrorOfflineAndMovesOnOnline() {
        start();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline half of the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        view(R.id.btn_ok).performClick();
        idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.internet_connection_error_message),
                shadowOf(dialog).getMessage().toString());
        assertEquals(0, pager.getCurrentItem());

        // The positive button closes the dialog before the online retry.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        view(R.id.btn_ok).performClick();
        idle(0);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void leavingBeforeTheListArrivesEndsQuietly() {
        // The paused executor holds the background list fetch until runAll, so the activity can be
        // destroyed while it is still pending.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // A separate controller leaves the harness's field null, so @After has nothing further to
        // destroy.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.pause().stop().destroy();
        // Exactly one task was queued, the list fetch, and it now runs after the destroy without
        // throwing.
        assertEquals(1, background.runAll());
        // Delivers whatever the finished task posted back to the destroyed activity's main thread.
        idle(0);
    }

    private ListAdapter apps() {
        return ((ListView) view(R.id.list_of_apps)).getAdapter();
    }

    private View row(int position) {
        return apps().getView(position, null, (ListView) view(R.id.list_of_apps));
    }

    private void tapRow(int position) {
        ((ListView) view(R.id.list_of_apps)).performItemClick(row(position), position, position);
        idle(0);
    }
}
