/*
 * Drives the text-entry pages: 1 and 3 with a plain field, 2 with the email field. An empty field
 * must keep the page and show the fill-field dialog, while any text moves on one page. For the
 * email page the test also waits until AppServer has recorded the posted address.
 */
package org.garvarex.boost.pranks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EntryPagesTest extends PagerHarness {

    @Test
    public void nameAndDataMoveOnWithTextAndAskToFillAnEmptyField() {
        start();
        // Trace: page 1 stays on "" and reaches 2 on "x"; moveTo(3) then sends a single NEXT_PAGE,
        // and "x" on page 3 lands on the loading page 4.
        for (int page : new int[] {1, 3}) {
            moveTo(page);
            enterAndTapNext("", page);
            enterAndTapNext("x", page + 1);
        }
    }

    @Test
    public void emailIsSentToTheServerAndMovesOn() throws Exception {
        startWithServer();
        moveTo(2);
        enterAndTapNext("", 2);
        enterAndTapNext("someone@example.org", 3);
        // The address is sent in the background and recorded on the server's thread, so the list
        // fills only some time after the page has moved on.
        waitFor(() -> !server.emails.isEmpty());
        assertEquals(Collections.singletonList("someone@example.org"), server.emails);
    }

    /** Empty text must show the fill-field dialog and stay; any text moves on. */
    private void enterAndTapNext(String text, int expectedPage) {
        int page = pager.getCurrentItem();
        ((EditText) view(R.id.data)).setText(text);
        view(R.id.next).performClick();
        idle(0);
        assertEquals(expectedPage, pager.getCurrentItem());
        // An expected page equal to the starting page means the tap was refused, so the dialog
        // must be up.
        if (expectedPage == page) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(R.string.dialog_fill_field_message), shadowOf(dialog).getMessage().toString());
            // Clicking an AlertDialog button dismisses it, so the next entry is not made behind an
            // open dialog.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        }
    }
}
