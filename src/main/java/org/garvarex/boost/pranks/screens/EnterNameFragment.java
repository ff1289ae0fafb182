/*
 * Name entry screen that behaves like the data entry screen. A non-empty field lets next show the
 * interstitial, and closing it moves to the next page. An empty field brings up an alert with a
 * single dismiss button. The text is checked for length only and is neither stored nor sent.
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

public class EnterNameFragment extends AdFragment implements View.OnClickListener {


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_enter_name, container, false);
        bindAdView(rootView);
        loadInterstitial();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bound in onResume rather than onCreateView, where getView() is already non-null; the
        // listener is set again each time the screen returns.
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
                if (dataEditText.getText().length() > 0) {
                    showInterstitial();
                } else {
                    showFillFieldDialog();
                }
                break;
            }
        }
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
