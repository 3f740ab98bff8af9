package cn.vallario.app.common.widget.stickylistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose rows fall into sections; consecutive rows with the same header id share
 * one header.
 */
public interface StickyListHeadersAdapter extends ListAdapter {
    /**
     * The header of the section the row at this position belongs to.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
