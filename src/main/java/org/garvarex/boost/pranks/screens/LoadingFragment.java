/*
 * Animated loading screen driven by a local START_LOADING_DATA broadcast. On that broadcast it
 * clears the list and appends lines from a string array one at a time, each after its own delay
 * taken from a parallel array. After the last line it reveals a ready button, which shows the
 * interstitial. A main-thread Handler carries the chain of delayed steps, and the receiver cancels
 * pending steps before starting over, so a repeated broadcast restarts the sequence instead of
 * mixing two runs. Every onResume rebinds the list and the ready view and resets the ready view to
 * invisible.
 */
package org.garvarex.boost.pranks.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.garvarex.boost.pranks.R;
import org.garvarex.boost.pranks.fragments.adapters.TextLabelAdapter;

public class LoadingFragment extends AdFragment implements View.OnClickListener {

    private TextLabelAdapter adapter;
    private ListView listView;
    private Handler handler;
    private View readyView;

    /**
     * Hides the ready button entirely (GONE, unlike the INVISIBLE used in bindViews), drops
     * pending steps and installs an empty adapter before starting a fresh run.
     */
    private BroadcastReceiver loadingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getView().findViewById(R.id.ready).setVisibility(View.GONE);
            
            // A null token removes every callback and message queued on this handler, meaning any
            // steps left over from an earlier run.
            handler.removeCallbacksAndMessages(null);

            listView.setAdapter(adapter = new TextLabelAdapter(getActivity()));
            startLoading();
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_loading_data, container, false);
        bindAdView(rootView);
        loadInterstitial();

        // The handler must exist before the receiver is registered, because the receiver uses it.
        handler = new Handler();
        
        // Registered in view creation and unregistered in onDestroyView(). The handler must exist
        // before any broadcast can reach startLoading.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loadingReceiver,
                new IntentFilter("org.instagramfollowers.boost.prank.START_LOADING_DATA"));
                
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with registering in onCreateView, so a recreated view never
        // leaves two receivers active.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loadingReceiver);
    }
    @Override
    public void onResume() {
        super.onResume();
        bindViews(getView());
    }

    private void bindViews(final View rootView) {
        readyView = rootView.findViewById(R.id.ready);
        readyView.setOnClickListener(this);
        // INVISIBLE keeps the button's layout space while it waits for the last line.
        readyView.setVisibility(View.INVISIBLE);
        listView = (ListView) rootView.findViewById(R.id.list_of_text_labels);
        adapter = new TextLabelAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    private void startLoading() {
        // The two arrays are used as parallel lists: entry i of the delays is the wait before text
        // i appears.
        final List<String> textArray = Arrays.asList(getResources().getStringArray(R.array.loading_page_text_array));
        final List<String> delays = Arrays.asList(getResources().getStringArray(R.array.loading_page_text_delay_array));
        scheduleNextText(new AtomicInteger(0), textArray, delays);
    }

    // Adds one text line per step; delays are given in seconds
    private void scheduleNextText(final AtomicInteger position, final List<String> texts, final List<String> delays) {
        // Each step posts the next one, and the delay is looked up before the position is
        // incremented. With texts [a, b] and delays [1, 2, 3], a appears after 1 s, b after 2 s
        // more, and ready after 3 s more. The delay array therefore needs one more entry than the
        // text array, and the last entry is the wait before ready shows.
        handler.postDelayed(new Runnable() {
            public void run() {

                if (position.get() < texts.size()) {
                    adapter.add(texts.get(position.get()));
                    // Selects the row just added, whose index is the position before the
                    // increment, so the list scrolls to it.
                    listView.setSelection(position.get());
                    position.set(position.get() + 1);
                    scheduleNextText(position, texts, delays);
                } else {
                    readyView.setVisibility(View.VISIBLE);
                }
            }
        }, Integer.parseInt(delays.get(position.get())) * 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ready:
                showInterstitial();
                break;
        }
    }
}
