/*
 * Spinner adapter with four fixed unit labels loaded from string resources; the constructor adds
 * them and attaches itself to the given spinner. Rows are drawn from the resource ids in
 * unitNames, not from the stored strings, so the ids and the added strings stay in the same order.
 * In the open list, the selected row's text gets a different color from the rest.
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

public class AdapterActionUnitSpinner extends ArrayAdapter<String> {
    /**
     * Position order here is the order the spinner shows, and it is also the index used to look up
     * labels in both view methods.
     */
    private final int[] unitNames = {R.string.txt_action_to_plan_unit_times1, R.string.txt_action_to_plan_unit_second, R.string.txt_action_to_plan_unit_rm, R.string.txt_action_to_plan_unit_times2};
    private Spinner spinner;

    public AdapterActionUnitSpinner(Context context, Spinner spinner) {
        // Starts with no items; the loop below fills it with the four strings in unitNames order.
        super(context, 0);

        this.spinner = spinner;
        for (int i = 0, startIndex = unitNames.length; i < startIndex; i++) {
            add(context.getString(unitNames[i]));
        }
        // The adapter attaches itself, so callers need not call setAdapter.
        spinner.setAdapter(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.view_spinner_action_unit, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_spinner);
        // setText with an int resolves the string resource, matching the string added in the
        // constructor.
        tv.setText(unitNames[position]);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.view_spinner_action_unit_item, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_spinner);
        tv.setText(unitNames[position]);

        String color = "#808080";
        // Reads the spinner's live selection on every bind, so recycled rows get the right color.
        if (spinner.getSelectedItemPosition() == position) {
            color = "#333333";
        }
        tv.setTextColor(Color.parseColor(color));
        return convertView;
    }
}
