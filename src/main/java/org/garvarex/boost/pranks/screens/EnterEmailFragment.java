/*
 * Email entry screen that follows the same next-button flow as the other entry screens, with one
 * addition. When the field is non-empty, its text is sent in a background HTTP request to a link
 * held in string resources, and then the interstitial is requested. The request and the ad do not
 * depend on each other: the page advances when the ad closes, whatever the request's outcome.
 */
package org.garvarex.boost.pranks.screens;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.garvarex.boost.pranks.R;

public class EnterEmailFragment extends AdFragment implements View.OnClickListener {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_enter_email, container, false);
        bindAdView(rootView);
        loadInterstitial();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        bindNextButton(getView());
    }

    private void bindNextButton(final View rootView) {
        rootView.findViewById(R.id.next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next: {
                final EditText etEmail = (EditText) getView().findViewById(R.id.data);
                if (etEmail.getText().length() > 0) {
                    // The request starts before showInterstitial, so it runs even if the ad never
                    // appears.
                    sendEmail(etEmail.getText().toString());
                    showInterstitial();
                } else {
                    showFillFieldDialog();
                }
                break;
            }
        }
    }

    /**
     * Runs the request on an AsyncTask so the network call stays off the main thread; the task
     * returns nothing to the UI.
     */
    private void sendEmail(final String email) {

        AsyncTask<Void, Void, Void> sendEmailTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // The text is URL-encoded and appended to the end of the configured link
                    // string.
                    HttpURLConnection con = (HttpURLConnection) new URL(getString(R.string.send_email_link) + URLEncoder.encode(email, "UTF-8")).openConnection();
                    // Only the connect timeout is set; reading the response uses the connection's
                    // default read timeout.
                    con.setConnectTimeout(60000);
                    // getResponseCode performs the request. An OK response is only logged, and any
                    // other code is ignored.
                    if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        Log.i(EnterEmailFragment.class.getName(), "OK");
                    }
                    con.disconnect();
                } catch (Exception e) {
                    // Any exception, such as an unreachable host, ends the task with only a
                    // printed stack trace.
                    e.printStackTrace();
                }
                return null;
            }
        };
        sendEmailTask.execute();
    }

    private void showFillFieldDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.dialog_fill_field_message)
                .setNegativeButton(R.string.dialog_close_message_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
