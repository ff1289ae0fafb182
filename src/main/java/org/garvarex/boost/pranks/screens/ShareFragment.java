/*
 * Share screen with a share button and an app icon. It never calls the inherited ad methods, so it
 * neither shows ads nor advances on its own. The icon image and its target link come from
 * preferences written by SuggestedAppsFragment.saveSettings. When the icon URL key exists, Picasso
 * loads that image into the view, and tapping the icon opens the stored link only if the link key
 * exists. The share button builds a link post pointing at the store URI and shows the Facebook
 * share dialog when the SDK reports it can.
 */
package org.garvarex.boost.pranks.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.squareup.picasso.Picasso;

import org.garvarex.boost.pranks.R;

public class ShareFragment extends AdFragment implements View.OnClickListener {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // bindAdView is never called, so the inherited adView stays null and AdFragment's
        // lifecycle hooks skip it.
        return inflater.inflate(R.layout.fragment_share, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        bindShareViews(getView());
    }

    private void bindShareViews(final View rootView) {
        rootView.findViewById(R.id.share_screen_facebook).setOnClickListener(this);
        rootView.findViewById(R.id.share_screen_application_icon).setOnClickListener(this);
        final SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                        "org.instagramfollowers.boost.prank.PREFERENCES", Context.MODE_PRIVATE);
        // When no URL has been saved, the icon keeps the image set in the layout.
        if (sharedPreferences.contains("org.instagramfollowers.boost.prank.PREFERENCES_ICON_URL")) {
            final ImageView icon = (ImageView) rootView.findViewById(R.id.share_screen_application_icon);
            Picasso.with(getActivity()).load(sharedPreferences.getString("org.instagramfollowers.boost.prank.PREFERENCES_ICON_URL", "")).into(icon);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_screen_facebook: {
                shareOnFacebook();
                break;
            }
            case R.id.share_screen_application_icon: {
                final SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                        "org.instagramfollowers.boost.prank.PREFERENCES", Context.MODE_PRIVATE);
                // Tapping the icon does nothing until settings have been saved at least once.
                if (sharedPreferences.contains("org.instagramfollowers.boost.prank.PREFERENCES_LINK")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            sharedPreferences.getString("org.instagramfollowers.boost.prank.PREFERENCES_LINK", ""))));
                }
                break;
            }
        }
    }

    private void shareOnFacebook() {
        // The SDK is initialized with the application context on each tap, before any share
        // classes are used.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());

        final ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(getString(R.string.google_play_uri)))
                .setContentTitle(getString(R.string.app_name))
                .setContentDescription(getString(R.string.share_message))
                .build();
        final ShareDialog shareDialog = new ShareDialog(this);
        // AUTOMATIC lets the SDK pick how to share. When no mode can show the content, the tap
        // does nothing.
        if (shareDialog.canShow(content, ShareDialog.Mode.AUTOMATIC)) {
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
        }
    }
}
