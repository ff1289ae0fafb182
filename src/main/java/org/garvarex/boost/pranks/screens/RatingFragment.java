/*
 * Rating screen that shows one of two layouts depending on a stored flag. From either layout the
 * user can open the store page or go on through the interstitial. A static flag records that the
 * store page was opened, and the next onResume clears it and broadcasts NEXT_PAGE directly,
 * without the ad. SuggestedAppsFragment.saveSettings writes the rating flag from downloaded or
 * bundled settings.
 */
package org.garvarex.boost.pranks.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.garvarex.boost.pranks.R;

public class RatingFragment extends AdFragment implements View.OnClickListener {

    /**
     * Static, so it survives this fragment instance being recreated while the store activity is in
     * front.
     */
    private static Boolean returnedFromStore = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_rating, container, false);
        // Unlike the other screens, the ad load comes before the banner binding; both run before
        // the view is returned.
        loadInterstitial();
        bindAdView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the store page: go straight on to the next page
        if (returnedFromStore) {
            returnedFromStore = false;
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("org.instagramfollowers.boost.prank.NEXT_PAGE"));
        } else {
            bindRatingViews(getView());
        }
    }

    private void bindRatingViews(final View rootView) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                "org.instagramfollowers.boost.prank.PREFERENCES", Context.MODE_PRIVATE);
        // A missing key reads as false, which shows the non-rating wrapper.
        if (sharedPreferences.getBoolean("org.instagramfollowers.boost.prank.PREFERENCES_RATING", false)) {
            rootView.findViewById(R.id.rating_wrapper).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.non_rating_wrapper).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.rating_wrapper).setVisibility(View.GONE);
            rootView.findViewById(R.id.non_rating_wrapper).setVisibility(View.VISIBLE);

        }

        // The listeners are set on all three views whichever wrapper is visible.
        rootView.findViewById(R.id.rating_five_stars).setOnClickListener(this);
        rootView.findViewById(R.id.rating_application_icon).setOnClickListener(this);
        rootView.findViewById(R.id.rating_screen_next_button).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rating_five_stars:
            case R.id.rating_application_icon: {
                // Set before startActivity so that the onResume after returning from the store
                // sees it.
                returnedFromStore = true;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_uri))));
                break;
            }
            case R.id.rating_screen_next_button: {
                showInterstitial();
                break;
            }
        }
    }

}
