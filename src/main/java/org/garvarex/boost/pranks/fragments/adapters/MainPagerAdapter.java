/*
 * Supplies a ViewPager with a fixed sequence of seven screens, creating a new fragment of the
 * matching type each time the pager asks for a position. FragmentStatePagerAdapter decides when
 * getItem is called, and it may destroy off-screen pages while keeping their saved state, so each
 * page must be able to be rebuilt from scratch.
 */
package org.garvarex.boost.pranks.fragments.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import org.garvarex.boost.pranks.screens.AdFragment;
import org.garvarex.boost.pranks.screens.EnterDataFragment;
import org.garvarex.boost.pranks.screens.EnterEmailFragment;
import org.garvarex.boost.pranks.screens.EnterNameFragment;
import org.garvarex.boost.pranks.screens.LoadingFragment;
import org.garvarex.boost.pranks.screens.RatingFragment;
import org.garvarex.boost.pranks.screens.ShareFragment;
import org.garvarex.boost.pranks.screens.SuggestedAppsFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Every page is held as an AdFragment, so each screen class listed here must extend it; a
        // position outside 0 to 6 falls to the default case and returns null.
        AdFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new SuggestedAppsFragment();
                break;
            case 1:
                fragment = new EnterNameFragment();
                break;
            case 2:
                fragment = new EnterEmailFragment();
                break;
            case 3:
                fragment = new EnterDataFragment();
                break;
            case 4:
                fragment = new LoadingFragment();
                break;
            case 5:
                fragment = new RatingFragment();
                break;
            case 6:
                fragment = new ShareFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, since the pager only requests positions below this
        // count; adding a screen needs both a new case and a larger number.
        return 7;
    }
}
