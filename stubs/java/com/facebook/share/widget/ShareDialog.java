// Stand-in for the social SDK's share dialog: showing hands the link and title to Android's own
// share (ACTION_SEND) from the fragment.
package com.facebook.share.widget;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    public enum Mode {
        AUTOMATIC
    }

    private final Fragment fragment;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only checks the link here; the mode is ignored, unlike the SDK.
     */
    public boolean canShow(ShareLinkContent content, Mode mode) {
        return content.getContentUrl() != null;
    }

    public void show(ShareLinkContent content, Mode mode) {
        fragment.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, content.getContentTitle())
                .putExtra(Intent.EXTRA_TEXT, content.getContentUrl().toString()));
    }
}
