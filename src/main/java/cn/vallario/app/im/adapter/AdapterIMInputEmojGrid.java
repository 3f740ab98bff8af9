/*
 * Shows each string of the list as centred black text in a TextView built in code rather than
 * inflated. The resource id passed to the constructor goes to ArrayAdapter, but getView does not
 * use it.
 */
package cn.vallario.app.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.vallario.app.common.util.ScreenUtils;

import java.util.List;

public class AdapterIMInputEmojGrid extends ArrayAdapter<String> {
    public AdapterIMInputEmojGrid(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Styling is set only when a new view is built; recycled views keep it, so only the
            // text is set on every call.
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            view.setPadding(0, ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(5));
            view.setTextColor(Color.BLACK);
            view.setTextSize(20);
            view.setIncludeFontPadding(false);
            convertView = view;
        }

        TextView view = (TextView) convertView;
        view.setText(getItem(position));

        return convertView;
    }
}
