/*
 * Suggested apps screen. On view creation it downloads a JSON settings document in the background
 * and stores its rating flag, icon link and icon URL in shared preferences for the rating and
 * share screens. It then fills the list from the document's app entries. If the download or
 * parsing fails, it reads a bundled settings.json asset and saves that instead; if that also
 * fails, the list is empty. Tapping a row opens the link held in that row view's tag. The OK
 * button shows the interstitial only while a network is reported, so the page advances through the
 * ad close only when online.
 */
package org.garvarex.boost.pranks.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import org.garvarex.boost.pranks.R;
import org.garvarex.boost.pranks.json.JsonContent;
import org.garvarex.boost.pranks.json.SuggestedApplication;
import org.garvarex.boost.pranks.fragments.adapters.SuggestedApplicationAdapter;

public class SuggestedAppsFragment extends AdFragment implements View.OnClickListener {

    /**
     * Kept as a field because onPostExecute sets its adapter after the view has been returned.
     */
    private ListView appList;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_suggested_applications,
                container, false);
        loadInterstitial();
        appList = (ListView) rootView.findViewById(R.id.list_of_apps);
        // The adapter arrives later, on the main thread in onPostExecute, so the list is empty
        // until then.
        loadSuggestedApps();
        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Relies on SuggestedApplicationAdapter having set each row's tag to its
                // SuggestedApplication; a null tag or link ends in the catch below.
                final SuggestedApplication suggestedApplication = (SuggestedApplication) view.getTag();
                try {
                    // Any failure, including no activity that can handle the URI, is caught and
                    // shown as a short toast.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(suggestedApplication.getAppLink())));
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Error has been occurred", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rootView.findViewById(R.id.btn_ok).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok: {
                // Connectivity is checked at tap time; offline users get a dialog and stay on this
                // screen.
                if (isNetworkAvailable()) {
                    showInterstitial();
                } else {
                    showConnectionError();
                }
                break;
            }
        }
    }

    private void loadSuggestedApps() {
        AsyncTask<Void, Void, JsonContent> loadSuggestedAppsTask = new AsyncTask<Void, Void, JsonContent>() {

            protected JsonContent doInBackground(Void... params) {
                HttpURLConnection con = null;
                try {
                    con = (HttpURLConnection) new URL(getString(R.string.suggested_applications_link)).openConnection();
                    con.setConnectTimeout(60000);
                    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String inputLine;
                    final StringBuilder response = new StringBuilder();

                    // Lines are joined without separators. Valid JSON cannot hold raw newlines
                    // inside strings, so this only drops whitespace between tokens.
                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }
                    in.close();
                    ObjectMapper objectMapper = new ObjectMapper();
                    // Jackson maps the text onto JsonContent; malformed text or a mapping error
                    // throws and leads to the null return below.
                    return objectMapper.readValue(response.toString(), JsonContent.class);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether the request succeeded or failed, closing the connection in both
                    // cases.
                    if (con != null) {
                        con.disconnect();
                    }
                }
                // A null result tells onPostExecute that the download failed.
                return null;
            }

            protected void onPostExecute(JsonContent jsonContent) {
                super.onPostExecute(jsonContent);
                // The screen may have been left while the request ran: with no activity there is
                // nothing to save into or show.
                if (getActivity() == null) {
                    return;
                }

                // saveSettings ignores null. After a failed download, loadDefaultApps overwrites
                // the stored values with the bundled ones.
                saveSettings(jsonContent);
                // Fall back to the bundled list when the download failed
                appList.setAdapter(new SuggestedApplicationAdapter(getActivity(), jsonContent == null ? loadDefaultApps() : jsonContent.getApps()));
            }
        };
        loadSuggestedAppsTask.execute();
    }

    /**
     * Reads the bundled asset on the main thread, since it is called from onPostExecute. It saves
     * those settings and returns their apps, or an empty list if reading fails, so the adapter
     * always receives a list.
     */
    private List<SuggestedApplication> loadDefaultApps() {
        InputStream input = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            input = getActivity().getAssets().open("settings.json");
            final JsonContent jsonContent = objectMapper.readValue(input, JsonContent.class);
            saveSettings(jsonContent);
            return jsonContent.getApps();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return new LinkedList<>();
    }

    /**
     * The three keys are the ones RatingFragment and ShareFragment read. commit writes
     * synchronously, and its boolean result is not checked.
     */
    private void saveSettings(JsonContent content) {
        if (content != null) {
            getActivity().getSharedPreferences("org.instagramfollowers.boost.prank.PREFERENCES", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("org.instagramfollowers.boost.prank.PREFERENCES_RATING", content.getRating())
                .putString("org.instagramfollowers.boost.prank.PREFERENCES_LINK", content.getFinalIconLink())
                .putString("org.instagramfollowers.boost.prank.PREFERENCES_ICON_URL", content.getFinalIconURL())
                .commit();
        }
    }

    /**
     * setCancelable(true) lets back or a tap outside dismiss the dialog as well as the OK button.
     */
    private void showConnectionError() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.internet_connection_error_message))
                .setCancelable(true)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
        alertDialogBuilder.create().show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and so false; a network that is still connecting counts as
        // available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
