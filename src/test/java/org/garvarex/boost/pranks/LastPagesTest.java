/*
 * Walks the pages after data entry: the loading list and its Ready button, the rating page in both
 * of its forms, the share page, the interstitial ad flow and the banner's life cycle. Each test
 * starts the app, so page 0 has already saved its settings, then moves on with NEXT_PAGE
 * broadcasts. Time is advanced by hand on the main looper, which lets the loading delays be
 * checked to the half second.
 */
package org.garvarex.boost.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LastPagesTest extends PagerHarness {

    @Test
    public void loadingShowsEachLineAfterItsDelayThenReadyMovesOn() {
        start();
        moveTo(4);
        ListView list = (ListView) view(R.id.list_of_text_labels);
        String[] lines = activity.getResources().getStringArray(R.array.loading_page_text_array);
        String[] delays = activity.getResources().getStringArray(R.array.loading_page_text_delay_array);
        // The loop runs lines.length + 1 times, so the delay array needs one entry more than the
        // text array; the last delay is the wait before Ready shows.
        for (int shown = 0; shown <= lines.length; shown++) {
            assertEquals(View.GONE, view(R.id.ready).getVisibility());
            // Idle time adds up from step to step, so each delay counts from the previous line.
            // For a delay of "1", 500 ms pass, the count is still the old one, and the next 500 ms
            // reach the full second at which the line appears.
            idle(Integer.parseInt(delays[shown]) * 1000L - 500);
            assertEquals(shown, list.getAdapter().getCount());
            idle(500);
        }
        ListAdapter shownLines = list.getAdapter();
        for (int i = 0; i < lines.length; i++) {
            assertEquals(lines[i], shownLines.getItem(i));
        }
        assertEquals(View.VISIBLE, view(R.id.ready).getVisibility());
        view(R.id.ready).performClick();
        idle(0);
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void ratingFlagPicksTheWrapperAndTheStoreVisitMovesOn() {
        start();
        moveTo(5);
        // Without the server, page 0 saved the bundled settings, whose rating flag is true.
        assertEquals(View.VISIBLE, view(R.id.rating_wrapper).getVisibility());
        assertEquals(View.GONE, view(R.id.non_rating_wrapper).getVisibility());
        view(R.id.rating_five_stars).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.google_play_uri), store.getDataString());
        // Pausing and resuming plays the return from the store, and it is the resume that moves
        // the pager on.
        controller.pause().resume();
        idle(0);
        assertEquals(6, pager.getCurrentItem());
    }

    @Test
    public void withoutTheRatingFlagNextMovesOnThroughTheInterstitial() {
        start();
        // Written before moving towards page 5, so the flag is in place by the time that page
        // reads it.
        preferences().edit().putBoolean("org.instagramfollowers.boost.prank.PREFERENCES_RATING", false).commit();
        moveTo(5);
        assertEquals(View.GONE, view(R.id.rating_wrapper).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.non_rating_wrapper).getVisibility());
        // InterstitialAd's show reports closed at once, and the close moves the pager on.
        view(R.id.rating_screen_next_button).performClick();
        idle(0);
        assertEquals(6, pager.getCurrentItem());
    }

    @Test
    public void shareHandsOnTheLinkAndTheIconShowsAndOpensTheSavedOne() {
        start();
        moveTo(6);
        view(R.id.share_screen_facebook).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.google_play_uri), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));

        // The saved icon is fetched in the background, so the test polls until a bitmap of the
        // expected colour has replaced the layout's drawable.
        final ImageView icon = (ImageView) view(R.id.share_screen_application_icon);
        // final_icon.png, saved by page 0 from settings.json, is orange; the layout's own is blue.
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(48, 48) == 0xFFF57C00);
        icon.performClick();
        // The click opens the link page 0 saved from the bundled settings.
        assertEquals("https://example.org/apps/final", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withNothingSavedTheShareIconKeepsItsImageAndDoesNothing() {
        start();
        // Clearing after start removes what page 0 saved, so the share page finds neither an icon
        // address nor a link.
        preferences().edit().clear().commit();
        moveTo(6);
        ImageView icon = (ImageView) view(R.id.share_screen_application_icon);
        // Gives any load a chance to finish, so an unchanged image is not merely one not yet
        // replaced.
        idle(500);
        assertEquals(R.drawable.app_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aShowBeforeLoadingIsDeferredAndEachCloseMovesOnOnce() {
        start();
        moveTo(1);
        // The first tap shows the loaded ad, whose close reloads; the second comes before that
        // reload ends, so its show waits for it. Each close moves on one page.
        ((EditText) view(R.id.data)).setText("x");
        view(R.id.next).performClick();
        view(R.id.next).performClick();
        idle(0);
        // Two closes from page 1 give two moves, ending on page 3.
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void bannersLoadPauseResumeAndAreDestroyedWithTheirPage() {
        start();
        moveTo(1);
        AdView banner = (AdView) view(R.id.adView);
        assertEquals("Ad", banner.getText().toString());
        controller.pause();
        assertFalse(banner.isEnabled());
        controller.resume();
        assertTrue(banner.isEnabled());
        controller.pause().stop().destroy();
        // Nulling the field keeps the @After close from destroying the activity a second time.
        controller = null;
        assertEquals(View.GONE, banner.getVisibility());
    }
}
