/*
 * Checks that the app opens on page 0 with its OK button shown and that each NEXT_PAGE broadcast
 * moves the pager one page, up to the loading page, which then hides Ready.
 */
package org.garvarex.boost.pranks;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends PagerHarness {

    @Test
    public void startsOnPageZeroAndNextPageMovesOnToTheLoadingPageWhichStarts() {
        start();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, view(R.id.btn_ok).getVisibility());
        for (int page = 1; page <= 4; page++) {
            nextPage();
            assertEquals(page, pager.getCurrentItem());
        }
        // START_LOADING_DATA hides Ready (GONE), where the page's own resume left it INVISIBLE.
        assertEquals(View.GONE, view(R.id.ready).getVisibility());
    }
}
