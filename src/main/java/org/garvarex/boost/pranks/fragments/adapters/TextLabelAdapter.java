/*
 * Shows plain strings as single text rows, starting from an empty list that callers fill through
 * ArrayAdapter's add methods.
 */
package org.garvarex.boost.pranks.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.LinkedList;

import org.garvarex.boost.pranks.R;

public class TextLabelAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater;


    public TextLabelAdapter(Context context) {
        // The empty LinkedList becomes the backing list, so items are appended later; -1 is unused
        // because getView inflates its own layout.
        super(context, -1, new LinkedList<String>());
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh row instead of reusing convertView.
        convertView = inflater.inflate(R.layout.item_text_label, parent, false);

        TextView textView = (TextView) convertView.findViewById(R.id.loading_page_item_content);
        textView.setText(getItem(position));

        return convertView;
    }
}
