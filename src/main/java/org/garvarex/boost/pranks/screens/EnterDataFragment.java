/*
 * Screen with one text field and a next button. When the field is non-empty the button requests
 * the inherited interstitial, and closing that ad moves to the next page through AdFragment. When
 * the field is empty an alert asks the user to fill it in. Only the length of the entered text is
 * read.
 */
package org.garvarex.boost.pranks.screens;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.garvarex.boost.pranks.R;

public class EnterDataFragment extends AdFragment implements View.OnClickListener {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The banner and interstitial start loading as soon as the view is inflated, so the ad may
        // be ready by the time next is tapped.
        final View rootView = inflater.inflate(R.layout.fragment_enter_data, container, false);
        bindAdView(rootView);
        loadInterstitial();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is bound on every resume, using getView() rather than a stored view, so it
        // runs after the view exists.
        bindNextButton(getView());
    }

    private void bindNextButton(final View rootView) {
        rootView.findViewById(R.id.next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next: {
                final EditText dataEditText = (EditText) getView().findViewById(R.id.data);
                // Only the length is checked, so a field holding just spaces counts as filled.
                if (dataEditText.getText().length() > 0) {
                    showInterstitial();
                } else {
                    showFillFieldDialog();
                }
                break;
            }
        }
    }

    /**
     * The alert offers only a dismiss button, so the user stays on this screen to fill the field.
     */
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
