/*
 * Turns a list of suggested applications into list rows, each showing a thumbnail loaded from a
 * link, a title and a description. The list given to the constructor is the adapter's backing
 * data, and getView reads it by position through getItem.
 */
package org.garvarex.boost.pranks.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.garvarex.boost.pranks.R;
import org.garvarex.boost.pranks.json.SuggestedApplication;

public class SuggestedApplicationAdapter extends ArrayAdapter<SuggestedApplication> {

    private LayoutInflater inflater;

    public SuggestedApplicationAdapter(Context context, List<SuggestedApplication> apps) {
        // The -1 layout id goes unused because getView is overridden and inflates its own row
        // layout.
        super(context, -1, apps);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and any recycled convertView is discarded;
        // attachToRoot is false, so the list itself adds the row to the parent.
        convertView = inflater.inflate(R.layout.item_suggested_application, parent, false);

        SuggestedApplication app = getItem(position);

        ImageView image = (ImageView) convertView.findViewById(R.id.thumbnail);
        // Picasso loads the image from the item's image link in the background and sets it on the
        // thumbnail once it arrives.
        Picasso.with(getContext()).load(app.getImageLink()).into(image);

        TextView title = (TextView) convertView.findViewById(R.id.text);
        title.setText(app.getTitle());

        TextView description = (TextView) convertView.findViewById(R.id.description);
        description.setText(app.getDescription());

        // Tagging the row with its item lets a click handler get the SuggestedApplication back
        // from the clicked view.
        convertView.setTag(app);

        return convertView;
    }
}
