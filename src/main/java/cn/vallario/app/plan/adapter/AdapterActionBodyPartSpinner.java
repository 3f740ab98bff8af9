/*
 * Drop-down adapter for a list of body-part strings that uses two custom layouts, one for the
 * closed spinner and one for the open list. In the open list, the row at the spinner's current
 * selection gets a different text color from the other rows, so the selection stays visible.
 */
package cn.vallario.app.plan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import cn.vallario.app.R;

import java.util.List;

public class AdapterActionBodyPartSpinner extends ArrayAdapter<String> {
    /**
     * Read on each drop-down bind to find the selected position.
     */
    private Spinner spinner;

    public AdapterActionBodyPartSpinner(Context context, Spinner spinner, List<String> items) {
        // Resource id 0 is passed because both view methods inflate their own layouts instead of
        // using the base layout.
        super(context, 0, items);
        this.spinner = spinner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; only its text is rewritten.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.view_spinner_action_unit, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_spinner);
        tv.setText(getItem(position));

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.view_spinner_action_unit_item, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_spinner);
        tv.setText(getItem(position));

        String color = "#b3b3b3";
        // The color is set on every bind because a recycled row may have been the selected one.
        if (spinner.getSelectedItemPosition() == position) {
            color = "#333333";
        }
        tv.setTextColor(Color.parseColor(color));
        return convertView;
    }
}
